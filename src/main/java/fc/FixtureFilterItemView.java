package fc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;
import com.cysanix.opta.cricket.fixtures.data.CricketFixtureFilter;

import kotlin.jvm.functions.Function1;
import app.di.ImageLoaderBuilder;
import app.di.ImageViewTarget;
import app.di.ResourceImageSource;
import app.di.UrlImageSource;
import s0.FilterSelectionCallback;
import app.util3.Utils2;

/**
 * One filter row: a switch, the filter name and a logo.
 */
public final class FixtureFilterItemView extends ConstraintLayout {
    public final CricketFixtureFilter filter;
    public final Function1 selectedCallback;

    public FixtureFilterItemView(CricketFixtureFilter filter, FilterSelectionCallback selectedCallback, Context context) {
        super(context, null, 0);
        this.filter = filter;
        this.selectedCallback = selectedCallback;
        // Inflating comes first, since every lookup below needs it. The switch gets its checked
        // state before its listener, so showing the row neither tracks nor calls back. Locked
        // filters stay disabled.
        View.inflate(context, R.layout.opta__layout_cricket_fixture_list_dialog_item, this);
        ((Switch) findViewById(R.id.opta__cricket_fixture_list_dialog_item_switch)).setEnabled(!filter.isLocked());
        ((Switch) findViewById(R.id.opta__cricket_fixture_list_dialog_item_switch)).setChecked(filter.isChecked());
        ((Switch) findViewById(R.id.opta__cricket_fixture_list_dialog_item_switch))
                .setOnCheckedChangeListener(new FilterCheckedListener(this));
        ((TextView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_comp)).setText(filter.getName());
        // Competition crest, team crest and icon all go to the same logo view, issued in that
        // order. The crest URL is the string resource with the id's int value as text.
        Number compId = filter.getCompId();
        if (compId != null) {
            int intValue = compId.intValue();
            ImageView logo = (ImageView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_logo);
            Utils2.load(logo,
                    new ImageLoaderBuilder(new UrlImageSource(context.getString(R.string.opta__cricket_competition_crests_url,
                    String.valueOf(intValue))), new ImageViewTarget(logo),
                    new ResourceImageSource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                    new ResourceImageSource(R.drawable.opta__cricket_fixtures_crest_placeholder), false, 112));
        }
        Number teamId = filter.getTeamId();
        if (teamId != null) {
            int intValue = teamId.intValue();
            ImageView logo = (ImageView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_logo);
            Utils2.load(logo,
                    new ImageLoaderBuilder(new UrlImageSource(context.getString(R.string.opta__cricket_team_crests_url,
                    String.valueOf(intValue))), new ImageViewTarget(logo),
                    new ResourceImageSource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                    new ResourceImageSource(R.drawable.opta__cricket_fixtures_crest_placeholder), false, 112));
        }
        // The icon is given as the name of a drawable resource
        String iconDrawable = filter.getIconDrawable();
        if (iconDrawable != null) {
            // getIdentifier returns 0 when the package has no drawable by that name.
            int identifier = getResources().getIdentifier(iconDrawable, "drawable", context.getPackageName());
            ((ImageView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_logo)).setImageResource(identifier);
        }
    }

    public final CricketFixtureFilter getFilter() {
        return filter;
    }

    public final Function1 getSelectedCallback() {
        return selectedCallback;
    }
}
