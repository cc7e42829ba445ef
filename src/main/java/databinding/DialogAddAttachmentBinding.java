/*
 * Holds the views and included bindings of the attachment dialog and passes the view model down to
 * them. Setting the view model marks bit 0x1. The next executeBindings then hands it to the four
 * option rows and sets the gallery and camera listeners. Bit 0x2 has no setter, so labels are
 * bound only when invalidateAll sets every flag. The five included bindings go to AppBinding,
 * which runs, checks and invalidates them along with this one.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmenia.app.BR;
import com.lanmenia.app.R;
import com.lanmenia.app.chat.attachment.AddAttachmentViewModel;

import java.util.Arrays;

/**
 * Binds dialog_add_attachment: the toolbar in slot 1, the included option rows file, contact,
 * location and scanner in slots 2 to 5, and the gallery and camera rows in slots 6 and 7. Setting
 * the viewModel wires every row's click to viewModel.onAttachmentOptionClick.
 */
public class DialogAddAttachmentBinding extends AppBinding {
    /**
     * setIncludes(0, ...) places the five included layouts inside the root view in slot 0, filling
     * slots 1 to 5.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    static {
        int option = R.layout.dialog_attachment_option;
        String optionName = "dialog_attachment_option";
        sIncludes.setIncludes(0
            , new String[] {"dialog_toolbar", optionName, optionName, optionName, optionName}
            , new int[] {1, 2, 3, 4, 5}
            , new int[] {R.layout.dialog_toolbar, option, option, option, option});
    }
    public final DialogToolbarBinding toolbar;
    public final DialogAttachmentOptionBinding fileOption;
    public final DialogAttachmentOptionBinding contactOption;
    public final DialogAttachmentOptionBinding locationOption;
    public final DialogAttachmentOptionBinding scannerOption;
    public final View llGallery;
    public final View llCamera;
    private AddAttachmentViewModel mViewModel;

    public DialogAddAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-element array, and viewsWithIds puts ll_gallery in slot 6 and
        // ll_camera in slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewsWithIds(6, R.id.ll_gallery, R.id.ll_camera)));
    }
    private DialogAddAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 (the end index 6 is exclusive) hold the toolbar and the four option
        // bindings, copied into a ViewDataBinding array for AppBinding.
        super(bindingComponent, root, Arrays.copyOfRange(bindings, 1, 6, ViewDataBinding[].class));
        this.toolbar = (DialogToolbarBinding) bindings[1];
        this.fileOption = (DialogAttachmentOptionBinding) bindings[2];
        this.contactOption = (DialogAttachmentOptionBinding) bindings[3];
        this.locationOption = (DialogAttachmentOptionBinding) bindings[4];
        this.scannerOption = (DialogAttachmentOptionBinding) bindings[5];
        this.llGallery = (View) bindings[6];
        this.llCamera = (View) bindings[7];
    }

    public void setViewModel(AddAttachmentViewModel viewModel) {
        this.mViewModel = viewModel;
        // Marks bit 0x1, notifies BR.viewModel observers and requests a rebind.
        variableChanged(0x1L, BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable here, and any other id is refused with false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AddAttachmentViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings(long dirtyFlags) {
        // Kept in the same order as the labels array below: file, contact, location, scanner.
        DialogAttachmentOptionBinding[] options = {fileOption, contactOption, locationOption, scannerOption};
        if ((dirtyFlags & 0x1L) != 0) {
            for (DialogAttachmentOptionBinding option : options) {
                // The toolbar binding is not given the view model.
                option.setViewModel(mViewModel);
            }
            this.llCamera.setOnClickListener(onAttachmentOptionClick(mViewModel));
            this.llGallery.setOnClickListener(onAttachmentOptionClick(mViewModel));
        }
        // The labels are constants, bound when everything is invalid.
        if ((dirtyFlags & 0x2L) != 0) {
            // labels[i] names options[i], so both arrays must keep the same order and length.
            int[] labels = {R.string.attachment_file_chat, R.string.attachment_contact_chat, R.string.attachment_location_chat, R.string.attachment_scanner_chat};
            for (int i = 0; i < options.length; i++) {
                options[i].setLabel(getRoot().getResources().getString(labels[i]));
            }
        }
    }

    /** The listener of @{viewModel::onAttachmentOptionClick}: none while viewModel is null. */
    static View.OnClickListener onAttachmentOptionClick(AddAttachmentViewModel viewModel) {
        // The method reference binds the view model passed in, so a new one takes effect only
        // after the next rebind.
        return viewModel == null ? null : viewModel::onAttachmentOptionClick;
    }
}
