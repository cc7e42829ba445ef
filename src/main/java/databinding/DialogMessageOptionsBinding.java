package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;

/** Binds dialog_message_options: the copy, delete and cancel buttons. */
public class DialogMessageOptionsBinding extends DialogBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_copy, 1);
        sViewsWithIds.put(R.id.btn_delete, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }
    // views
    public final Button btnCopy;
    public final Button btnDelete;
    public final Button btnCancel;

    public DialogMessageOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogMessageOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnCopy = (Button) bindings[1];
        this.btnDelete = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
