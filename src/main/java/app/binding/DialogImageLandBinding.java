/*
 * Root-only binding that forwards its two constructor arguments to PlainBinding.
 */
package app.binding;

public class DialogImageLandBinding extends PlainBinding {
    public DialogImageLandBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
