/*
 * Only the root is bound, through PlainBinding's two-argument constructor.
 */
package app.binding;

public class ButtonGreyBinding extends PlainBinding {
    public ButtonGreyBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
