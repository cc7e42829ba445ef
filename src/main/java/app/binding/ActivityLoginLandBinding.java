/*
 * Adds no views of its own; PlainBinding receives the component and root.
 */
package app.binding;

public class ActivityLoginLandBinding extends PlainBinding {
    public ActivityLoginLandBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
