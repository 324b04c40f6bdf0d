/*
 * Restores the saved favourite team from private shared preferences once, at construction, and
 * publishes it through a BehaviorSubject, so every subscriber immediately receives either the
 * saved team or the empty option.
 */
package profile2;

import android.app.Application;
import android.content.SharedPreferences;

import com.cysanix.fs.profile.domain.FavouriteTeamOption;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteTeamStorage {
    public final Application application;

    public final BehaviorSubject<FavouriteTeamOption> favouriteTeam;

    public FavouriteTeamStorage(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.application = context;
        this.favouriteTeam = BehaviorSubject.create();
        SharedPreferences storage = context.getSharedPreferences("profile_storage_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(storage, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        // -1 marks a missing id, which the check below treats as no saved team.
        int id = storage.getInt("PREF_FAVOURITE_TEAM_ID", -1);
        String name = storage.getString("PREF_FAVOURITE_TEAM_NAME", null);
        String nickname = storage.getString("PREF_FAVOURITE_TEAM_NICKNAME", null);
        String optaId = storage.getString("PREF_FAVOURITE_TEAM_OPTA_ID", null);
        String rugbyvizId = storage.getString("PREF_FAVOURITE_TEAM_RUGBYVIZ_ID", null);
        String compId = storage.getString("PREF_FAVOURITE_TEAM_COMP_ID", null);
        String rugbyvizCompId = storage.getString("PREF_FAVOURITE_TEAM_RUGBYVIZ_COMP_ID", null);
        boolean isHidden = storage.getBoolean("PREF_FAVOURITE_TEAM_IS_HIDDEN", false);
        String crestUrl = storage.getString("PREF_FAVOURITE_TEAM_CREST_URL", null);
        // A team is built only when id, name and Opta id are all present; the nickname, the other
        // ids and the crest URL may stay null, and the sixth argument is always true.
        if (id != -1 && name != null && optaId != null) {
            this.favouriteTeam.onNext(new FavouriteTeamOption(id, name, nickname, optaId, rugbyvizId, true, compId, rugbyvizCompId, isHidden, crestUrl));
        } else {
            // Publishing EMPTY rather than nothing gives subscribers a first value even when no
            // team was saved.
            this.favouriteTeam.onNext(FavouriteTeamOption.Companion.getEMPTY());
        }
    }
}
