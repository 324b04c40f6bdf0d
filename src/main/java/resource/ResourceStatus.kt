/*
 * The three states an ArticleState can report for a load.
 */
package resource

enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
