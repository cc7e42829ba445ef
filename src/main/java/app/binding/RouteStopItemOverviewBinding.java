/*
 * Binds just the root view; PlainBinding's constructor does the mapping, the tagging and the first
 * rebind.
 */
package app.binding;

public class RouteStopItemOverviewBinding extends PlainBinding {
    public RouteStopItemOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
