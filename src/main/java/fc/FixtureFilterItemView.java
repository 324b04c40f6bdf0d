/*
 * A dialog row for one cricket fixture filter, which inflates its layout into itself and sets a
 * switch, a name and a logo from the filter. Toggling the switch goes through
 * FilterCheckedListener, which updates the filter and then calls selectedCallback. The nested
 * Adapter is one callback that can receive the toggled filter.
 */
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
import com.cysanix.network2.image.loader.ImageModel;
import com.cysanix.network2.image.loader.ImageTarget;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util3.Utils2;

public final class FixtureFilterItemView extends ConstraintLayout {
    public final CricketFixtureFilter filter;
    public final Function1 selectedCallback;

    public FixtureFilterItemView(CricketFixtureFilter filter, Function1 selectedCallback, Context context) {
        super(context, null, 0);
        this.filter = filter;
        this.selectedCallback = selectedCallback;
        // Inflates with this view as parent, so the layout's children become its own children and
        // the findViewById calls below can reach them. The switch is disabled for a locked filter.
        // It is checked before its listener is attached, so setting the initial state does not
        // fire FilterCheckedListener.
        View.inflate(context, R.layout.opta__layout_cricket_fixture_list_dialog_item, this);
        ((Switch) findViewById(R.id.opta__cricket_fixture_list_dialog_item_switch)).setEnabled(!filter.isLocked());
        ((Switch) findViewById(R.id.opta__cricket_fixture_list_dialog_item_switch)).setChecked(filter.isChecked());
        ((Switch) findViewById(R.id.opta__cricket_fixture_list_dialog_item_switch))
                .setOnCheckedChangeListener(new FilterCheckedListener(this));
        ((TextView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_comp)).setText(filter.getName());
        // All three logo sources write to the same ImageView and run in this order when present:
        // competition crest, team crest, then icon drawable. A competition id of 42 fills the
        // crest URL string with "42".
        Number compId = filter.getCompId();
        if (compId != null) {
            int intValue = compId.intValue();
            ImageView logo = (ImageView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_logo);
            Utils2.loadImage(logo,
                    new ImageLoaderBuilder(new ImageModel.URL(context.getString(R.string.opta__cricket_competition_crests_url,
                    String.valueOf(intValue))), new ImageTarget.View(logo),
                    new ImageModel.Local.Resource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                    new ImageModel.Local.Resource(R.drawable.opta__cricket_fixtures_crest_placeholder), false, 112));
        }
        Number teamId = filter.getTeamId();
        if (teamId != null) {
            int intValue = teamId.intValue();
            ImageView logo = (ImageView) findViewById(R.id.opta__cricket_fixture_list_dialog_item_logo);
            Utils2.loadImage(logo,
                    new ImageLoaderBuilder(new ImageModel.URL(context.getString(R.string.opta__cricket_team_crests_url,
                    String.valueOf(intValue))), new ImageTarget.View(logo),
                    new ImageModel.Local.Resource(R.drawable.opta__cricket_fixtures_crest_placeholder),
                    new ImageModel.Local.Resource(R.drawable.opta__cricket_fixtures_crest_placeholder), false, 112));
        }
        // The icon is given as the name of a drawable resource
        String iconDrawable = filter.getIconDrawable();
        if (iconDrawable != null) {
            // getIdentifier returns 0 when the package has no drawable with that name.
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

    /**
     * A row's selection callback; the filter sheet's rows (kind 3) share the sheet's filter list,
     * and a toggled filter that the list holds as another object replaces that entry (same name).
     */
    public static final class Adapter implements Function1<Object, Unit> {
        public final int kind;
        public final List<CricketFixtureFilter> filters;

        public Adapter(int kind, List<CricketFixtureFilter> filters) {
            this.kind = kind;
            this.filters = filters;
        }

        @Override
        public Unit invoke(Object selected) {
            CricketFixtureFilter filter = (CricketFixtureFilter) selected;
            // Every entry with the same name as the selected filter but a different identity is
            // replaced, so all entries sharing that name end up as this one object. An entry that
            // already is the object stays as it is. For example, [A "Kent", B "Surrey"] with A'
            // "Kent" toggled becomes [A', B]. Names are compared with areEqual, so two null names
            // also match. The list must support set.
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i) != filter && Intrinsics.areEqual(filters.get(i).getName(), filter.getName())) {
                    filters.set(i, filter);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
