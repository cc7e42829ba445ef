/*
 * Root-only binding whose constructor delegates both arguments to PlainBinding.
 */
package app.binding;

public class DialogActionBinding extends PlainBinding {
    public DialogActionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
