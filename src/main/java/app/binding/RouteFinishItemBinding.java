/*
 * Binds only the layout root via PlainBinding's two-argument constructor and exposes no views.
 */
package app.binding;

public class RouteFinishItemBinding extends PlainBinding {
    public RouteFinishItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
