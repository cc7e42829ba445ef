/*
 * Binds a page navigation layout with a RelativeLayout root holding two cards, previous and next
 * image buttons, a dots container, a page indicator and an action button. The views go to
 * PageNavigationBindingBase. mapBindings fills nine slots, and the constructor casts them, tags
 * the root and invalidates. executeBindings() only clears the dirty flag, because no expressions
 * are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lanmenia.ui.Button;
import com.lanmenia.ui.PageIndicator;

import resources.R;

public class PageNavigationBinding extends PageNavigationBindingBase  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * IDs take slots 1 to 8 in table order. Slot 0 is the root, which gives the 9 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondCard, 1);
        sViewsWithIds.put(R.id.navigationLayout, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.firstCard, 6);
        sViewsWithIds.put(R.id.dotsContainer, 7);
        sViewsWithIds.put(R.id.previousButton, 8);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    /**
     * All bits set, so the binding reports pending until first bound.
     */
    private long mDirtyFlags = -1L;

    public PageNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order. The indicator comes first from slot 5,
        // previousButton from slot 8, and secondCard from slot 1. Slot order and argument order
        // differ throughout, so each cast must be checked against the table above.
        super(bindingComponent, root, 0
            , (PageIndicator) bindings[5]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (CardView) bindings[6]
            , (CardView) bindings[1]
            , (Button) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag mapBindings read from the root.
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
            // 1 << 0 for zero local fields.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    
}
