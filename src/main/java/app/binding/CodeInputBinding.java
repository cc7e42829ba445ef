package app.binding;

/**
 * Base of the code input layout, whose views nothing names yet: it binds the root alone.
 */
public abstract class CodeInputBinding extends PlainBinding {
    protected CodeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
