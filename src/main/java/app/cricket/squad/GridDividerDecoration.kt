package app.cricket.squad

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.cysanix.hampshire.R

/**
 * Only the offsets are overridden; the drawable the fragment sets is still drawn by the parent
 * class.
 */
class GridDividerDecoration (val fragment: SquadGridFragment, context: Context) : DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: dimen 16 gives 16 at both outer edges and 8 + 8 = 16 between the columns.
        val dimen = fragment.resources.getDimensionPixelSize(R.dimen.opta__cricket_squad_grid_divider)

        val params = view.layoutParams as RecyclerView.LayoutParams
        // During removal this is NO_POSITION (-1); -1 % 2 is -1, so such a view takes the
        // right-column offsets.
        val index = params.bindingAdapterPosition

        // Even items sit in the left column, odd items in the right; the inner gap is split between them.
        if (index % 2 == 0) {
            outRect.left = dimen
            outRect.right = dimen / 2
        } else {
            outRect.left = dimen / 2
            outRect.right = dimen
        }
    }
}
