/*
 * ViewModel holding the activity component d; its b() override unwraps d by e_2 and calls a() on
 * the lifecycle provider's value.
 */
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.i1_2;

import app.di2.ActivityComponentImpl;
import app.util3.Utils2;

public final class d_2 extends i1_2 {
    public final ce.a d;

    public d_2(ActivityComponentImpl d) {
        this.d = d;
    }

    @Override // androidx.lifecycle.i1_2
    public final void b() {
        ((fe.h_2) ((ActivityComponentImpl) Utils2.unwrapComponent(e_2.class, this.d)).lifecycleProvider.get()).a();
    }
}
