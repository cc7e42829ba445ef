/*
 * Binds a radio row with a ConstraintLayout root holding a RadioButton, a title and a subtitle.
 * The views go to RadioTextBindingBase. Four slots are mapped, the root tag is set and a rebind is
 * scheduled. Rebinding only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import resources.R;

public class RadioTextBinding extends RadioTextBindingBase  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 to 3 by ID. The root in slot 0 makes 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioButton, 1);
        sViewsWithIds.put(R.id.radioSubtitle, 2);
        sViewsWithIds.put(R.id.radioTitle, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits set, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public RadioTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class order: the radio (slot 1), then the title (slot 3), then the subtitle (slot
        // 2).
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Zero local fields, so the marker is 1 << 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
}
