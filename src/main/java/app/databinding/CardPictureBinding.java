/*
 * Keeps references to a card, its picture and three text views of one layout, all set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evleto.live.component.view.PictureView;

public abstract class CardPictureBinding extends ViewDataBinding {

    public final CardView cardView;

    public final PictureView pictureView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * The three text views arrive by position and become firstText, secondText and thirdText, so
     * the caller's argument order decides which view each name reaches.
     */
    protected CardPictureBinding(Object bindingComponent, View root, int i, CardView cardView, PictureView pictureView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, root, i);
        this.cardView = cardView;
        this.pictureView = pictureView;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
