/*
 * Root-only binding: both constructor arguments go unchanged to the PlainBinding constructor.
 */
package app.binding;

public class ActivityLoginLandSw600dpBinding extends PlainBinding {
    public ActivityLoginLandSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
