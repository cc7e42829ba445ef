/*
 * Only the root view is bound, via PlainBinding's two-argument constructor.
 */
package app.binding;

public class EditTextGenericBinding extends PlainBinding {
    public EditTextGenericBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
