package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Holds a card and the page navigation binding included in it.
 */
public abstract class CardContainerBinding extends PlainBinding {
    // views
    public final PageNavigationBindingBase navigation;
    public final CardView card;

    protected CardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageNavigationBindingBase navigation
        , CardView card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.card = card;
    }

}
