/*
 * Holds the single action button shown on the home screen's empty panel; its id fills slot 1 of a
 * two-slot array that the private constructor reads. ButtonNavigator maps this button's id to the
 * vehicle selection action.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** Binds layout home_empty, shown while no object is selected. */
public class HomeEmptyBinding extends AppBinding {
    public final Button actionButton;

    public HomeEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds(1, R.id.actionButton)));
    }

    private HomeEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root);
        actionButton = (Button) b[1];
    }
}
