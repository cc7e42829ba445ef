/*
 * Declares no views and forwards component and root to PlainBinding.
 */
package app.binding;

public class ChooserBinding extends PlainBinding {
    public ChooserBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
