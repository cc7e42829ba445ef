package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;

/** Binds dialog_location_settings: the settings and cancel buttons. */
public class DialogLocationSettingsBinding extends DialogBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_settings, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
    }
    // views
    public final Button btnSettings;
    public final Button btnCancel;

    public DialogLocationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogLocationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.btnSettings = (Button) bindings[1];
        this.btnCancel = (Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
