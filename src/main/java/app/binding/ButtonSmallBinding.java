/*
 * No view fields here: component and root are handed to PlainBinding.
 */
package app.binding;

public class ButtonSmallBinding extends PlainBinding {
    public ButtonSmallBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
