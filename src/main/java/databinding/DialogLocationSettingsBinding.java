/*
 * Finds the two buttons of the location settings dialog once, at construction. With no variables
 * or includes, its binding passes change nothing.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.lanmenia.app.R;

/** Binds dialog_location_settings: the settings and cancel buttons in slots 1 and 2. */
public class DialogLocationSettingsBinding extends AppBinding {
    public final Button btnSettings;
    public final Button btnCancel;

    public DialogLocationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, then btn_settings in 1 and btn_cancel in 2. There are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds(1, R.id.btn_settings, R.id.btn_cancel)));
    }
    private DialogLocationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The views must be android.widget.Button or a subclass, or these casts throw.
        this.btnSettings = (Button) bindings[1];
        this.btnCancel = (Button) bindings[2];
    }
}
