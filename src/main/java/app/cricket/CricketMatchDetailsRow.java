/*
 * A row view for match details that inflates its own layout into itself and mirrors three
 * properties onto its child views. The label and detail strings go into two TextViews, and the
 * first flag hides the divider. Each setter stores the value in the public field and then writes
 * it to the view, so assigning a field directly changes what the getter returns but not what is
 * shown.
 */
package app.cricket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;

import kotlin.jvm.internal.Intrinsics;

public final class CricketMatchDetailsRow extends ConstraintLayout {
    public String label;
    public String detail;
    public boolean first;

    public CricketMatchDetailsRow(Context context) {
        super(context, null, 0);
        // Both start as empty strings, so the getters return non-null text before any setter runs.
        label = "";
        detail = "";

        LayoutInflater.from(context).inflate(R.layout.opta__layout_cricket_match_details_row, this, true);
    }

    public final String getLabel() {
        return label;
    }

    public final String getDetail() {
        return detail;
    }

    public final boolean getFirst() {
        return first;
    }

    public final void setLabel(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        label = value;
        TextView opta_cricket_match_details_label = findViewById(R.id.opta__cricket_match_details_label);
        opta_cricket_match_details_label.setText(value);
    }

    public final void setDetail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");

        detail = value;
        TextView opta_cricket_match_details_detail = findViewById(R.id.opta__cricket_match_details_detail);
        opta_cricket_match_details_detail.setText(value);
    }

    public final void setFirst(boolean value) {
        first = value;
        View view = findViewById(R.id.opta__cricket_match_details_divider);
        // The first row shows no divider: true gives GONE, false gives VISIBLE.
        int visibility = value ? View.GONE : View.VISIBLE;
        view.setVisibility(visibility);
    }
}
