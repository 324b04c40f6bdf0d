/*
 * Coroutine body that hands a prepared item list to a HomeAdapter. invoke builds a fresh copy
 * through create and runs it at once. The body never suspends; submitList then diffs the new list
 * against the current one on the adapter's background executor.
 */
package app.home;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeTablesUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HomeAdapter adapter;
    public final List items;

    public HomeTablesUpdate(HomeAdapter homeAdapter, List list, Continuation continuation) {
        super(2, continuation);
        adapter = homeAdapter;
        items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the adapter and the list into a new instance bound to the given continuation; the
        // scope argument is ignored.
        return new HomeTablesUpdate(adapter, items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeTablesUpdate homeTables = (HomeTablesUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeTables.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any list is submitted.
        ResultKt.throwOnFailure(obj);
        adapter.submitList(items);
        return Unit.INSTANCE;
    }
}
