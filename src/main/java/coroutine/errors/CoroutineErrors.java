/*
 * Exposes one shared ExceptionHandler, built from the CoroutineExceptionHandler key and the
 * argument 1.
 */
package coroutine.errors;

import kotlinx.coroutines.CoroutineExceptionHandler;

import handlers.ExceptionHandler;

/**
 * Shared coroutine exception handler.
 */
public abstract class CoroutineErrors {
    public static final ExceptionHandler errorHandler = new ExceptionHandler(CoroutineExceptionHandler.Key, 1);
}
