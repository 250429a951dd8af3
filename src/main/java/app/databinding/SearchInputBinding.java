/*
 * Gathers a search EditText, its ConstraintLayout, a result LinearLayout, title and subtitle
 * TextViews, a submit Button, four label TextViews and a divider View from a subclass constructor,
 * then finds a second EditText, etScoreInput, by id under the root.
 */
package app.databinding;

import android.view.View;

public abstract class SearchInputBinding extends androidx.databinding.ViewDataBinding {

    public final View dividerView;
    public final android.widget.TextView labelFour;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelOne;
    public final android.widget.LinearLayout resultLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    public final android.widget.EditText searchEdit;
    public final android.widget.Button submitButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    /** Looked up by id once the layout is bound. */
    public final android.widget.EditText etScoreInput;

    protected SearchInputBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText searchEdit
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , android.widget.LinearLayout resultLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.Button submitButton
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.TextView labelThree
        , android.widget.TextView labelFour
        , View dividerView
    ) {
        // Six TextViews are passed: title and subtitle, then the Button, then labels one to four
        // in order. A misordered label still compiles and shows its text in the wrong slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.resultLayout = resultLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.dividerView = dividerView;
        // The lookup may store null. If the id names the same view as searchEdit, it stores a
        // second reference to that view.
        this.etScoreInput = _root.findViewById(R.id.etScoreInput);
    }
}
