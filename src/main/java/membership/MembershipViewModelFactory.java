/*
 * Supplies MembershipViewModel instances built on the stored data source. create ignores the
 * requested class and always returns a new MembershipViewModel, so the factory only suits requests
 * for that type.
 */
package membership;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import datasource.MembershipDataSource;

public final class MembershipViewModelFactory implements ViewModelProvider.Factory {
    public final MembershipDataSource membershipDataSource;

    public MembershipViewModelFactory(MembershipDataSource membershipDataSource) {
        super();
        Intrinsics.checkNotNullParameter(membershipDataSource, "membershipDataSource");
        this.membershipDataSource = membershipDataSource;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new MembershipViewModel(this.membershipDataSource);
    }
}
