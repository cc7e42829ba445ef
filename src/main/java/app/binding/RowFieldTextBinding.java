/*
 * Root-only binding; hasPendingBindings stays true until the first executeBindings pass runs.
 */
package app.binding;

public class RowFieldTextBinding extends PlainBinding {
    public RowFieldTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
