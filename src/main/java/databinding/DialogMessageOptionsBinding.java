/*
 * Finds the three buttons of the message options dialog once, at construction. With no variables
 * or includes, its binding passes change nothing.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;

/** Binds dialog_message_options: the copy, delete and cancel buttons in slots 1 to 3. */
public class DialogMessageOptionsBinding extends AppBinding {
    public final Button btnCopy;
    public final Button btnDelete;
    public final Button btnCancel;

    public DialogMessageOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, then btn_copy, btn_delete and btn_cancel in 1 to 3, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds(1, R.id.btn_copy, R.id.btn_delete, R.id.btn_cancel)));
    }
    private DialogMessageOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Casts to android.widget.Button, so these views must be framework buttons or subclasses
        // of them.
        this.btnCopy = (Button) bindings[1];
        this.btnDelete = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
    }
}
