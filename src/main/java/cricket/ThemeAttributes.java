/*
 * Holds single-attribute id arrays for theme lookups, with each Alt array repeating the id of its
 * partner.
 */
package cricket;

public abstract class ThemeAttributes {
    public static final int[] attrsPrimary = new int[]{2130969245};

    public static final int[] attrsPrimaryAlt = new int[]{2130969245};

    public static final int[] attrsSecondary = new int[] {2130969563};

    public static final int[] attrsSecondaryAlt = new int[] {2130969563};
}
