/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, with kind choosing how each change
 * is forwarded. Kind 1 forwards only non-null values. Every other kind, including 0 and any value
 * above 5, forwards each value, null included. Each branch first checks the stored function and
 * throws if it is null.
 */
package app.ui3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 observer;

    /**
     * The kind is fixed here; onChanged ignores whatever the function returns.
     */
    public ObserverWrapper(int i10, Function1 appScope) {
        this.kind = i10;
        this.observer = appScope;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 appScope = this.observer;
                Intrinsics.checkNotNullParameter(appScope, "$observer");
                appScope.invoke(obj);
                return;
            case 1:
                Function1 appScope2 = this.observer;
                Intrinsics.checkNotNullParameter(appScope2, "$observer");
                // Null emissions are dropped in this kind, so the function never receives null
                // from it.
                if (obj != null) {
                    appScope2.invoke(obj);
                    return;
                }
                return;
            case 2:
                Function1 appScope3 = this.observer;
                Intrinsics.checkNotNullParameter(appScope3, "$tmp0");
                appScope3.invoke(obj);
                return;
            case 3:
                Function1 appScope4 = this.observer;
                Intrinsics.checkNotNullParameter(appScope4, "$tmp0");
                appScope4.invoke(obj);
                return;
            case 4:
                Function1 appScope5 = this.observer;
                Intrinsics.checkNotNullParameter(appScope5, "$tmp0");
                appScope5.invoke(obj);
                return;
            case 5:
                Function1 appScope6 = this.observer;
                Intrinsics.checkNotNullParameter(appScope6, "$tmp0");
                appScope6.invoke(obj);
                return;
            default:
                Function1 appScope7 = this.observer;
                Intrinsics.checkNotNullParameter(appScope7, "$tmp0");
                appScope7.invoke(obj);
                return;
        }
    }
}
