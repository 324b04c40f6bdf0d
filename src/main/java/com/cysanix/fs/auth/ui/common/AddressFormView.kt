/*
 * Inflates an address form and exposes its text fields, plus a country code picked from a dialog.
 * The country field takes no typed input. Focusing or clicking it opens a lazily built list of ISO
 * countries, sorted by their names in the default language. Picking one stores the code and shows
 * that name in the field. Views come through a lookup cache, so the layout is inflated in init
 * before any lookup runs.
 */
package com.cysanix.fs.auth.ui.common

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.cysanix.hampshire.R
import java.util.Locale
import app.ui3.UiUtils

class AddressFormView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    /**
     * Only non-null results are stored, so an id missing from the layout is searched again on
     * every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    // Looks up a view by id, remembering views that were found
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null)
                viewCache[id] = view
        }
        return view
    }

    private var selectedCountry: String? = null

    /**
     * The sort order fixes the dialog positions: picking position 0 maps back to isoCountries[0].
     */
    private val isoCountries: Array<String> = Locale.getISOCountries()
        .sortedWith(compareBy { countryCode -> Locale(Locale.getDefault().language, countryCode).displayCountry })
        .toTypedArray()

    /**
     * Names are built on first use, while the order of isoCountries was fixed when the view was
     * created.
     */
    val countryDialog: AlertDialog by lazy {
        val countryNames = this@AddressFormView.isoCountries.map {
            Locale(Locale.getDefault().language, it).displayCountry
        }.toTypedArray()

        AlertDialog.Builder(context)
            .setItems(countryNames) { dialog, position ->
                setSelectedCountry(this@AddressFormView.isoCountries[position])
                dialog.dismiss()
            }
            .create()
    }

    init {
        View.inflate(context, R.layout.layout_address_form, this)
        orientation = VERTICAL
        (findCachedView(R.id.sign_up_address_country) as TextInputEditText).apply {
            // Both focus and click open the dialog, and TYPE_NULL blocks typing, so the text only
            // changes through setSelectedCountry.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    countryDialog.show()
                }
            }
            setOnClickListener { countryDialog.show() }
            inputType = InputType.TYPE_NULL
        }
    }

    fun setCountryVisible(visible: Boolean) {
        val layout = findCachedView(R.id.sign_up_address_country_layout) as TextInputLayout
        UiUtils.setViewVisible(layout, visible)
    }

    private fun setSelectedCountry(code: String?) {
        selectedCountry = code
        // A code not in isoCountries, including null, clears the text but is still stored in
        // selectedCountry.
        val country = this.isoCountries.firstOrNull { countryCode -> countryCode == code }
        if (country != null) {
            val countryName = Locale(Locale.getDefault().language, country).displayCountry
            (findCachedView(R.id.sign_up_address_country) as TextInputEditText).setText(countryName)
        } else {
            (findCachedView(R.id.sign_up_address_country) as TextInputEditText).setText("")
        }
    }

    /**
     * Returns the ISO code rather than the shown name; it is null until a country is picked.
     */
    fun getCountry(): String? {
        return selectedCountry
    }

    /**
     * Each getter reads the current text on every call, without trimming or checking it.
     */
    fun getLine1(): String {
        return (findCachedView(R.id.sign_up_address_line_1) as TextInputEditText).text.toString()
    }

    fun getLine2(): String {
        return (findCachedView(R.id.sign_up_address_line_2) as TextInputEditText).text.toString()
    }

    fun getTown(): String {
        return (findCachedView(R.id.sign_up_address_town) as TextInputEditText).text.toString()
    }

    fun getCounty(): String {
        return (findCachedView(R.id.sign_up_address_county) as TextInputEditText).text.toString()
    }

    fun getPostcode(): String {
        return (findCachedView(R.id.sign_up_address_postcode) as TextInputEditText).text.toString()
    }
}
