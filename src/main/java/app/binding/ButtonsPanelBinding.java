/*
 * Binds a panel of eight buttons under a LinearLayout root. The button views go to
 * ButtonGroupBinding, and the root is kept here as a private field. The public constructor walks
 * the view tree once into a nine-slot array. The private constructor then casts each slot,
 * registers the root tag and calls invalidateAll(). No variables or expressions are bound, so a
 * rebind only clears mDirtyFlags and nothing else changes on screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import resources.R;

public class ButtonsPanelBinding extends ButtonGroupBinding  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each button ID to its slot in the bindings array. Slot 0 is always the root, so the
     * buttons take slots 1 to 8 and mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstButton, 1);
        sViewsWithIds.put(R.id.secondButton, 2);
        sViewsWithIds.put(R.id.thirdButton, 3);
        sViewsWithIds.put(R.id.fourthButton, 4);
        sViewsWithIds.put(R.id.fifthButton, 5);
        sViewsWithIds.put(R.id.sixthButton, 6);
        sViewsWithIds.put(R.id.seventhButton, 7);
        sViewsWithIds.put(R.id.eighthButton, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() reports work from construction until the
     * first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ButtonsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ButtonsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example,
        // bindings[5] holds the fifthButton view but is passed third, so moving a cast here
        // changes which button a field holds.
        super(bindingComponent, root, 0
            , (com.lanmenia.ui.Button) bindings[1]
            , (com.lanmenia.ui.Button) bindings[2]
            , (com.lanmenia.ui.Button) bindings[5]
            , (com.lanmenia.ui.Button) bindings[6]
            , (com.lanmenia.ui.Button) bindings[3]
            , (com.lanmenia.ui.Button) bindings[4]
            , (com.lanmenia.ui.Button) bindings[7]
            , (com.lanmenia.ui.Button) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root, so the view keeps no layout tag
        // text.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field is set, because it schedules a rebind of this binding.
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
            // 0x1 is 1 << 0 for zero local fields. hasPendingBindings() reports pending work until executeBindings() zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
}
