/*
 * A Flow that sends each value from the source flow through a ForwardingCollector, built with the
 * view model and the downstream collector, on to the caller's collector. collect returns the
 * suspension marker when the source collection suspends, so the caller's coroutine waits, and
 * returns Unit once collection has finished.
 */
package membership;

import flows.ForwardingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import base.Unit;
import suspension.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class MembershipFlow implements Flow {
    public final Flow source;
    public final MembershipViewModel viewModel;

    public MembershipFlow(Flow flow, MembershipViewModel membershipViewModel) {
        super();
        this.source = flow;
        this.viewModel = membershipViewModel;
    }

    public Object collect(FlowCollector collector, Continuation continuation) {
        Object outcome;
        ForwardingCollector forwardingCollector = new ForwardingCollector(1, collector, this.viewModel);
        Object collectResult = this.source.collect(forwardingCollector, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if(collectResult == coroutineSingletons) {
            outcome = collectResult;
        }
        else {
            outcome = Unit.INSTANCE;
        }

        if(outcome == coroutineSingletons) {
            return collectResult;
        }

        return Unit.INSTANCE;
    }
}
