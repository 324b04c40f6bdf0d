/*
 * Continuation used to re-enter HomeViewModel.loadHomeContent: when resumed, it stores the
 * delivered value in result, sets the sign bit of label, and calls loadHomeContent again with
 * itself.
 */
package app.home;

import com.cysanix.hampshire.features.home.HomeViewModel;

public final class HomeViewModelContinuation extends xf.c_2 {

    public int label;
    public Object result;
    public final HomeViewModel viewModel;

    public HomeViewModelContinuation(HomeViewModel homeViewModel, vf.e_2 continuation) {
        super(continuation);
        viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return HomeViewModel.loadHomeContent(viewModel, this);
    }
}
