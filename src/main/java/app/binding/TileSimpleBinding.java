/*
 * A root-only binding: PlainBinding maps one slot, clears its tag, marks it dirty.
 */
package app.binding;

public class TileSimpleBinding extends PlainBinding {
    public TileSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
