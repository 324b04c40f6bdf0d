/*
 * Coroutine body that sends one structured tracking event (category, action, label, value and a
 * numeric amount) to the push tracker. It never suspends: invoking it builds the event, tracks it
 * and returns Unit in one pass.
 */
package app.events2;

import com.cysanix.tracker2.models.TrackingEvent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import tracking.PushTracker;

public final class StructuredEventCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final String category;
    public final String action;
    public final String label;
    public final String eventValue;
    /**
     * Kept as a primitive so a missing amount cannot occur; it is boxed only when the event is
     * built.
     */
    public final double amount;

    public StructuredEventCoroutine(String category, String action, String label, String eventValue, double amount, Continuation continuation) {
        super(2, continuation);
        this.category = category;
        this.action = action;
        this.label = label;
        this.eventValue = eventValue;
        this.amount = amount;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StructuredEventCoroutine structuredEventCoroutine = new StructuredEventCoroutine(this.category, this.action, this.label, this.eventValue, this.amount, continuation);
        return structuredEventCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StructuredEventCoroutine coroutine = (StructuredEventCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is discarded and Unit is returned, which matches the body
        // because it never suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String category = this.category;
        String action = this.action;
        String label = this.label;
        String eventValue = this.eventValue;
        double amount = this.amount;
        // TrackingEvent.Structured takes a Double, so the amount is boxed here; for example 2.5 is
        // sent as Double 2.5.
        Double boxedAmount = amount;
        TrackingEvent.Structured structured = new TrackingEvent.Structured(category, action, label, eventValue, boxedAmount);
        PushTracker.INSTANCE.getTracker().track(structured);
        return Unit.INSTANCE;
    }
}
