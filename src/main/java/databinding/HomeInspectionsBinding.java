/*
 * Holds the inspections panel's RecyclerView and its view-all button, in slots 1 and 2 of a
 * three-slot array. ButtonNavigator sends the view-all button's id to the inspections action.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** Binds layout home_inspections, the inspections panel. */
public class HomeInspectionsBinding extends AppBinding {
    public final RecyclerView inspectionsRecycler;
    public final Button viewAllButton;

    public HomeInspectionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds(1, R.id.inspectionsRecycler, R.id.viewAllButton)));
    }

    private HomeInspectionsBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root);
        inspectionsRecycler = (RecyclerView) b[1];
        viewAllButton = (Button) b[2];
    }
}
