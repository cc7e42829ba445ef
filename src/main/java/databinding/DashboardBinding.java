package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the dashboard's layout bindings: their layouts hold views and includes only, no
 * variables or expressions, so there is nothing to execute.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    protected DashboardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** Maps the views of {@code root} into slots: the root, tagged containers, includes and id'd views. */
    protected static Object[] map(DataBindingComponent component, View root, int slots, IncludedLayouts includes, int... ids) {
        SparseIntArray withIds = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) withIds.put(ids[i], slots - ids.length + i);
        return mapBindings(component, root, slots, includes, withIds);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
