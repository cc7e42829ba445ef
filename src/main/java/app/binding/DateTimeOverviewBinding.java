/*
 * Only the root is bound; PlainBinding receives component and root as given.
 */
package app.binding;

public class DateTimeOverviewBinding extends PlainBinding {
    public DateTimeOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
