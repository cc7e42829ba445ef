/*
 * Root-only binding; setVariable accepts any variable id and stores nothing.
 */
package app.binding;

public class RowFieldEditBinding extends PlainBinding {
    public RowFieldEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
