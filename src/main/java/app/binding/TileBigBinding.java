/*
 * Binds just the root view, then PlainBinding requests the first rebind.
 */
package app.binding;

public class TileBigBinding extends PlainBinding {
    public TileBigBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
