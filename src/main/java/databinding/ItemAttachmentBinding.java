/*
 * Holds one attachment row: a text view showing the bound AttachmentItem's name, and a delete
 * button. The public constructor maps three slots with only btn_delete found by id, in slot 2, and
 * the private constructor keeps slot 1 as the name view. setItem, also reached through setVariable
 * for BR.item, stores the item and marks bit 0x1. executeBindings checks that bit before it reads
 * the name.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanmenia.app.BR;
import com.lanmenia.app.R;
import com.lanmenia.app.chat.attachment.model.AttachmentItem;

/** Binds item_attachment: the item variable's name in slot 1, and the delete button in slot 2. */
public class ItemAttachmentBinding extends AppBinding {
    private final TextView mboundView1;
    public final Button btnDelete;
    private AttachmentItem mItem;

    public ItemAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds(2, R.id.btn_delete)));
    }
    private ItemAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView1 = (TextView) bindings[1];
        // Only btn_delete is in the id table; the name view's tag is cleared once the view is held
        // here.
        this.mboundView1.setTag(null);
        this.btnDelete = (Button) bindings[2];
    }

    public void setItem(AttachmentItem item) {
        this.mItem = item;
        variableChanged(0x1L, BR.item);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item != variableId) {
            return false;
        }
        setItem((AttachmentItem) variable);
        return true;
    }

    @Override
    protected void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            // A null item writes null text instead of calling getName(); otherwise the name is
            // read again at each pass with bit 0x1 set.
            TextViewBindingAdapter.setText(this.mboundView1, mItem != null ? mItem.getName() : null);
        }
    }
}
