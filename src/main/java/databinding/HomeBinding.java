/*
 * Holds the dashboard home layout: a toolbar, a header, a charts view, six frame containers for
 * panel fragments and four included layouts with their own bindings. The include table tells
 * mapBindings which parent holds which include. The root (0) holds home_fab in slot 2, and the
 * view in slot 1 holds home_empty, home_driver and home_inspections in slots 3 to 5. Views with
 * ids take slots 6 to 14, fifteen in all, and the private constructor casts each slot to its
 * field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanmenia.app.R;
import com.lanmenia.app.custom.ChartsView;
import com.lanmenia.app.custom.DashboardHeader;
import com.lanmenia.app.custom.DashboardToolbar;

/** Binds layout home: the root holds the FAB include in slot 2, container 1 the empty, driver and inspections includes. */
public class HomeBinding extends AppBinding {
    /**
     * Sized 15 to match the count passed to mapBindings; the first argument of each setIncludes
     * call is the slot of the view that contains those includes.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    static {
        sIncludes.setIncludes(0, new String[] {"home_fab"}, new int[] {2}, new int[] {R.layout.home_fab});
        sIncludes.setIncludes(1, new String[] {"home_empty", "home_driver", "home_inspections"}, new int[] {3, 4, 5},
            new int[] {R.layout.home_empty, R.layout.home_driver, R.layout.home_inspections});
    }
    public final HomeFabBinding fabLayout;
    public final HomeEmptyBinding emptyLayout;
    public final HomeDriverBinding driverLayout;
    public final HomeInspectionsBinding inspectionsLayout;
    public final DashboardToolbar toolbar;
    public final DashboardHeader header;
    public final FrameLayout trackerFragmentContainer;
    public final FrameLayout worktimeFragmentContainer;
    public final FrameLayout fleetStatusFragmentContainer;
    public final FrameLayout carsharingFragmentContainer;
    public final FrameLayout sosFragmentContainer;
    public final FrameLayout driverBehaviorContainer;
    public final ChartsView charts;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The nine ids land in slots 6 to 14 in the order listed, which is the order the casts
        // below read them; inserting an id shifts every later slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, viewsWithIds(6, R.id.toolbar, R.id.header,
            R.id.trackerFragmentContainer, R.id.worktimeFragmentContainer, R.id.fleetStatusFragmentContainer,
            R.id.carsharingFragmentContainer, R.id.sosFragmentContainer, R.id.driverBehaviorContainer, R.id.charts)));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The four included bindings, slots 2 to 5, go to the base class as well as to their typed
        // fields.
        super(bindingComponent, root, (ViewDataBinding) b[2], (ViewDataBinding) b[3], (ViewDataBinding) b[4], (ViewDataBinding) b[5]);
        fabLayout = (HomeFabBinding) b[2];
        emptyLayout = (HomeEmptyBinding) b[3];
        driverLayout = (HomeDriverBinding) b[4];
        inspectionsLayout = (HomeInspectionsBinding) b[5];
        toolbar = (DashboardToolbar) b[6];
        header = (DashboardHeader) b[7];
        trackerFragmentContainer = (FrameLayout) b[8];
        worktimeFragmentContainer = (FrameLayout) b[9];
        fleetStatusFragmentContainer = (FrameLayout) b[10];
        carsharingFragmentContainer = (FrameLayout) b[11];
        sosFragmentContainer = (FrameLayout) b[12];
        driverBehaviorContainer = (FrameLayout) b[13];
        charts = (ChartsView) b[14];
        ((View) b[1]).setTag(null);
    }
}
