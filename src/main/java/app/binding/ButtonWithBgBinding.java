/*
 * Binds only the root view by delegating construction to PlainBinding.
 */
package app.binding;

public class ButtonWithBgBinding extends PlainBinding {
    public ButtonWithBgBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
