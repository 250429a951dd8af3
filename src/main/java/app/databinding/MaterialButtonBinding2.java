/*
 * Holds a MaterialButton, a RecyclerView and four text views that a subclass passes in. The
 * constructor also looks up one more button by id on the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final MaterialButton actionButton;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final TextView infoText;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  /** Looked up by id once the layout is bound. */
  public final android.widget.Button btExchangeCustom;

  /**
   * nameText, infoText, statusText and timeText share a type, so their argument order alone
   * decides which field each lands in.
   */
  protected MaterialButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, RecyclerView recyclerView, TextView nameText, TextView infoText,
      TextView statusText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.timeText = timeText;
    // The id bt_exchange_custom is spelled differently from the field. findViewById returns null
    // when the root lacks that id, and a view under it that is not a Button throws
    // ClassCastException.
    this.btExchangeCustom = _root.findViewById(R.id.bt_exchange_custom);
  }
}
