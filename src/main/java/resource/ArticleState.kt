package resource

/**
 * A value being loaded: its status, the data so far (kept while loading or after an error) and the
 * error of a failed load.
 */
data class ArticleState<out T>(
    @JvmField val status: ResourceStatus,
    @JvmField val data: T?,
    @JvmField val error: Throwable?
) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): ArticleState<T> = ArticleState(ResourceStatus.SUCCESS, data, null)
    }
}
