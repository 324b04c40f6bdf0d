/*
 * Coroutine body that reports one screen-view event to the push tracker, built from a TrackingInfo
 * and an optional duration. It never suspends, so invoking it runs the whole report at once and
 * returns Unit.
 */
package app.events2;

import analytics.TrackingInfo;

import com.cysanix.tracker2.models.TrackingEvent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import kotlinx.coroutines.CoroutineScope;

import tracking.PushTracker;

public final class ScreenEventCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final TrackingInfo event;
    /**
     * Null means no duration was measured; invokeSuspend then reports a zero duration.
     */
    public final Integer durationMillis;
    /**
     * The coroutine scope handed to create; invokeSuspend reads it but builds the event without
     * it.
     */
    public Object receiver;

    public ScreenEventCoroutine(Integer durationMillis, TrackingInfo event, Continuation continuation) {
        super(2, continuation);
        this.durationMillis = durationMillis;
        this.event = event;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        ScreenEventCoroutine screenEventCoroutine = new ScreenEventCoroutine(this.durationMillis, this.event, continuation);
        screenEventCoroutine.receiver = receiver;
        return screenEventCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation works on a fresh copy bound to the given scope and continuation, so one
        // instance can be launched many times.
        Object coroutine = this.create((CoroutineScope)scope, (Continuation)continuation);
        return ((ScreenEventCoroutine)coroutine).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.receiver;
        Integer millis = this.durationMillis;
        // Example: 1500 gives a duration of 1.5 seconds; null falls through to Duration.ZERO
        // below.
        Duration duration = millis == null ? null : Duration.ofMillis(millis.intValue());
        if (duration == null) {
            duration = Duration.ZERO;
        }
        Object startTime;
        // The start time is read as epoch milliseconds and placed in UTC, so the reported time
        // does not depend on the device's time zone.
        try {
            long epochMillis = this.event.startTimeMillis;
            Instant instant = Instant.ofEpochMilli(epochMillis);
            ZoneOffset zoneOffset = ZoneOffset.UTC;
            startTime = ZonedDateTime.ofInstant(instant, zoneOffset);
        }
        catch (Throwable throwable) {
            // keeps the failure as the result instead of throwing
            startTime = ResultKt.createFailure(throwable);
        }
        // If the conversion failed, no event is tracked and the failure is dropped; the coroutine
        // still returns Unit normally.
        if (!(startTime instanceof Result.Failure)) {
            TrackingInfo info = this.event;
            String name = info.name;
            ZonedDateTime zonedDateTime = (ZonedDateTime)startTime;
            String category = info.category;
            String label = info.label;
            TrackingEvent.Screen screen = new TrackingEvent.Screen(name, duration, zonedDateTime, category, label);
            PushTracker.INSTANCE.getTracker().track(screen);
        }
        return Unit.INSTANCE;
    }
}
