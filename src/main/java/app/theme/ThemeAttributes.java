/*
 * Holds one public static array of eighteen consecutive, ascending int ids. The final modifier
 * fixes only the array reference, so any caller can still overwrite its elements.
 */
package app.theme;

public final class ThemeAttributes {
    public static final int[] attrIds = {
            2130968708,
            2130968709,
            2130968710,
            2130968711,
            2130968712,
            2130968713,
            2130968714,
            2130968715,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968724,
            2130968725
    };
}
