package app.ui3;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import about.HostFragment;

import coreview.ViewAttachCompat;
import coreview.ViewCompat;

import runtime.Intrinsics;

import snackbar.AttachListener;
import snackbar.Snackbar;

import java.util.WeakHashMap;

public abstract class UiUtils {
    /**
     * Scales by the system display density and truncates toward zero. For example, 10 dp at
     * density 2.75 gives 27 px.
     */
    public static final int dpToPx(int i10) {
        return (int) (i10 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setViewVisible(View view, boolean z10) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(z10 ? 0 : 8);
    }

    public static void showSnackbar(HostFragment hostFragment, String str, View view) {
        View findViewById = hostFragment.requireActivity().findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        Snackbar make = Snackbar.make(findViewById, str, -1);
        // Any listener already held by this snackbar is unbound before it is replaced, so two
        // never stay bound at once.
        AttachListener attachListener = make.attachListener;
        if (attachListener != null) {
            attachListener.unbind();
        }
        AttachListener attachListener2;
        if (view == null) {
            attachListener2 = null;
        } else {
            attachListener2 = new AttachListener(make, view);
            WeakHashMap weakHashMap = ViewCompat.tagMap;
            // The layout listener is added only when the view is already attached. A detached view
            // gets just the attach-state listener.
            if (ViewAttachCompat.isAttached(view)) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(attachListener2);
            }
            view.addOnAttachStateChangeListener(attachListener2);
        }
        make.attachListener = attachListener2;
        make.show();
    }

    public static void showToast(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Toast.makeText(context, str, 0).show();
    }
}
