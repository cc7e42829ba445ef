/*
 * Abstract binding for a layout with eight buttons: a subclass supplies the component, root and
 * local field count, which go to PlainBinding, plus the button views, each kept in a public final
 * field.
 */
package app.binding;

import android.view.View;

import com.lanmenia.ui.Button;

/**
 * Holds the eight buttons of a button group, in the order its subclass passes them: first,
 * second, fifth, sixth, third, fourth, seventh, eighth.
 */
public abstract class ButtonGroupBinding extends PlainBinding {
    // views
    public final Button firstButton;
    public final Button secondButton;
    public final Button fifthButton;
    public final Button sixthButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final Button seventhButton;
    public final Button eighthButton;

    /**
     * Each parameter is stored in the field of the same name, so a subclass that passes buttons in
     * the wrong order gets them swapped with no error.
     */
    protected ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton
        , Button secondButton
        , Button fifthButton
        , Button sixthButton
        , Button thirdButton
        , Button fourthButton
        , Button seventhButton
        , Button eighthButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.seventhButton = seventhButton;
        this.eighthButton = eighthButton;
    }

}
