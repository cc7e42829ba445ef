package app.binding;

/**
 * Base of the resend code layout, whose views nothing names yet: it binds the root alone.
 */
public abstract class ResendCodeBinding extends PlainBinding {
    protected ResendCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
