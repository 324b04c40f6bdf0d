/*
 * Login credentials: a token and extra provider data, either possibly null.
 */
package auth.token

interface AuthCredentials {
    val token: String?

    val customActionData: CustomActionData?
}
