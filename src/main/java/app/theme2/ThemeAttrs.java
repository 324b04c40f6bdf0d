package app.theme2;

public abstract class ThemeAttrs {
  /**
   * Each array holds two values in a fixed order.
   */
  public static final int[] primaryAttrs = {2130969047, 2130969415};

  public static final int[] secondaryAttrs = {2130969295, 2130969296};
}
