package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import resources.R;

public abstract class RadioBindingBase extends PlainBinding {
    // views
    public final RadioButton radio;

    protected RadioBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radio
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
    }

    /**
     * Inflates radio_button with no parent, so the view is not attached and gets no layout params
     * from a parent.
     */
    public static RadioBindingBase inflate(LayoutInflater inflater
    ) {
        return RadioBindingBase.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RadioBindingBase inflate(LayoutInflater inflater, Object component) {
        // The cast holds only while radio_button maps to a RadioBindingBase subclass.
        return (RadioBindingBase) inflateInternal(inflater, R.layout.radio_button, null, false, component);
    }

}
