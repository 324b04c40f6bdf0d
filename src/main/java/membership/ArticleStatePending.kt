package membership

import resource.ArticleState
import resource.ResourceStatus

/** A load still running: its list keeps the current items and its spinner shows. */
internal val ArticleState<*>.isPending: Boolean get() = status == ResourceStatus.LOADING
