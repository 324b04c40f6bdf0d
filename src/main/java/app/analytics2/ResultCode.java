/*
 * Names three outcomes: success, service unavailable, or service error.
 */
package app.analytics2;

public enum ResultCode {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR
}
