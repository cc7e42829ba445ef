/*
 * Root-only binding built by PlainBinding's constructor; it declares no fields or overrides.
 */
package app.binding;

public class SettingsMenuItemBinding extends PlainBinding {
    public SettingsMenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
