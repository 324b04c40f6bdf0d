/*
 * A header view that inflates its binding, adds the root as a child, and fills the header text and
 * see-more visibility from styled attributes. Assigning onActionClicked installs a click listener
 * on the whole view.
 */
package com.cysanix.hampshire.features.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible

import app.theme2.ThemeAttrs
import databinding.LayoutHomeheaderUiBinding

class HomeHeaderUi(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    val binding: LayoutHomeheaderUiBinding

    var onActionClicked: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener reads the property at click time, so setting it to null later makes
            // clicks do nothing.
            setOnClickListener { onActionClicked?.invoke() }
        }

    init {
        binding = LayoutHomeheaderUiBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.root)

        attrs?.let {
            val array = context.obtainStyledAttributes(it, ThemeAttrs.primaryAttrs, 0, 0)
            // A missing text attribute gives empty text, and a missing flag hides the action.
            val text = array.getString(0) ?: ""
            val showAction = array.getBoolean(1, false)
            binding.headerTv.text = text
            binding.seeMoreTv.isVisible = showAction
            array.recycle()
        }
    }
}
