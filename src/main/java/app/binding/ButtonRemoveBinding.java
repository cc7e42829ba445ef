/*
 * Root-only binding whose constructor passes its arguments straight to PlainBinding.
 */
package app.binding;

public class ButtonRemoveBinding extends PlainBinding {
    public ButtonRemoveBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
