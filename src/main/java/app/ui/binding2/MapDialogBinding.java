/*
 * Finds the dialog's required views under a ConstraintLayout root and keeps only the button,
 * failing with the missing view's resource name when any is absent.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysanix.hampshire.R;

/**
 * Dialog asking the user to approve location access.
 */
public final class MapDialogBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button button;

  public MapDialogBinding(
      ConstraintLayout root,
      Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static MapDialogBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves it on the view
    // that was not found and the message below names that one.
    missingId: {
      id = R.id.map_location_dialog_button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.map_location_dialog_button);
      if (button == null) {
        break missingId;
      }

      // The image and title are looked up only to confirm they exist; neither is stored in the
      // binding.
      id = R.id.map_location_dialog_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.map_location_dialog_image);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.onboarding_title);
      if (textView == null) {
        break missingId;
      }

      return new MapDialogBinding((ConstraintLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
