package app.events2;

import analytics.TrackingInfo;

import com.cysanix.tracker2.models.TrackingEvent;

import dagger.hilt.android.internal.managers.f_2;

import app.coroutine.ArityLambdaImpl;

import continuations.Continuation2;

import core.Unit;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import tracking.PushTracker;

import tuples.ValuePair;

/**
 * Sends a web link tracking event. state.first must be a TrackingInfo and state.second a String,
 * or the casts throw.
 */
public final class WebLinkEventCoroutine
extends ArityLambdaImpl
implements Function2 {
    public final ValuePair state;

    public WebLinkEventCoroutine(ValuePair state, Continuation2 continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        WebLinkEventCoroutine webLinkEventCoroutine = new WebLinkEventCoroutine(this.state, continuation);
        return webLinkEventCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WebLinkEventCoroutine coroutine = (WebLinkEventCoroutine)this.create((CoroutineScope)scope, (Continuation2)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        f_2.a1(result);
        ValuePair pair = this.state;
        TrackingInfo info = (TrackingInfo)pair.first;
        // Name, category and label come from the info, and the pair's second value is placed
        // between name and category.
        TrackingEvent.WebLink webLink = new TrackingEvent.WebLink(info.name, (String)pair.second, info.category, info.label);
        PushTracker.INSTANCE.getTracker().track(webLink);
        return Unit.INSTANCE;
    }
}
