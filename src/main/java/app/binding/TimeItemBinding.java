/*
 * Binds only the root; executeBindings merely clears PlainBinding's dirty flags.
 */
package app.binding;

public class TimeItemBinding extends PlainBinding {
    public TimeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
