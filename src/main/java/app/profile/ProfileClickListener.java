/*
 * Handles two clicks on the create-profile fragment, chosen by kind: 0 starts picking an avatar
 * image, and any other value saves the form. Saving reads the screen name, first name and last
 * name, passes each through emptyToNull, and sends them with the view model's avatarBase64 through
 * the profile manager's updateUser Completable on the IO scheduler. Completion is observed on the
 * UI scheduler and goes to LiveDataUpdater kind 1, which fires completedEvent; an error goes to
 * loadingState. The subscription is added to the view model's disposables.
 */
package app.profile;

import android.view.View;

import android.os.Build;

import androidx.core.content.ContextCompat;

import app.util3.Utils2;

import com.google.android.material.textfield.TextInputEditText;
import com.cysanix.hampshire.R;

import common.MissingFieldThrower;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import profile.ProfileManager;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateProfileFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateProfileFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A result of 0 opens the image picker straight away. Anything else asks for
                // READ_EXTERNAL_STORAGE, and this click does not open the picker. From Android 13
                // that permission is never granted; the picker needs none, so it opens at once.
                if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(view.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    this$0.getImagePickerLauncher().launch("image/*");
                    return;
                } else {
                    this$0.getPermissionLauncher().launch("android.permission.READ_EXTERNAL_STORAGE");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Hides the keyboard before the request starts, using the clicked view.
                MissingFieldThrower.hideKeyboard(view);
                CreateProfileViewModel viewModel = this$0.viewModel;
                if (viewModel != null) {
                    // These lookups are cast and dereferenced without null checks, so all three
                    // fields must be in the fragment's current layout when the button is clicked.
                    String screenNameText = String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_screen_name)).getText());
                    String firstNameText = String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_first_name)).getText());
                    String lastNameText = String.valueOf(((TextInputEditText) this$0._$_findCachedViewById(R.id.profile_last_name)).getText());
                    ProfileManager profileManager = viewModel.profileRepository;
                    String screenNameOrNull = Utils2.emptyToNull(screenNameText);
                    // Names in their own slots, the picked avatar as the profile image, then the
                    // screen name.
                    Completable subscribeOn = profileManager.updateUser(null, null, Utils2.emptyToNull(firstNameText), Utils2.emptyToNull(lastNameText), null, null, null, null, null, null, null, viewModel.avatarBase64, screenNameOrNull).subscribeOn(viewModel.ioScheduler);
                    // The Throwable is passed straight to loadingState.setValue, so that LiveData
                    // carries the error object rather than a flag.
                    Disposable subscribe = subscribeOn.observeOn(viewModel.uiScheduler).subscribe(new LiveDataUpdater(viewModel, 1), viewModel.loadingState::setValue);
                    CompositeDisposable disposables = viewModel.disposables;
                    // Tracks the request with the view model's other subscriptions instead of
                    // leaving it unowned.
                    disposables.add(subscribe);
                    return;
                }
                // Reached only when viewModel is null. The call throws, so throw null is never
                // executed.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

    public ProfileClickListener(CreateProfileFragment createProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = createProfileFragment;
    }
}
