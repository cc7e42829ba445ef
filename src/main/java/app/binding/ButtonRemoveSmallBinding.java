/*
 * Binds the root alone; PlainBinding takes both constructor arguments unchanged.
 */
package app.binding;

public class ButtonRemoveSmallBinding extends PlainBinding {
    public ButtonRemoveSmallBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
