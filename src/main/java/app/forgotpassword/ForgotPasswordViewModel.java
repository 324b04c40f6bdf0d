/*
 * Holds the forgot-password screen's state as live data and sends the reset request.
 * EmailFocusListener writes field validity into emailValid and confirmEmailValid, EmailTextWatcher
 * feeds both fields into checkEmailsMatch, and requestPasswordReset posts the email with the app's
 * client id through authRepository's service.
 */
package app.forgotpassword;

import androidx.lifecycle.MutableLiveData;

import app.auth.session.AuthSessionManager;
import common.MissingFieldThrower;
import app.ui3.DisposableViewModel;
import app.util.TypedHolder;
import app.profile.LiveDataUpdater;

import appconfig.AppConfig;

import com.cysanix.fs.auth.data.SingleResponses;
import com.cysanix.fs.auth.data.model.ForgotPasswordRequestBody;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordViewModel extends DisposableViewModel {
    public final AuthSessionManager authRepository;
    public final Scheduler ioScheduler;
    public final Scheduler uiScheduler;
    public final TypedHolder tracker;
    public final MutableLiveData<Boolean> emailValid;
    public final MutableLiveData<Boolean> confirmEmailValid;
    public final MutableLiveData formEnabled;
    public final MutableLiveData resetResult;
    public final MutableLiveData<Boolean> emailsMatch;

    public ForgotPasswordViewModel(AuthSessionManager authRepository, Scheduler ioScheduler, Scheduler uiScheduler, TypedHolder tracker) {
        super();
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
        this.emailValid = new MutableLiveData<>();
        this.confirmEmailValid = new MutableLiveData<>();
        this.formEnabled = new MutableLiveData();
        this.resetResult = new MutableLiveData();
        this.emailsMatch = new MutableLiveData<>();
    }

    /* POST users/forgotPassword: success sets formEnabled (reset sent), an error goes to resetResult. */
    public final void requestPasswordReset(String email) {
        // The call runs on ioScheduler and its outcome is delivered on uiScheduler, since
        // MutableLiveData.setValue may only be called from the main thread; ignoreElement drops
        // the response body so only success or failure matters, and the subscription is kept in
        // disposables.
        this.disposables.add(SingleResponses.mapResponse(this.authRepository.authService.forgotPassword(new ForgotPasswordRequestBody(email), AppConfig.getClientId()))
                .ignoreElement()
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(new LiveDataUpdater(this, 2), this.resetResult::setValue));
    }

    public final void checkEmailsMatch(String str, String str2) {
        // True only if both pass isValidEmail and are exactly equal, case included: two otherwise
        // valid addresses differing only in letter case give false, and two identical invalid
        // strings also give false. Unlike emailValid, true here is the good case.
        this.emailsMatch.setValue(Boolean.valueOf(MissingFieldThrower.isValidEmail(str) && MissingFieldThrower.isValidEmail(str2) && Intrinsics.areEqual((Object) str, (Object) str2)));
    }
}
