/*
 * Binds the root alone through PlainBinding, passing component and root unchanged.
 */
package app.binding;

public class DialogTimePickerBigBinding extends PlainBinding {
    public DialogTimePickerBigBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
