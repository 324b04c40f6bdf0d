/*
 * Holds the suspended state of a call to BitmapSizeInterceptor.intercept: the request, the value
 * it resumes with and the state label. Resuming stores that value and calls intercept again with
 * this object, passing null as the first argument.
 */
package app.imageload;

import coil.request.ImageRequest;

import continuation.Continuation2;
import app.coroutine.ContinuationImpl;

public final class ImageLoadContinuation extends ContinuationImpl {
    public ImageRequest request;
    public Object result;
    public int label;
    public final BitmapSizeInterceptor loader;

    public ImageLoadContinuation(BitmapSizeInterceptor bitmapSizeInterceptor, Continuation2 continuation) {
        super(continuation);
        this.loader = bitmapSizeInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.loader.intercept(null, this);
    }
}
