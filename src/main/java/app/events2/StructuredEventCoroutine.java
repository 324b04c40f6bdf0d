package app.events2;

import com.cysanix.tracker2.models.TrackingEvent;

import dagger.hilt.android.internal.managers.f_2;

import app.coroutine.ArityLambdaImpl;

import continuations.Continuation2;

import core.Unit;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import tracking.PushTracker;

/**
 * Coroutine body that sends one structured tracking event. It never suspends, so it completes in a
 * single call.
 */
public final class StructuredEventCoroutine
extends ArityLambdaImpl
implements Function2 {
    public final String category;
    public final String action;
    public final String label;
    public final String eventValue;
    public final double amount;

    public StructuredEventCoroutine(String category, String action, String label, String eventValue, double amount, Continuation2 continuation) {
        super(2, continuation);
        this.category = category;
        this.action = action;
        this.label = label;
        this.eventValue = eventValue;
        this.amount = amount;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each start gets a fresh instance carrying the same event fields, so each launch has its
        // own continuation.
        StructuredEventCoroutine structuredEventCoroutine = new StructuredEventCoroutine(this.category, this.action, this.label, this.eventValue, this.amount, continuation);
        return structuredEventCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StructuredEventCoroutine coroutine = (StructuredEventCoroutine)this.create((CoroutineScope)scope, (Continuation2)continuation);
        Unit unit = Unit.INSTANCE;
        // The return value is dropped in favour of Unit. This holds only while invokeSuspend
        // always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        f_2.a1(result);
        String category = this.category;
        String action = this.action;
        String label = this.label;
        String eventValue = this.eventValue;
        double amount = this.amount;
        // Boxed because the event takes a Double. A primitive double is never null, so the event
        // always has an amount.
        Double boxedAmount = amount;
        TrackingEvent.Structured structured = new TrackingEvent.Structured(category, action, label, eventValue, boxedAmount);
        PushTracker.INSTANCE.getTracker().track(structured);
        return Unit.INSTANCE;
    }
}
