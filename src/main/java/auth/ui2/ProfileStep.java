/*
 * Names the next screen that ProfileViewModel.emitNextStep sends as a navigation event.
 */
package auth.ui2;

public enum ProfileStep {
    CREATE_PROFILE,
    CREATE_PROFILE_ADDRESS
}
