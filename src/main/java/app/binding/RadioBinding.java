/*
 * Binds a layout whose root is itself a RadioButton. The single mapped slot is passed to
 * RadioBindingBase as the radio field. The constructor tags the root and invalidates, and
 * rebinding only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

public class RadioBinding extends RadioBindingBase  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Null because the only view is the root, which needs no ID entry.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits set, so the binding is pending until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public RadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough: slot 0 is the root RadioButton.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[0]
            );
        // The radio field and the root are the same view, so this clears the tag mapBindings read
        // from the root.
        this.radio.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The zero-field marker is 1 << 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
}
