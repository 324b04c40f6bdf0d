/*
 * Turns one TrackingEvent into an analytics call. It logs the event's text, prepares the tracker,
 * then maps each known event subtype to an event name and a parameter map passed to
 * EventTracker.logEvent. It is a two-argument Kotlin suspend lambda: invoke calls create to get a
 * fresh copy holding the event, then runs invokeSuspend on that copy directly. That run completes
 * without suspending and returns Unit. Optional fields are left out of the map when null rather
 * than stored as null, and timestamps are rendered in UTC with millisecond precision. An event of
 * an unhandled subtype is logged and prepares the tracker but sends nothing.
 */
package app.di2;

import com.cysanix.tracker2.models.TrackingEvent;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import analytics.EventTracker;

import kotlin.collections.builders.MapBuilder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import logging.Logger;

public final class TrackingEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to TrackingEvent.
     */
    public Object event;
    public final EventTracker tracker;

    public TrackingEventHandler(EventTracker tracker, Continuation continuation) {
        // Arity 2 matches Function2: the event plus the continuation.
        super(2, continuation);
        this.tracker = tracker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per invocation keeps each event separate, while the tracker is shared.
        TrackingEventHandler handler = new TrackingEventHandler(tracker, continuation);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-TrackingEvent argument fails here with ClassCastException before any work is done.
        return ((TrackingEventHandler) create((TrackingEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the direct call from invoke passes
        // Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(result);
        TrackingEvent event = (TrackingEvent) this.event;
        Logger.log(event.toString());
        EventTracker eventTracker = tracker;
        // Called before the type checks, so it runs even for an event that sends nothing.
        eventTracker.prepare();
        if (event instanceof TrackingEvent.Screen) {
            TrackingEvent.Screen screen = (TrackingEvent.Screen) event;
            // Converts the instant to UTC before formatting, so a start of 14:30:05.250 at offset
            // +01:00 yields a time part of T13:30:05.250Z.
            String startTime = screen.getStartTime().withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            MapBuilder params = new MapBuilder();
            params.put("screen_name", screen.getScreenName());
            // getSeconds drops the fraction, so a 2.9-second duration is sent as 2.
            params.put("duration", screen.getDuration().getSeconds());
            params.put("start_time", startTime);
            String contentId = screen.getContentId();
            // The key is omitted when the value is null, so receivers see it as absent rather than
            // null.
            if (contentId != null) {
                params.put("content_id", contentId);
            }
            String contentDescription = screen.getContentDescription();
            if (contentDescription != null) {
                params.put("content_description", contentDescription);
            }
            eventTracker.logEvent("screen_view", params.build());
        } else if (event instanceof TrackingEvent.WebLink) {
            TrackingEvent.WebLink link = (TrackingEvent.WebLink) event;
            MapBuilder params = new MapBuilder();
            params.put("name", link.getName());
            params.put("url", link.getUrl());
            String contentId = link.getContentId();
            if (contentId != null) {
                params.put("content_id", contentId);
            }
            String contentDescription = link.getContentDescription();
            if (contentDescription != null) {
                params.put("content_description", contentDescription);
            }
            eventTracker.logEvent("web_link", params.build());
        } else if (event instanceof TrackingEvent.Structured) {
            TrackingEvent.Structured structured = (TrackingEvent.Structured) event;
            MapBuilder params = new MapBuilder();
            params.put("category", structured.getCategory());
            params.put("action", structured.getAction());
            params.put("label", structured.getLabel());
            String property = structured.getProperty();
            if (property != null) {
                params.put("property", property);
            }
            Number value = structured.getValue();
            if (value != null) {
                // Any Number is widened to double, so an Integer 3 is sent as 3.0.
                params.put("value", value.doubleValue());
            }
            eventTracker.logEvent("event", params.build());
        } else if (event instanceof TrackingEvent.AudioVisual) {
            TrackingEvent.AudioVisual visual = (TrackingEvent.AudioVisual) event;
            String startTime = visual.getStartTime().withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            String endTime = visual.getEndTime().withZoneSameInstant(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            MapBuilder params = new MapBuilder();
            params.put("content_id", visual.getContentId());
            // The content type is sent through getTrackingName rather than as the object itself.
            params.put("content_type", visual.getContentType().getTrackingName());
            params.put("start_timestamp", startTime);
            params.put("end_timestamp", endTime);
            params.put("content_provider", visual.getContentProvider());
            String contentName = visual.getContentName();
            if (contentName != null) {
                params.put("content_name", contentName);
            }
            Number totalLength = visual.getTotalLength();
            if (totalLength != null) {
                // intValue drops any fraction before widening to long, so a Double 12.7 becomes
                // 12; the start and end seconds below are converted the same way.
                params.put("content_length", (long) totalLength.intValue());
            }
            Number contentStartSeconds = visual.getContentStartSeconds();
            if (contentStartSeconds != null) {
                params.put("content_start_time", (long) contentStartSeconds.intValue());
            }
            Number contentEndSeconds = visual.getContentEndSeconds();
            if (contentEndSeconds != null) {
                params.put("content_end_time", (long) contentEndSeconds.intValue());
            }
            eventTracker.logEvent("av", params.build());
        } else if (event instanceof TrackingEvent.PushNotification) {
            TrackingEvent.PushNotification notification = (TrackingEvent.PushNotification) event;
            MapBuilder params = new MapBuilder();
            params.put("notification_id", notification.getMessageId());
            params.put("notification_title", notification.getTitle());
            params.put("notification_body", notification.getBody());
            String launchUrl = notification.getUrl();
            if (launchUrl != null) {
                params.put("launch_url", launchUrl);
            }
            eventTracker.logEvent("push_notification", params.build());
        }
        // Reached after every branch, including an unmatched subtype, which sends no event.
        return Unit.INSTANCE;
    }
}
