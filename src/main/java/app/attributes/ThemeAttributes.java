/*
 * Holds one shared array of twelve integer ids in the order listed; the abstract class declares
 * nothing else.
 */
package app.attributes;

public abstract class ThemeAttributes {

    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130968991,
            2130968992,
            2130968993,
            2130968994,
            2130968995,
            2130969135,
            2130969403,
            2130969447,
            2130969454
    };
}
