/*
 * Holds the floating menu over the dashboard: an overlay, a card with its icon, and two floating
 * action buttons for fuel and daily shift, each with its caption. The seven ids fill slots 1 to 7
 * of an eight-slot array in the order listed, and the private constructor reads them back by the
 * same indices. The binding declares no variables; it only exposes these views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanmenia.app.R;
import com.lanmenia.app.custom.TextViewTranslatable;

/** Binds layout home_fab, the floating menu over the dashboard. */
public class HomeFabBinding extends AppBinding {
    public final View overlay;
    public final TextViewTranslatable floatingButtonFuelText;
    public final FloatingActionButton floatingButtonFuel;
    public final TextViewTranslatable floatingButtonDailyShiftText;
    public final FloatingActionButton floatingButtonDailyShift;
    public final CardView fabCard;
    public final ImageView fabIcon;

    public HomeFabBinding(DataBindingComponent bindingComponent, View root) {
        // The id order in this call is what ties each id to its cast below, so both must change
        // together; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewsWithIds(1, R.id.overlay, R.id.floatingButtonFuelText, R.id.floatingButtonFuel, R.id.floatingButtonDailyShiftText, R.id.floatingButtonDailyShift, R.id.fabCard, R.id.fabIcon)));
    }

    private HomeFabBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root);
        overlay = (View) b[1];
        floatingButtonFuelText = (TextViewTranslatable) b[2];
        floatingButtonFuel = (FloatingActionButton) b[3];
        floatingButtonDailyShiftText = (TextViewTranslatable) b[4];
        floatingButtonDailyShift = (FloatingActionButton) b[5];
        fabCard = (CardView) b[6];
        fabIcon = (ImageView) b[7];
    }
}
