package input

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps only letters and digits of a typed or pasted code, in upper case.
 */
class CodeInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val code = source.subSequence(start, end).filter { it.isLetterOrDigit() }.toString().uppercase()
        return if (code.contentEquals(source.subSequence(start, end))) null else code
    }
}
