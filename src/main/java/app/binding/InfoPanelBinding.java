/*
 * Binds an info panel with a LinearLayout root, a hint, a subtitle, an info text and two
 * label/value rows. The views are handed to SupportInfoBinding. mapBindings fills ten slots, and
 * the constructor casts them in the superclass's order, tags the root and invalidates. No values
 * are bound, so a rebind only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import resources.R;

public class InfoPanelBinding extends SupportInfoBinding  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Assigns slots 1 to 9 by ID. Slot 0 is the root, so mapBindings is sized 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hintLabel, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.infoText, 3);
        sViewsWithIds.put(R.id.firstRow, 4);
        sViewsWithIds.put(R.id.firstRowLabel, 5);
        sViewsWithIds.put(R.id.firstRowValue, 6);
        sViewsWithIds.put(R.id.secondRow, 7);
        sViewsWithIds.put(R.id.secondRowLabel, 8);
        sViewsWithIds.put(R.id.secondRowValue, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit set at construction, so the binding is pending until its first rebind.
     */
    private long mDirtyFlags = -1L;

    public InfoPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InfoPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the superclass's, not the slots'. infoText from slot 3 comes first, the rows
        // use slots 4 to 9, then subtitle (slot 2) and hintLabel (slot 1) come last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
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
            // The flag is read under the same lock that invalidateAll() and executeBindings() write it with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 << 0, the marker bit for a binding with zero local fields.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings() to run later instead of running it here.
        requestRebind();
    }

    
}
