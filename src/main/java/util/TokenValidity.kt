package util

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

/**
 * A stored JWT is valid when present, not blank, decodable and not expired.
 */
fun String?.isTokenValid(): Boolean {
    if (isNullOrBlank()) return false
    return try {
        !JWT(this).isExpired(0)
    } catch (e: DecodeException) {
        false
    }
}
