/*
 * A binding with no named views; the inherited constructor clears the root's tag and stores itself
 * there.
 */
package app.binding;

public class RowClickableEditTextBinding extends PlainBinding {
    public RowClickableEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
