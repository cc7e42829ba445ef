/*
 * Binds only the root, forwarding component and root to PlainBinding unchanged.
 */
package app.binding;

public class DialogDatePickerBigBinding extends PlainBinding {
    public DialogDatePickerBigBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
