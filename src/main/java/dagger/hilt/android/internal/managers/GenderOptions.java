package dagger.hilt.android.internal.managers;

import app.ui.profile.GenderModel;

import com.cysanix.hampshire.R;

import java.util.Arrays;
import java.util.List;

/**
 * The genders the sign-up form offers, in picker order: the code sent to the account server and
 * the name shown.
 */
public final class GenderOptions {

    public static List<GenderModel> list() {
        return Arrays.asList(
                new GenderModel(R.string.elratec_auth_ui__gender_male, "MALE"),
                new GenderModel(R.string.elratec_auth_ui__gender_female, "FEMALE"),
                new GenderModel(R.string.elratec_auth_ui__gender_other, "OTHER"),
                new GenderModel(R.string.elratec_auth_ui__gender_not_say, "PREFER_NOT_TO_SAY"));
    }
}
