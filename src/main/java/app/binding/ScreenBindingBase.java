/*
 * Holds the parts of a two-step login screen for its subclasses. Four parts are included child
 * bindings: a logo header, a code input, a support panel and a resend-code footer. The rest are
 * plain views: a progress container and bar, a title, a subtitle, an action label and a hint
 * label. All are public final and set once after PlainBinding is built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class ScreenBindingBase extends PlainBinding {
    // views
    public final LogoHeaderBindingBase header;
    public final CodeInputBinding content;
    public final ResendCodeBinding footer;
    public final FrameLayout progressContainer;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView subtitle;
    public final SupportInfoBinding support;
    public final TextView actionLabel;
    public final TextView hintLabel;

    protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LogoHeaderBindingBase header
        , CodeInputBinding content
        , ResendCodeBinding footer
        , FrameLayout progressContainer
        , ProgressBar progress
        , TextView title
        , TextView subtitle
        , SupportInfoBinding support
        , TextView actionLabel
        , TextView hintLabel
        ) {
        // The local field count is passed straight to PlainBinding, then every field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.progressContainer = progressContainer;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.support = support;
        this.actionLabel = actionLabel;
        this.hintLabel = hintLabel;
    }

}
