/*
 * Holds one shared static int array with a single fixed entry.
 */
package theme;

public abstract class AttributeIds {
    public static final int[] attributes = {16842948};
}
