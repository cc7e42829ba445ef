/*
 * Holds a logo header's icon and text views as public final fields, set once in the constructor
 * after PlainBinding is built.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class LogoHeaderBindingBase extends PlainBinding {
    // views
    public final AppCompatImageView icon;
    public final TextView text;

    protected LogoHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , TextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
    }

}
