/*
 * Exposes one Android string resource id from R as a constant.
 */
package resources;

public abstract class StringResources {
    public static final int id = R.string.generic_enum_item;
}
