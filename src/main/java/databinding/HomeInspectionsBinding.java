package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** Binds layout home_inspections, the inspections panel. */
public class HomeInspectionsBinding extends DashboardBinding {
    public final RecyclerView inspectionsRecycler;
    public final Button viewAllButton;

    public HomeInspectionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] b = map(bindingComponent, root, 3, null, R.id.inspectionsRecycler, R.id.viewAllButton);
        inspectionsRecycler = (RecyclerView) b[1];
        viewAllButton = (Button) b[2];
        root.setTag(null);
        setRootTag(root);
    }
}
