package app.home

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.NestedScrollBinding
import com.cysanix.hampshire.R

/** Binds fragment_home: the refresh layout (root), its scroll view and the list of home rows. */
object HomeBindingFactory : (View) -> NestedScrollBinding {
    override fun invoke(view: View): NestedScrollBinding =
        NestedScrollBinding(view as SwipeRefreshLayout, view.findViewById(R.id.scrollView), view.findViewById(R.id.recyclerView))
}
