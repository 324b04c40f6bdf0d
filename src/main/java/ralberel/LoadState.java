/*
 * Four load states: loading, complete, default and error.
 */
package ralberel;

public enum LoadState {
    LOADING,
    COMPLETE,
    DEFAULT,
    ERROR
}
