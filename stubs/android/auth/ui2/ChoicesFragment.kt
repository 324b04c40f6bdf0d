// Stand-in for the ChoicesFragment of the outside retail/auth SDK (no registry serves it), used by
// RegisterAccountFragment: a bottom sheet that lists choices and reports the one tapped.
package auth.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChoicesFragment : BottomSheetDialogFragment() {

    var selectionListener: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val choices = requireArguments().getStringArrayList(ARG_CHOICES).orEmpty()
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, choices)
            setSelection(requireArguments().getInt(ARG_SELECTED))
            setOnItemClickListener { _, _, position, _ ->
                selectionListener?.invoke(choices[position])
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_CHOICES = "ARG_CHOICES"
        private const val ARG_SELECTED = "ARG_SELECTED"
        private const val ARG_TITLE = "ARG_TITLE"

        fun newInstance(choices: List<String>, selected: Int, title: String) = ChoicesFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_CHOICES, ArrayList(choices))
                putInt(ARG_SELECTED, selected)
                putString(ARG_TITLE, title)
            }
        }
    }
}
