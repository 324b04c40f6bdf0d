package app.ui3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.incrowd.icutils.utils.RxUtilsKt$lifecycleDisposable$1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 of the merged ChangeHandler: the utility library's lifecycle-bound disposable, which moves its
 * observer to each new lifecycle owner. Its only caller is that library's own code (not in the tree), so
 * it is a library role. Moved here whole; left out of the build.
 */
final class ChangeHandlerLibraryCopies {
    public final Object target;

    ChangeHandlerLibraryCopies(Object target) {
        this.target = target;
    }

    public final void onChanged(Object obj) {
        switch (0) {
            case 0:
                RxUtilsKt$lifecycleDisposable$1 rxUtilsKt$lifecycleDisposable$1 = (RxUtilsKt$lifecycleDisposable$1) this.target;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                Intrinsics.checkNotNullParameter(rxUtilsKt$lifecycleDisposable$1, "this$0");
                // The observer is removed from the previous owner before it is added to the new
                // one, so it is never registered with two owners at once.
                LifecycleOwner lifecycleOwner2 = rxUtilsKt$lifecycleDisposable$1.lifecycleOwner;
                if (lifecycleOwner2 != null) {
                    Lifecycle lifecycle = lifecycleOwner2.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(rxUtilsKt$lifecycleDisposable$1);
                    }
                }
                lifecycleOwner.getLifecycle().addObserver(rxUtilsKt$lifecycleDisposable$1);
                rxUtilsKt$lifecycleDisposable$1.lifecycleOwner = lifecycleOwner;
                return;
            default:
                return;
        }
    }
}
