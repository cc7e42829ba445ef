/*
 * Binds a header layout with a ConstraintLayout root, handing its icon, divider, container and
 * label to HeaderBindingBase. One mapBindings pass fills five slots, with slot 0 as the root. The
 * constructor then tags the root and schedules a rebind. Nothing is bound from variables, so
 * executeBindings() only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import resources.R;

public class ConstraintHeaderBinding extends HeaderBindingBase  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps IDs to slots 1 to 4. With the root in slot 0, this gives the 5 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.headerDivider, 2);
        sViewsWithIds.put(R.id.headerIcon, 3);
        sViewsWithIds.put(R.id.headerLabel, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding reports pending work until executeBindings() has run once.
     */
    private long mDirtyFlags = -1L;

    public ConstraintHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConstraintHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in HeaderBindingBase's order: icon (slot 3), divider (2), container
        // (1), label (4). This differs from the ID table order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (View) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after the fields are assigned, since it starts a rebind.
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
            // 0x1 is 1 << 0 for zero local fields. It stays set until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
}
