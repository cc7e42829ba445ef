package databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.BR;
import com.lanmenia.app.R;
import com.lanmenia.app.chat.attachment.AddAttachmentViewModel;

/**
 * Binds dialog_add_attachment: the toolbar in slot 1, the included option rows file, contact,
 * location and scanner in slots 2 to 5, and the gallery and camera rows in slots 6 and 7. Setting
 * the viewModel wires every row's click to viewModel.onAttachmentOptionClick.
 */
public class DialogAddAttachmentBinding extends DialogBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"dialog_toolbar", "dialog_attachment_option", "dialog_attachment_option", "dialog_attachment_option", "dialog_attachment_option"}
            , new int[] {1, 2, 3, 4, 5}
            , new int[] {R.layout.dialog_toolbar, R.layout.dialog_attachment_option, R.layout.dialog_attachment_option, R.layout.dialog_attachment_option, R.layout.dialog_attachment_option});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_gallery, 6);
        sViewsWithIds.put(R.id.ll_camera, 7);
    }
    // views
    public final DialogToolbarBinding toolbar;
    public final DialogAttachmentOptionBinding fileOption;
    public final DialogAttachmentOptionBinding contactOption;
    public final DialogAttachmentOptionBinding locationOption;
    public final DialogAttachmentOptionBinding scannerOption;
    public final View llGallery;
    public final View llCamera;
    // variables
    private AddAttachmentViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnAttachmentOptionClick;

    public DialogAddAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogAddAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbar = (DialogToolbarBinding) bindings[1];
        this.fileOption = (DialogAttachmentOptionBinding) bindings[2];
        this.contactOption = (DialogAttachmentOptionBinding) bindings[3];
        this.locationOption = (DialogAttachmentOptionBinding) bindings[4];
        this.scannerOption = (DialogAttachmentOptionBinding) bindings[5];
        this.llGallery = (View) bindings[6];
        this.llCamera = (View) bindings[7];
        setContainedBinding(this.toolbar);
        setContainedBinding(this.fileOption);
        setContainedBinding(this.contactOption);
        setContainedBinding(this.locationOption);
        setContainedBinding(this.scannerOption);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AddAttachmentViewModel viewModel) {
        this.mViewModel = viewModel;
        variableChanged(0x1L, BR.viewModel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AddAttachmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return super.hasPendingBindings() || toolbar.hasPendingBindings() || fileOption.hasPendingBindings()
            || contactOption.hasPendingBindings() || locationOption.hasPendingBindings() || scannerOption.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        toolbar.invalidateAll();
        fileOption.invalidateAll();
        contactOption.invalidateAll();
        locationOption.invalidateAll();
        scannerOption.invalidateAll();
        super.invalidateAll();
    }

    @Override
    protected void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            if (mViewModelOnAttachmentOptionClick == null) {
                mViewModelOnAttachmentOptionClick = new OnClickListenerImpl();
            }
            OnClickListenerImpl click = mViewModelOnAttachmentOptionClick.setValue(mViewModel);
            this.fileOption.setViewModel(mViewModel);
            this.contactOption.setViewModel(mViewModel);
            this.locationOption.setViewModel(mViewModel);
            this.scannerOption.setViewModel(mViewModel);
            this.llCamera.setOnClickListener(click);
            this.llGallery.setOnClickListener(click);
        }
        // The labels are constant: bound when everything is invalid.
        if ((dirtyFlags & 0x2L) != 0) {
            Resources resources = getRoot().getResources();
            this.fileOption.setLabel(resources.getString(R.string.attachment_file_chat));
            this.contactOption.setLabel(resources.getString(R.string.attachment_contact_chat));
            this.locationOption.setLabel(resources.getString(R.string.attachment_location_chat));
            this.scannerOption.setLabel(resources.getString(R.string.attachment_scanner_chat));
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(fileOption);
        executeBindingsOn(contactOption);
        executeBindingsOn(locationOption);
        executeBindingsOn(scannerOption);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddAttachmentViewModel value;

        public OnClickListenerImpl setValue(AddAttachmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onAttachmentOptionClick(arg0);
        }
    }
}
