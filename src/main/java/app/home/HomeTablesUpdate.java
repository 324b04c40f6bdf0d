package app.home;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that submits items to the adapter in one step, with no suspension point.
 */
public final class HomeTablesUpdate extends xf.h_2 implements eg.n_2 {

    public final HomeAdapter adapter;
    public final List items;

    public HomeTablesUpdate(HomeAdapter homeAdapter, List list, vf.e_2 continuation) {
        super(2, continuation);
        adapter = homeAdapter;
        items = list;
    }

    @Override
    public final vf.e_2 create(Object obj, vf.e_2 continuation) {
        return new HomeTablesUpdate(adapter, items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeTablesUpdate homeTables = (HomeTablesUpdate) create((CoroutineScope) obj, (vf.e_2) obj2);
        qf.x_2 unit = qf.x_2.a;
        // The result of invokeSuspend is discarded and Unit returned, because the body never
        // suspends.
        homeTables.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wf.a coroutineSingletons = wf.a.COROUTINE_SUSPENDED;
        dagger.hilt.android.internal.managers.f_2.a1(obj);
        // submitList hands the new items to the adapter's background differ.
        adapter.submitList(items);
        return qf.x_2.a;
    }
}
