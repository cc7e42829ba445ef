/*
 * Holds a radio row's RadioButton, title and subtitle as public final fields. It also provides
 * bind() factories that attach a binding to an already inflated radio_button_desc view. The
 * one-argument bind() fills in the default component.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import resources.R;

public abstract class RadioTextBindingBase extends PlainBinding {
    // views
    public final RadioButton radio;
    public final TextView title;
    public final TextView subtitle;

    protected RadioTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radio
        , TextView title
        , TextView subtitle
        ) {
        // The superclass is built first, then the three view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Binds an already inflated view, passing the default component.
     */
    public static RadioTextBindingBase bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is passed on to the binding unchanged.
     */
    public static RadioTextBindingBase bind(View root, Object component) {
        // The cast relies on radio_button_desc producing a RadioTextBindingBase subclass.
        return (RadioTextBindingBase)androidx.databinding.ViewDataBinding.bind(component, root, R.layout.radio_button_desc);
    }
}
