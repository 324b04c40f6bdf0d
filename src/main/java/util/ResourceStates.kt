package util

import resource.ArticleState
import resource.ResourceStatus

/** A missing state is neither loading nor an error. */
val ArticleState<*>?.isLoading: Boolean get() = this?.status == ResourceStatus.LOADING

val ArticleState<*>?.isError: Boolean get() = this?.status == ResourceStatus.ERROR
