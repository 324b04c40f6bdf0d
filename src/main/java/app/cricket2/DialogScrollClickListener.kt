/*
 * Forwards a click on an over-navigation control to the view model of a BallByBallFragment2,
 * passing the first visible position of the given RecyclerView so the view model can step to the
 * next or previous over.
 */
package app.cricket2

import androidx.recyclerview.widget.LinearLayoutManager

class DialogScrollClickListener internal constructor(
    private val owner: BallByBallFragment2,
    private val recyclerView: androidx.recyclerview.widget.RecyclerView,
    private val direction: Int
) : android.view.View.OnClickListener {
    // direction 0 moves to the next over, any other value to the previous one
    override fun onClick(v: android.view.View) {
        when (direction) {
            0 -> owner.viewModel.nextOver(
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            )
            else -> owner.viewModel.previousOver(
                (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
            )
        }
    }
}
