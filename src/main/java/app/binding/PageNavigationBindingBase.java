/*
 * Holds the views of a page navigation layout as public final fields: an indicator, previous and
 * next buttons, a dots container, the layout, two cards and an action button. Each is set once
 * from the constructor's arguments after PlainBinding is built.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lanmenia.ui.Button;
import com.lanmenia.ui.PageIndicator;

public abstract class PageNavigationBindingBase extends PlainBinding {
    // views
    public final PageIndicator indicator;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView nextButton;
    public final LinearLayout dotsContainer;
    /**
     * In PageNavigationBinding, this is the view with the ID navigationLayout.
     */
    public final LinearLayout layout;
    public final CardView firstCard;
    public final CardView secondCard;
    public final Button actionButton;

    protected PageNavigationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , PageIndicator indicator
        , AppCompatImageView previousButton
        , AppCompatImageView nextButton
        , LinearLayout dotsContainer
        , LinearLayout layout
        , CardView firstCard
        , CardView secondCard
        , Button actionButton
        ) {
        // The local field count is passed on unchanged. The view fields are assigned after the
        // superclass is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.dotsContainer = dotsContainer;
        this.layout = layout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.actionButton = actionButton;
    }

}
