/*
 * Binds the root alone; mapBindings is called with one slot and no id table.
 */
package app.binding;

public class RowFieldSpinnerBinding extends PlainBinding {
    public RowFieldSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
