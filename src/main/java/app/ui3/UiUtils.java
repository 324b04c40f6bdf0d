/*
 * Static helpers for pixel conversion, visibility, snackbars and toasts.
 */
package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiUtils {
    /**
     * Uses the system display density rather than a given context, and truncates: at density 2.75,
     * 10 dp gives 27.5, returned as 27.
     */
    public static final int dpToPx(int i10) {
        return (int) (i10 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setViewVisible(View view, boolean z10) {
        // 0 is VISIBLE and 8 is GONE, so a hidden view takes no layout space.
        view.setVisibility(z10 ? 0 : 8);
    }

    public static void showSnackbar(Fragment hostFragment, String str, View view) {
        View findViewById = hostFragment.requireActivity().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Shown on the activity's content view for the short duration (-1), anchored above the
        // given view.
        Snackbar make = Snackbar.make(findViewById, str, -1);
        make.setAnchorView(view);
        make.show();
    }

    public static void showToast(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Duration 0 is Toast.LENGTH_SHORT; the context must be non-null.
        Toast.makeText(context, str, 0).show();
    }
}
