/*
 * Builds a settings row binding by mapping the root and six id-tagged views into one array, then
 * handing slots 1 to 6 to the superclass constructor in a fixed order of types.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import resources.R;

/**
 * Binds a LinearLayout root in slot 0 and the six item views in slots 1 to 6.
 */
public class SettingsItemBinding extends ItemBindingBase {

    /**
     * Slots start at 1 because mapBindings puts the root in slot 0, so the highest slot, 6, sets
     * the array size.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.detail, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slot 0 for the root plus slots 1 to 6 from sViewsWithIds; each new id
        // needs both a put and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[6]
            );
        ((View) bindings[0]).setTag(null);

        // The root's tag was cleared just before, so setRootTag can store this binding on the root
        // view.
        setRootTag(root);
        // Schedules the first binding pass once every view field is set.
        invalidateAll();
    }
}
