package storage

import android.content.Context
import app.immutable.collections.TokenState
import com.cysanix.fs.auth.data.model.TokenResponse
import io.reactivex.subjects.BehaviorSubject

/**
 * The account server's tokens, kept in the AuthPrefs shared preferences. tokenUpdates replays the
 * latest state; logout pushes an empty state before it clears the preferences.
 */
class TokenStorage(@JvmField val context: Context) {

    @JvmField
    val tokenUpdates: BehaviorSubject<TokenState> = BehaviorSubject.createDefault(TokenState(load()))

    fun load(): TokenResponse? = TokenResponse.fromSharedPrefences(context)

    fun save(token: TokenResponse) {
        token.saveToSharedPreferences(context)
        tokenUpdates.onNext(TokenState(token))
    }
}
