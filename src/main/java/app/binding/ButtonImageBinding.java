/*
 * Forwards component and root to PlainBinding and declares no view fields.
 */
package app.binding;

public class ButtonImageBinding extends PlainBinding {
    public ButtonImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
