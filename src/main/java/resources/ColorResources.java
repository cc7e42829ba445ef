/*
 * Exposes one Android color resource id from R as a constant.
 */
package resources;

public abstract class ColorResources {
    public static final int id = R.color.generic_green;
}
