/*
 * View binding for a screen with a LinearLayout root and two buttons, view availability and skip.
 * inflate always inflates unattached, then adds the root to parent itself when asked. Both paths
 * end in bind, which looks the buttons up by id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lanmenia.app.R;
import com.lanmenia.ui.Button;

/** View binding of start_create_fragment. */
public final class StartCreateFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button viewAvailabilityButton;
    public final Button skipButton;

    private StartCreateFragmentBinding(LinearLayout rootView, Button viewAvailabilityButton, Button skipButton) {
        this.rootView = rootView;
        this.viewAvailabilityButton = viewAvailabilityButton;
        this.skipButton = skipButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StartCreateFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.start_create_fragment, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static StartCreateFragmentBinding bind(View rootView) {
        // findViewById returns null for an absent id, so a button field can be null; a root that
        // is not a LinearLayout fails the cast.
        return new StartCreateFragmentBinding((LinearLayout) rootView,
            rootView.findViewById(R.id.viewAvailabilityButton), rootView.findViewById(R.id.skipButton));
    }
}
