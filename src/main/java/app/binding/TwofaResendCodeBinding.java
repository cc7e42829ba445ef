/*
 * Binds only the root, through ResendCodeBinding's root-alone PlainBinding constructor.
 */
package app.binding;

public class TwofaResendCodeBinding extends ResendCodeBinding {
    public TwofaResendCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
