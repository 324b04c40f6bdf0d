/*
 * Screen callbacks for loading state, errors and messages, sign-in, and profile status.
 */
package auth.ui;

public interface ProfileView {
    void hideLoading();

    void onProfileIncomplete();

    void showError(String message);

    boolean hasProfile();

    void showMessage(String message);

    void onSignedIn();

    void showLoading();
}
