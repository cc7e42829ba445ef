/*
 * Binds only the root, through CodeInputBinding's root-alone PlainBinding constructor.
 */
package app.binding;

public class TwofaCodeBinding extends CodeInputBinding {
    public TwofaCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
