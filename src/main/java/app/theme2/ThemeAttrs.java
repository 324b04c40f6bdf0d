/*
 * primaryAttrs lists two R.attr theme attributes. secondaryAttrs holds two literal int values.
 */
package app.theme2;

import com.cysanix.hampshire.R;

public abstract class ThemeAttrs {
  public static final int[] primaryAttrs = {R.attr.homeHeaderText, R.attr.homeHeaderTextAction};

  public static final int[] secondaryAttrs = {2130969295, 2130969296};
}
