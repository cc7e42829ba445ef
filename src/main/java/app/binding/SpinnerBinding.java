/*
 * Root-only binding; all behaviour comes from PlainBinding's two-argument constructor.
 */
package app.binding;

public class SpinnerBinding extends PlainBinding {
    public SpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
