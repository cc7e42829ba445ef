/*
 * Wraps the layout root alone, with no variables and no observed fields.
 */
package app.binding;

public class RowFieldDatetimeBinding extends PlainBinding {
    public RowFieldDatetimeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
