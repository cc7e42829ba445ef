package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the app's generated bindings share: dirty flags (all set until the first binding), the
 * included bindings that run, wait and invalidate with this one, and the variable setters' tail.
 */
public abstract class AppBinding extends ViewDataBinding {
    private long mDirtyFlags = -1L;
    private final ViewDataBinding[] includes;

    protected AppBinding(DataBindingComponent bindingComponent, View root, ViewDataBinding... includes) {
        super(bindingComponent, root, 0);
        this.includes = includes;
        for (ViewDataBinding include : includes) setContainedBinding(include);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views with ids, in the slots from firstSlot on, as mapBindings reads them. */
    protected static SparseIntArray viewsWithIds(int firstSlot, int... ids) {
        SparseIntArray viewsWithIds = new SparseIntArray();
        for (int i = 0; i < ids.length; i++) viewsWithIds.put(ids[i], firstSlot + i);
        return viewsWithIds;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindings(dirtyFlags);
        for (ViewDataBinding include : includes) executeBindingsOn(include);
    }

    /** Runs the layout's expressions whose inputs the flags mark changed. */
    protected void executeBindings(long dirtyFlags) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        for (ViewDataBinding include : includes) if (include.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = -1L;
        }
        for (ViewDataBinding include : includes) include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void variableChanged(long flag, int brId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(brId);
        super.requestRebind();
    }
}
