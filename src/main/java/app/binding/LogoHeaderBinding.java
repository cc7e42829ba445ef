/*
 * Binds an app logo header made of an icon and a text under a LinearLayout root. The views go to
 * LogoHeaderBindingBase. Three slots are mapped, the root tag is set and a rebind is scheduled.
 * Rebinding only clears the dirty flag, since nothing is bound from variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import resources.R;

public class LogoHeaderBinding extends LogoHeaderBindingBase  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 and 2 hold the icon and the text. Slot 0 is the root, so mapBindings takes 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoIcon, 1);
        sViewsWithIds.put(R.id.logoText, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * Set to all ones, so the binding is pending until its first rebind.
     */
    private long mDirtyFlags = -1L;

    public LogoHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogoHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon (slot 1) and the text (slot 2) are passed in slot order here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root.
        this.rootLayout.setTag(null);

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
            // 0x1 is the marker for zero local fields. Any nonzero value makes
            // hasPendingBindings() true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
}
