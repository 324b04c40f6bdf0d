/*
 * Handles clicks on the sign-in screen, where variant selects the action. Variant 0 hides the
 * keyboard, reads email and password, and starts a password login whose success goes to a
 * LiveDataUpdater and whose error is set on signInError. Variant 1 calls hideLoading and any other
 * variant calls onProfileIncomplete, on the parent fragment and on the host activity when each
 * implements ProfileView.
 */
package app.signin;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

import common.MissingFieldThrower;

import app.profile.LiveDataUpdater;

import auth.ui.ProfileView;

public final class SignInClickListener implements View.OnClickListener {

    // Selects which of the fragment's buttons this instance handles
    public final int variant;

    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        SignInFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                MissingFieldThrower.hideKeyboard(view);
                SignInViewModel viewModel = fragment.viewModel;
                // The text is read from the views at click time rather than from the view model,
                // and the casts assume both fields are in the inflated layout.
                String email = String.valueOf(((TextInputEditText) fragment.findView(R.id.elratec_sign_in_email)).getText());
                String password = String.valueOf(((TextInputEditText) fragment.findView(R.id.elratec_sign_in_password)).getText());
                // subscribeOn runs the login on ioScheduler, and observeOn delivers both result
                // callbacks on uiScheduler, so signInError.setValue is not called from the io
                // thread.
                viewModel.authRepository.loginWithPassword(email, password)
                        .subscribeOn(viewModel.ioScheduler)
                        .observeOn(viewModel.uiScheduler)
                        .subscribe(new LiveDataUpdater(viewModel, 4), viewModel.signInError::setValue);
                return;
            }
            case 1: {
                // Both the parent fragment and the activity are told, if each implements
                // ProfileView. When both do, the registration step (hideLoading) opens twice.
                Fragment parentFragment = fragment.getParentFragment();
                // A missing parent, or a parent that is not a ProfileView, gives null and is
                // skipped.
                ProfileView parentView = parentFragment instanceof ProfileView ? (ProfileView) parentFragment : null;
                if (parentView != null) {
                    parentView.hideLoading();
                }
                FragmentActivity activity = fragment.getActivity();
                ProfileView activityView = activity instanceof ProfileView ? (ProfileView) activity : null;
                if (activityView != null) {
                    activityView.hideLoading();
                    return;
                }
                return;
            }
            default: {
                // Same dispatch as variant 1 but with onProfileIncomplete. getActivity is null
                // once the fragment is detached, and null fails the instanceof check, so nothing
                // is called.
                Fragment parentFragment = fragment.getParentFragment();
                ProfileView parentView = parentFragment instanceof ProfileView ? (ProfileView) parentFragment : null;
                if (parentView != null) {
                    parentView.onProfileIncomplete();
                }
                FragmentActivity activity = fragment.getActivity();
                ProfileView activityView = activity instanceof ProfileView ? (ProfileView) activity : null;
                if (activityView != null) {
                    activityView.onProfileIncomplete();
                    return;
                }
                return;
            }
        }
    }
}
