/*
 * Carries one page URL as a CustomActionData, compared by that URL.
 */
package actions

import auth.token.CustomActionData

data class PageUrlActionData(val url: String) : CustomActionData
