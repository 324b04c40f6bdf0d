/*
 * Applies create-profile state to the fragment's views. One class serves six observers, and kind
 * picks the value type that arrives and the views that change. Kind 0 turns a Throwable into a
 * snackbar message, 1 sets the sign-up button from the form-valid flag, 2 and 3 show or clear the
 * name errors, and 4 starts a sign-in on the parent auth view model. Any other kind sets the page
 * indicator text. Each branch casts obj to the type its LiveData holds, so each instance must
 * observe the matching LiveData.
 */
package app.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.cysanix.fs.auth.data.ElraTecAuthException;
import com.cysanix.hampshire.R;

import common.MissingFieldThrower;

import kotlin.jvm.internal.Intrinsics;

import auth.ui.AuthViewModel;

public final class ProfileLiveDataObserver implements Observer {
    public final int kind;
    public final CreateProfileFragment fragment;

    public ProfileLiveDataObserver(CreateProfileFragment createProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = createProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateProfileFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null error fails this check, so only non-null Throwables reach the message
                // lookup.
                Intrinsics.checkNotNullExpressionValue(error, "error");
                String string;
                if (error instanceof ElraTecAuthException) {
                    ElraTecAuthException elraTecAuthException = (ElraTecAuthException) error;
                    // The message is chosen in order. First the string for the resource id mapped
                    // from the auth exception, if there is one. Otherwise the exception's own
                    // message. Any other Throwable type gets the generic create-profile error
                    // text.
                    Integer errorResId = MissingFieldThrower.getMessageResId(elraTecAuthException);
                    string = errorResId != null ? this$0.getString(errorResId.intValue()) : null;
                    if (string == null) {
                        string = elraTecAuthException.getErrorMessage();
                    }
                } else {
                    string = this$0.getString(R.string.elratec_auth_ui__create_profile_generic_error);
                }
                Intrinsics.checkNotNullExpressionValue(string, "if (error is ElraTecAut…_generic_error)\n        }");
                // getView is null once the fragment's view is gone, and then the message is
                // dropped without showing anything.
                View view = this$0.getView();
                if (view != null) {
                    MissingFieldThrower.showSnackbar(Snackbar.make(view, string, 0));
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // areEqual with TRUE treats null and false alike, so either disables the button.
                // When the form is valid, both name errors are also cleared, removing messages
                // left by an earlier focus loss.
                if (Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
                    ((Button) this$0._$_findCachedViewById(R.id.elratec_sign_up_button)).setEnabled(true);
                    ((TextInputLayout) this$0._$_findCachedViewById(R.id.profile_first_name_layout)).setError(null);
                    ((TextInputLayout) this$0._$_findCachedViewById(R.id.profile_last_name_layout)).setError(null);
                    return;
                }
                ((Button) this$0._$_findCachedViewById(R.id.elratec_sign_up_button)).setEnabled(false);
                return;
            case 2:
                // True shows the first-name error string; false or null clears it with
                // setError(null).
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextInputLayout) this$0._$_findCachedViewById(R.id.profile_first_name_layout)).setError(Intrinsics.areEqual((Boolean) obj, Boolean.TRUE) ? this$0.getString(R.string.elratec_auth_ui__create_profile_first_name_error) : null);
                return;
            case 3:
                // Same rule for the last-name layout and its own error string.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextInputLayout) this$0._$_findCachedViewById(R.id.profile_last_name_layout)).setError(Intrinsics.areEqual((Boolean) obj, Boolean.TRUE) ? this$0.getString(R.string.elratec_auth_ui__create_profile_last_name_error) : null);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // parentViewModel is auth.ui.AuthViewModel, not the ProfileViewModel of this package.
                AuthViewModel profileViewModel = this$0.getParentViewModel();
                // The parent view model must exist by now, or this throws.
                if (profileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authViewModel");
                    throw null;
                } else if (!Intrinsics.areEqual(profileViewModel.signInState.getValue(), Boolean.TRUE)) {
                    AuthViewModel profileViewModel2 = this$0.getParentViewModel();
                    if (profileViewModel2 != null) {
                        // Both client ids come from string resources and are passed to signIn in
                        // this order.
                        String incrowdClientId = this$0.getString(R.string.elratec_incrowd_client_id);
                        Intrinsics.checkNotNullExpressionValue(incrowdClientId, "getString(R.string.elratec_incrowd_client_id)");
                        String clientId = this$0.getString(R.string.elratec_client_id);
                        Intrinsics.checkNotNullExpressionValue(clientId, "getString(R.string.elratec_client_id)");
                        profileViewModel2.signIn(incrowdClientId, clientId);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("authViewModel");
                    throw null;
                } else {
                    return;
                }
            default:
                // Any kind above 4 lands here and expects a String, as pageIndicator holds, for
                // example "3 OF 3".
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((TextView) this$0._$_findCachedViewById(R.id.page_indicator)).setText((String) obj);
                return;
        }
    }
}
