/*
 * Binds the root alone; setVariable accepts and drops any variable id.
 */
package app.binding;

public class TileVerticalBinding extends PlainBinding {
    public TileVerticalBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
