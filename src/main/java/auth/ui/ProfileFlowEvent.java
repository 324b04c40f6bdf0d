/*
 * Steps of the sign-in, sign-up and profile-completion flow.
 */
package auth.ui;

public enum ProfileFlowEvent {
    SIGN_IN_SHORT,
    SIGN_IN_FULL,
    SIGN_UP_SHORT,
    SIGN_UP_FULL,
    CHECK_PROFILE_COMPLETION,
    INCOMPLETE_PROFILE
}
