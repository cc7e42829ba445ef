/*
 * Binds a stop row by mapping its root and four id-tagged views into a five-slot array and keeping
 * the four as final fields. Unlike the root-only subclasses, it calls PlainBinding's
 * three-argument constructor and does its own tag clearing, root tagging and invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmenia.app.R;

/**
 * Binds a LinearLayout root in slot 0, the icon in slot 1, the lines above and below it in
 * slots 2 and 3 and the address in slot 4.
 */
public class StopItemBinding extends PlainBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Numbering starts at 1 because mapBindings puts the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.topLine, 2);
        sViewsWithIds.put(R.id.bottomLine, 3);
        sViewsWithIds.put(R.id.address, 4);
    }
    // views
    public final ImageView icon;
    public final View topLine;
    public final View bottomLine;
    public final TextView address;

    public StopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root's slot 0 and the four slots in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StopItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout observes nothing, matching PlainBinding's onFieldChange,
        // which always returns false.
        super(bindingComponent, root, 0);
        // Each cast follows sViewsWithIds; a view of another type under one of these ids would
        // throw ClassCastException here.
        this.icon = (ImageView) bindings[1];
        this.topLine = (View) bindings[2];
        this.bottomLine = (View) bindings[3];
        this.address = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);

        // PlainBinding's invalidateAll sets the dirty flag to 1 and requests a rebind; its
        // executeBindings only clears the flag, so hasPendingBindings turns false after that pass.
        setRootTag(root);
        invalidateAll();
    }
}
