/*
 * Binds the root alone by forwarding its two arguments to PlainBinding.
 */
package app.binding;

public class ButtonActionBinding extends PlainBinding {
    public ButtonActionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
