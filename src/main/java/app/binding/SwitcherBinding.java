/*
 * Binds only its layout's root view, through PlainBinding's root-alone constructor.
 */
package app.binding;

public class SwitcherBinding extends PlainBinding {
    public SwitcherBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
