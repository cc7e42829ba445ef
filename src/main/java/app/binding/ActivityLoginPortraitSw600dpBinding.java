/*
 * Keeps no view fields; the constructor forwards component and root to PlainBinding.
 */
package app.binding;

public class ActivityLoginPortraitSw600dpBinding extends PlainBinding {
    public ActivityLoginPortraitSw600dpBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
