/*
 * View binding for the daily shift report layout: inflate builds the layout with no parent, and
 * bind wraps an existing root, casting it to FrameLayout and finding the container by id.
 */
package J6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.lanmenia.app.R;

/** View binding of daily_shift_report: the report's nav host. */
public final class DailyShiftReportBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FragmentContainerView dsReportContainer;

    private DailyShiftReportBinding(FrameLayout rootView, FragmentContainerView dsReportContainer) {
        this.rootView = rootView;
        this.dsReportContainer = dsReportContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DailyShiftReportBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.daily_shift_report, null, false));
    }

    public static DailyShiftReportBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException here, and a missing id leaves
        // dsReportContainer null.
        return new DailyShiftReportBinding((FrameLayout) rootView, rootView.findViewById(R.id.ds_report_container));
    }
}
