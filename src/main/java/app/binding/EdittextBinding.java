package app.binding;

public class EdittextBinding extends PlainBinding {
    public EdittextBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root);
    }
}
