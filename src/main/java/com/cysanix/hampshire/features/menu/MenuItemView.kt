package com.cysanix.hampshire.features.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One row of the menu: its title and icon come from the layout (android:text, drawableStart); a tap
 * runs the listener given to setClickListener.
 */
class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** What a tap runs (ClickHandler kind 8 reads it). */
    var onClick: (() -> Unit)? = null

    fun setClickListener(listener: () -> Unit) {
        onClick = listener
        setOnClickListener { onClick?.invoke() }
    }
}
