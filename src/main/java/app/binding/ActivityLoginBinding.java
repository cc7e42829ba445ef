/*
 * Binds only the root view, passing component and root to PlainBinding.
 */
package app.binding;

public class ActivityLoginBinding extends PlainBinding {
    public ActivityLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
