/*
 * Holds the views of an input field layout: a floating hint, the TextInputLayout, its EditText and
 * an error text. The static table gives each of those four ids its slot, 1 to 4, so mapBindings
 * fills a five-slot array that the private constructor reads back by the same indices. The binding
 * has no variables; once the fields are set it ties itself to the root and invalidates.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import resources.R;

/**
 * Binds the edittext layout of com.lanmenia.ui.EditText: a LinearLayout root in slot 0, the
 * floating hint, the input layout with its field, and the error text in slots 1 to 4.
 */
public class EditTextBinding extends app.binding.PlainBinding {
    // views
    public final android.widget.EditText edit;
    public final TextInputLayout inputLayout;
    public final TextView hint;
    public final TextView errorText;

    /**
     * These slot numbers must match the indices the private constructor casts; changing one
     * without the other hands a field the wrong view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint, 1);
        sViewsWithIds.put(R.id.inputLayout, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.errorText, 4);
    }

    public EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.hint = (TextView) bindings[1];
        this.inputLayout = (TextInputLayout) bindings[2];
        this.edit = (android.widget.EditText) bindings[3];
        this.errorText = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);

        // The root in slot 0 has its tag cleared just above, and setRootTag then ties this binding
        // to that root; invalidateAll comes last, after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates R.layout.edittext through the base class and attaches to root only when
     * attachToRoot is true; the null is the binding component.
     */
    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.edittext, root, attachToRoot, null);
    }
}
