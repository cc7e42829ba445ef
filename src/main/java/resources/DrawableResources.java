/*
 * Exposes one Android drawable resource id from R as a constant.
 */
package resources;

public abstract class DrawableResources {
    public static final int id = R.drawable.ripple_oval_white;
}
