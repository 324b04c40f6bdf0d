/*
 * Dialog button listener that launches a resolution intent for a result with the stored request
 * code. The result reaches the given activity.
 */
package app.youtube;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import checks.Intrinsics;

public final class ResolutionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Intent resolutionIntent;
    public final int requestCode;

    public ResolutionDialogListener(Activity activity, Intent resolutionIntent, int i) {
        Intrinsics.checkNotNull(activity);
        this.activity = activity;
        Intrinsics.checkNotNull(resolutionIntent);
        this.resolutionIntent = resolutionIntent;
        Intrinsics.checkNotNull(Integer.valueOf(i));
        this.requestCode = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            this.activity.startActivityForResult(this.resolutionIntent, this.requestCode);
            // The dialog is dismissed only after the launch succeeds. When no activity can handle
            // the intent, the error is logged and the dialog stays open.
            dialogInterface.dismiss();
        } catch (ActivityNotFoundException e) {
            Log.e("YouTubeAndroidPlayerAPI", "Can't perform resolution for YouTubeInitalizationError", e);
        }
    }
}
