/*
 * Keeps no view fields and hands component and root to PlainBinding.
 */
package app.binding;

public class DistanceTypeRadioBinding extends PlainBinding {
    public DistanceTypeRadioBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
