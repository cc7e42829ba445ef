/*
 * Holds the four views of a header layout as public final fields, each set once in the
 * constructor. Subclasses map the layout and pass the views in, and the local field count goes
 * straight to PlainBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class HeaderBindingBase extends PlainBinding {
    // views
    public final AppCompatImageView icon;
    public final View divider;
    public final LinearLayout container;
    public final TextView label;

    protected HeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , View divider
        , LinearLayout container
        , TextView label
        ) {
        // The superclass is built first, and only then are the view references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.container = container;
        this.label = label;
    }

}
