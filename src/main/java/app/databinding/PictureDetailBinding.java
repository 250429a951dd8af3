/*
 * Exposes a detail layout's views: three ConstraintLayout sections, name and level text, five
 * images, a progress bar, two PictureViews, a RecyclerView and twelve numbered info texts. The
 * protected constructor stores each passed view once. It then resolves photoView and recyclerView
 * by id from the root, so those two depend on the layout holding views with those ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evleto.live.component.view.PictureView;

public abstract class PictureDetailBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final TextView nameText;

    /**
     * The five ImageView fields share a type and are assigned by constructor position.
     */
    public final ImageView imageLeft;

    public final ImageView imageCenter;

    public final ImageView badgeImage;

    public final TextView levelText;

    public final ImageView imageTop;

    public final ImageView imageBottom;

    public final ProgressBar progressBar;

    public final PictureView coverPicture;

    public final PictureView iconPicture;

    public final RecyclerView listRecycler;

    /**
     * The twelve info texts are distinguished only by number; the constructor maps each parameter
     * to the field with the same number.
     */
    public final TextView infoText1;

    public final TextView infoText2;

    public final TextView infoText3;

    public final TextView infoText4;

    public final TextView infoText5;

    public final TextView infoText6;

    public final TextView infoText7;

    public final TextView infoText8;

    public final TextView infoText9;

    public final TextView infoText10;

    public final TextView infoText11;

    public final TextView infoText12;

    /** Looked up by id once the layout is bound. */
    public final com.evleto.live.component.view.PictureView photoView;
    /** Looked up by id once the layout is bound. */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order fixes which view lands in which field; ImageView, TextView and PictureView
     * parameters can be swapped without a compile error.
     */
    protected PictureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, ConstraintLayout contentLayout,
                                   ConstraintLayout footerLayout, TextView nameText, ImageView imageLeft,
                                   ImageView imageCenter, ImageView badgeImage, TextView levelText,
                                   ImageView imageTop, ImageView imageBottom, ProgressBar progressBar,
                                   PictureView coverPicture, PictureView iconPicture, RecyclerView listRecycler,
                                   TextView infoText1, TextView infoText2, TextView infoText3, TextView infoText4,
                                   TextView infoText5, TextView infoText6, TextView infoText7,
                                   TextView infoText8, TextView infoText9, TextView infoText10,
                                   TextView infoText11, TextView infoText12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.badgeImage = badgeImage;
        this.levelText = levelText;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.progressBar = progressBar;
        this.coverPicture = coverPicture;
        this.iconPicture = iconPicture;
        this.listRecycler = listRecycler;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.infoText11 = infoText11;
        this.infoText12 = infoText12;
        // findViewById searches the root and its descendants and returns null if no view has this
        // id; a view of another type makes the assignment throw ClassCastException.
        this.photoView = _root.findViewById(R.id.photoView);
        // Nothing here ties it to listRecycler; it is whatever view the layout gives this id, or
        // null if none has it.
        this.recyclerView = _root.findViewById(R.id.recyclerView);
    }
}
