/*
 * Holds the driver panel's details view, name text and change-driver button. Their three ids fill
 * slots 1 to 3 of a four-slot array, and the private constructor reads them back in that order.
 * The panel has no variables, and ButtonNavigator sends the button's id to vehicle selection.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** Binds layout home_driver, the driver panel. */
public class HomeDriverBinding extends AppBinding {
    public final View driverDetails;
    public final TextView name;
    public final Button changeDriverButton;

    public HomeDriverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds(1, R.id.driverDetails, R.id.name, R.id.changeDriverButton)));
    }

    private HomeDriverBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root);
        driverDetails = (View) b[1];
        name = (TextView) b[2];
        changeDriverButton = (Button) b[3];
    }
}
