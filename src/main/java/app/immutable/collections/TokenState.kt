package app.immutable.collections

import com.cysanix.fs.auth.data.model.TokenResponse

/** One state of the stored token; a null token means signed out. */
data class TokenState(val token: TokenResponse?)
