/*
 * Holds the icon of an image item layout and offers inflate() factories for
 * R.layout.image_dynamic. The short overload fills in the default binding component and delegates
 * to the long one. The long one inflates through inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import resources.R;

public abstract class ImageItemBindingBase extends PlainBinding {
    // views
    public final AppCompatImageView icon;

    protected ImageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    /**
     * Uses DataBindingUtil's default component. The parent and attach behaviour follow
     * LayoutInflater: with attachToRoot true, the new view is added to root.
     */
    public static ImageItemBindingBase inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot) {
        return ImageItemBindingBase.inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ImageItemBindingBase inflate(LayoutInflater inflater
        , ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while image_dynamic maps to an ImageItemBindingBase subclass.
        return (ImageItemBindingBase) inflateInternal(inflater, R.layout.image_dynamic,
                root, attachToRoot, component);
    }

}
