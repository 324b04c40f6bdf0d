/*
 * Names the two token kinds: JWT and session ID.
 */
package auth.token;

public enum TokenType {
    JWT, SESSION_ID
}
