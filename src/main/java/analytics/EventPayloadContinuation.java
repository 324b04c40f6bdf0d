/*
 * Holds the suspended state of EventRepository.upload between resumptions: L$0 and L$1 keep the
 * EventPayload and an AnalyticsClient across the pause, label tracks where upload resumes, and
 * invokeSuspend re-enters upload with this object.
 */
package analytics;

import analytics.events.AnalyticsClient;

import com.cysanix.analytics.core.domain.models.EventPayload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventPayloadContinuation extends ContinuationImpl {
    public EventPayload L$0;
    public AnalyticsClient L$1;
    public Object result;
    public int label;
    public final EventRepository this$0;

    public EventPayloadContinuation(EventRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set, after storing the awaited result, before control goes back
        // into upload.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.upload((EventPayload)null, this);
    }
}
