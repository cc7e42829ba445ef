/*
 * Stores six views of an item layout, among them a label, an image, a container, a detail text and
 * a separator, as public final fields. They are set once from the constructor's arguments after
 * PlainBinding is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemBindingBase extends PlainBinding {
    // views
    public final View view;
    public final TextView label;
    public final ImageView image;
    public final LinearLayout container;
    public final TextView detail;
    public final View separator;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View view
        , TextView label
        , ImageView image
        , LinearLayout container
        , TextView detail
        , View separator
        ) {
        // The local field count goes to PlainBinding unchanged, and every view field is assigned
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.label = label;
        this.image = image;
        this.container = container;
        this.detail = detail;
        this.separator = separator;
    }

}
