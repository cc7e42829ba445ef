/*
 * Holds nine views of a panel as public final fields, each set once by the protected constructor;
 * subclasses find the views and pass them in. It builds on PlainBinding's three-argument
 * constructor, so it does no view mapping, root tagging or invalidation of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of the support info panel: its text, two label/value rows, subtitle and hint.
 */
public abstract class SupportInfoBinding extends PlainBinding {
    // views
    public final TextView infoText;
    public final LinearLayout firstRow;
    public final TextView firstRowLabel;
    public final TextView firstRowValue;
    public final LinearLayout secondRow;
    public final TextView secondRowLabel;
    public final TextView secondRowValue;
    public final TextView subtitle;
    public final TextView hintLabel;

    /**
     * Arguments are stored as given, in parameter order, with no null checks, so a field is null
     * whenever the caller passes null for it.
     */
    protected SupportInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoText
        , LinearLayout firstRow
        , TextView firstRowLabel
        , TextView firstRowValue
        , LinearLayout secondRow
        , TextView secondRowLabel
        , TextView secondRowValue
        , TextView subtitle
        , TextView hintLabel
        ) {
        // _localFieldCount goes on to ViewDataBinding unchanged, but PlainBinding's onFieldChange
        // returns false for every field, so field changes never mark this binding dirty.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.firstRow = firstRow;
        this.firstRowLabel = firstRowLabel;
        this.firstRowValue = firstRowValue;
        this.secondRow = secondRow;
        this.secondRowLabel = secondRowLabel;
        this.secondRowValue = secondRowValue;
        this.subtitle = subtitle;
        this.hintLabel = hintLabel;
    }

}
