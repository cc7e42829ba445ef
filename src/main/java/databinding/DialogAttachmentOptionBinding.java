/*
 * Binds one attachment option row whose root is itself a TextView. setLabel and setViewModel each
 * store a value and mark one dirty bit, and executeBindings applies only the marked parts. The
 * parent DialogAddAttachmentBinding calls both setters on each of its four rows.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanmenia.app.BR;
import com.lanmenia.app.chat.attachment.AddAttachmentViewModel;

/**
 * Binds dialog_attachment_option, one attachment source row: the label variable as its text and
 * its click to viewModel.onAttachmentOptionClick. The row's id comes from its include.
 */
public class DialogAttachmentOptionBinding extends AppBinding {
    private final TextView mboundView0;
    private String mLabel;
    private AddAttachmentViewModel mViewModel;

    public DialogAttachmentOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root must be a TextView, or this cast throws.
        this.mboundView0 = (TextView) root;
    }

    public void setLabel(String label) {
        this.mLabel = label;
        // Bit 0x1 drives the text and bit 0x2 the click listener. The first pass after
        // construction has all bits set, so it applies both.
        variableChanged(0x1L, BR.label);
    }

    public void setViewModel(AddAttachmentViewModel viewModel) {
        this.mViewModel = viewModel;
        variableChanged(0x2L, BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for label and viewModel.
        if (BR.label == variableId) {
            setLabel((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AddAttachmentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Reuses the parent's helper, so a null view model leaves the row with no listener.
            this.mboundView0.setOnClickListener(DialogAddAttachmentBinding.onAttachmentOptionClick(mViewModel));
        }
    }
}
