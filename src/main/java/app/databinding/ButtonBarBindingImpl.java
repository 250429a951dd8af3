/*
 * Wires one shared click listener to four tappable views of a dialog layout that also has a
 * progress bar and text views. mapBindings fills eleven slots: the root in slot 0, the four
 * clickable views in slots 1 to 4, and the six views listed in VIEWS_WITH_IDS in slots 5 to 10.
 * The constructor wraps each clickable view in a ClickCallback carrying its own number, and
 * invalidateAll sets bit 0x2. The next executeBindings then attaches those callbacks. A tap comes
 * back through handleClick, which forwards it to the inherited clickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import com.evleto.live.component.view.PictureView;
import com.evleto.live.component.view.RoundProgressBar;

import resources.IdValues;

public class ButtonBarBindingImpl extends DialogProgressBinding implements ClickCallback.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;

  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
      final SparseIntArray _sparseIntArray = new SparseIntArray();
      VIEWS_WITH_IDS = _sparseIntArray;
      _sparseIntArray.put(IdValues.progressBar, 5);
      _sparseIntArray.put(IdValues.startText, 6);
      _sparseIntArray.put(IdValues.middleText, 7);
      _sparseIntArray.put(IdValues.messageText, 8);
      _sparseIntArray.put(IdValues.tipText, 9);
      _sparseIntArray.put(IdValues.endText, 10);
  }

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;


  private final View.OnClickListener clickCallback4;


  private final View.OnClickListener clickCallback1;


  private final View.OnClickListener clickCallback3;


  private final View.OnClickListener clickCallback2;

  public ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
  }

  /**
   * Each of the four ids does the same thing, so a tap on any of the four views reaches one
   * listener. The listener is read at tap time, so replacing it takes effect without a rebind. A
   * null listener makes the tap do nothing, and an id with no case is ignored.
   */
  @Override
  public final void handleClick(int id, View view) {
    {
      switch(id) {
        case 1: {
          // clickListener
          View.OnClickListener listener = this.clickListener;
          if((listener != (null))) {
            listener.onClick(view);
          }
          break;
        }
        case 2: {
          // clickListener
          View.OnClickListener listener = this.clickListener;
          if((listener != (null))) {
            listener.onClick(view);
          }
          break;
        }
        case 3: {
          // clickListener
          View.OnClickListener listener = this.clickListener;
          if((listener != (null))) {
            listener.onClick(view);
          }
          break;
        }
        case 4: {
          // clickListener
          View.OnClickListener listener = this.clickListener;
          if((listener != (null))) {
            listener.onClick(view);
          }
          break;
        }
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means an invalidation made while the views
      // are updated marks the binding dirty again instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2, set by invalidateAll, attaches the callbacks, and because they are final one
    // attachment is enough. For example, confirmButton gets callback 4, so its tap reaches
    // handleClick with id 4.
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmButton.setOnClickListener(this.clickCallback4);
      this.cancelButton.setOnClickListener(this.clickCallback3);
      this.avatarView.setOnClickListener(this.clickCallback2);
      this.imageView.setOnClickListener(this.clickCallback1);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private ButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[3]
        , (PictureView) bindings[2]
        , (ImageView) bindings[1]
        , (RoundProgressBar) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    // These four views have no entry in VIEWS_WITH_IDS, so mapBindings found them by their binding
    // tags. Those tags are cleared here once the views are mapped.
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.avatarView.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The callbacks are created inside this constructor so they can call back into this binding.
    // The number given to each must match a case in handleClick, or its taps are dropped.
    this.clickCallback4 = new ClickCallback(this, 4);
    this.clickCallback1 = new ClickCallback(this, 1);
    this.clickCallback3 = new ClickCallback(this, 3);
    this.clickCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }
}
