/*
 * Binds a CardView root that includes one layout, pages_bottom_navigation_content, whose binding
 * becomes the navigation child. The constructor maps two slots, registers the child and
 * invalidates both. Each of executeBindings(), hasPendingBindings() and invalidateAll() first
 * handles this binding's own flag and then passes the same call to the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import resources.R;

public class CardContentBinding extends CardContainerBinding  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are two slots. setIncludes(0, ...) places the include directly inside the root
        // (slot 0) and puts its binding in slot 1, which is cast to PageNavigationBindingBase
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"pages_bottom_navigation_content"}
            , new int[] {1}
            , new int[] {R.layout.pages_bottom_navigation_content});
        sViewsWithIds = null;
    }

    /**
     * All bits set means pending until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, so the marker bit set in invalidateAll() is 1 << 1 = 0x2.
        super(bindingComponent, root, 1
            , (PageNavigationBindingBase) bindings[1]
            , (CardView) bindings[0]
            );
        // Must run before invalidateAll() below, which calls into navigation.
        setContainedBinding(navigation);
        // Clears the tag on the card that mapBindings used to locate it.
        this.card.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child is bound in the same pass, right after this binding's flag is cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(navigation);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the child has work, for example after navigation.invalidateAll()
        // was called on it alone.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, before requestRebind().
        navigation.invalidateAll();
        requestRebind();
    }

    
}
