package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** Binds layout home_empty, shown while no object is selected. */
public class HomeEmptyBinding extends DashboardBinding {
    public final Button actionButton;

    public HomeEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] b = map(bindingComponent, root, 2, null, R.id.actionButton);
        actionButton = (Button) b[1];
        root.setTag(null);
        setRootTag(root);
    }
}
