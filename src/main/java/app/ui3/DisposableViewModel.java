/*
 * Gives view models one CompositeDisposable for their Rx subscriptions and disposes all of it when
 * the view model is cleared.
 */
package app.ui3;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.disposables.dispose();
    }
}
