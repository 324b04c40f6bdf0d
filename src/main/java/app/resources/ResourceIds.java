/*
 * Holds a one-entry static array of resource identifiers, filled once when the class loads.
 */
package app.resources;

public abstract class ResourceIds {
  public static final int[] ids;

  static {
    ids =
        new int[] {
          2130969656,
        };
  }
}
