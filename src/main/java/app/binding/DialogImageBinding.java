/*
 * No named views; the constructor passes component and root to PlainBinding.
 */
package app.binding;

public class DialogImageBinding extends PlainBinding {
    public DialogImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
