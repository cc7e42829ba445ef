/*
 * Binds a CardView root holding a single included pages_bottom_navigation_content layout, exposed
 * through the navigation field. Construction maps two slots: 0 is the card and 1 is the included
 * binding. The child is registered before anything is invalidated. Each rebind, pending check and
 * invalidation on this binding is also forwarded to navigation, so the card and its navigation
 * content stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import resources.R;

public class CardNavigationBinding extends CardContainerBinding  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for two slots. The include sits in slot 0, the card, and its binding
        // is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
            , new String[] {"pages_bottom_navigation_content"}
            , new int[] {1}
            , new int[] {R.layout.pages_bottom_navigation_content});
        sViewsWithIds = null;
    }

    /**
     * Initially all ones, so the binding counts as pending before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public CardNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With one local field, invalidateAll() uses 1 << 1 = 0x2.
        super(bindingComponent, root, 1
            , (PageNavigationBindingBase) bindings[1]
            , (CardView) bindings[0]
            );
        // The child is registered before invalidateAll(), because that call reaches into
        // navigation.
        setContainedBinding(navigation);
        // Removes the tag mapBindings used on the card view.
        this.card.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Pushes any pending work of the included binding through in the same frame as this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(navigation);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flag at zero, a dirty child keeps the whole binding pending.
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
        // Invalidates the included binding before requestRebind().
        navigation.invalidateAll();
        requestRebind();
    }

    
}
