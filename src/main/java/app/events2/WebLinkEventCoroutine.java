/*
 * Coroutine body that reports a web-link event to the push tracker. It reads the tracking info and
 * a string from one captured Pair, builds the event and tracks it without suspending.
 */
package app.events2;

import analytics.TrackingInfo;

import com.cysanix.tracker2.models.TrackingEvent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import tracking.PushTracker;

import kotlin.Pair;

public final class WebLinkEventCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * First must be a TrackingInfo and second a String; invokeSuspend casts both and throws
     * ClassCastException on any other types.
     */
    public final Pair state;

    public WebLinkEventCoroutine(Pair state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the pair is carried over; the scope argument is not needed to build the event.
        WebLinkEventCoroutine webLinkEventCoroutine = new WebLinkEventCoroutine(this.state, continuation);
        return webLinkEventCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WebLinkEventCoroutine coroutine = (WebLinkEventCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Pair pair = this.state;
        TrackingInfo info = (TrackingInfo)pair.getFirst();
        // The pair's string goes in second place, between the info's name and its category and
        // label.
        TrackingEvent.WebLink webLink = new TrackingEvent.WebLink(info.name, (String)pair.getSecond(), info.category, info.label);
        PushTracker.INSTANCE.getTracker().track(webLink);
        return Unit.INSTANCE;
    }
}
