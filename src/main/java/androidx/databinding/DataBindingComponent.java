package androidx.databinding;

/**
 * The binding component interface that a data binding build generates; the app's layouts use no
 * binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
