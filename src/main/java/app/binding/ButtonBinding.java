/*
 * Binding with no named views; component and root go to PlainBinding.
 */
package app.binding;

public class ButtonBinding extends PlainBinding {
    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
