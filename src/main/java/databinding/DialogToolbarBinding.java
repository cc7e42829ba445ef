/*
 * Holds the two views of a dialog's toolbar layout and writes a title string into its text view.
 * The public constructor maps the root's views into a three-slot array. The private one keeps slot
 * 1 as the title view and slot 2 as the close button. setTitle, also reached through setVariable,
 * stores the title and marks bit 0x1, which executeBindings checks before writing the text.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanmenia.app.BR;
import com.lanmenia.app.R;

/** Binds dialog_toolbar: the title variable shown in slot 1, and the close button in slot 2. */
public class DialogToolbarBinding extends AppBinding {
    private final TextView mboundView1;
    public final Button btnClose;
    private String mTitle;

    public DialogToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds(2, R.id.btn_close)));
    }
    private DialogToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView1 = (TextView) bindings[1];
        // Only btn_close is in the id table, so the title view is not found by id; its tag is
        // cleared once the view is held here.
        this.mboundView1.setTag(null);
        this.btnClose = (Button) bindings[2];
    }

    public void setTitle(String title) {
        this.mTitle = title;
        variableChanged(0x1L, BR.title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, so the caller can tell it was not handled; a
        // non-String value under BR.title fails the cast.
        if (BR.title != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }

    @Override
    protected void executeBindings(long dirtyFlags) {
        // Only bit 0x1, the one setTitle marks, writes the text; a null title is passed on as
        // null.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
    }
}
