package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view is itself the root, so one slot suffices and no id map is needed.
 */
public class ImageDynamicBinding extends ImageItemBindingBase {

    public ImageDynamicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ImageDynamicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[0]
            );
        this.icon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
