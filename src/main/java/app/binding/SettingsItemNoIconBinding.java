/*
 * Binds just the root view; it adds nothing to PlainBinding.
 */
package app.binding;

public class SettingsItemNoIconBinding extends PlainBinding {
    public SettingsItemNoIconBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
