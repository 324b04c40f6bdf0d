package app.cricket2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One commentary row; kind says which layout it holds (0 ball carousel, 1 ball, 2 over carousel, 3 over).
 */
class BallByBallViewHolder(val view: View, val kind: Int) : RecyclerView.ViewHolder(view)
