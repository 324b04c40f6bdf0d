/*
 * Immutable pair of a login flag and the user's email address.
 */
package app.tickets2;

public final class ElratecLoginState {
    public final boolean loggedIn;
    public final String email;

    public ElratecLoginState(boolean loggedIn, String userEmailAddress) {
        this.loggedIn = loggedIn;
        this.email = userEmailAddress;
    }
}
