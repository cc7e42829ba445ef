package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** Binds layout home_driver, the driver panel. */
public class HomeDriverBinding extends DashboardBinding {
    public final View driverDetails;
    public final TextView name;
    public final Button changeDriverButton;

    public HomeDriverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] b = map(bindingComponent, root, 4, null, R.id.driverDetails, R.id.name, R.id.changeDriverButton);
        driverDetails = (View) b[1];
        name = (TextView) b[2];
        changeDriverButton = (Button) b[3];
        root.setTag(null);
        setRootTag(root);
    }
}
