/*
 * Root-only binding: component and root go straight to PlainBinding's constructor.
 */
package app.binding;

public class PageIndicatorBinding extends PlainBinding {
    public PageIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
