/*
 * Base RecyclerView adapter that wires two kinds of taps for subclasses. Taps on chosen child
 * views go to one View.OnClickListener, with the adapter position stored as the view's tag. Taps
 * on a whole row go to an ItemClickListener with the item and its position. Subclasses call
 * attachItemClickListener and attachChildClickListeners as they create each holder. A listener
 * that is null at that moment gives that holder no handler, so listeners must be set before
 * holders are created.
 */
package album.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class BaseClickAdapter<T, VH extends RecyclerView.ViewHolder>
  extends RecyclerView.Adapter<VH>
{

  private View.OnClickListener clickListener;
  private ArrayList<Integer> clickableIds = new ArrayList<>();
  protected @NonNull List<T> items;
  private ItemClickListener<T> itemClickListener;

  public BaseClickAdapter(@NonNull List<T> items)
  {
    this.items = items;
  }

  /**
   * Ids are looked up in each new holder's itemView, and ids missing from the layout are skipped.
   */
  protected void addClickableIds(@IdRes Integer... ids) {
    Collections.addAll(clickableIds, ids);
  }

  public void setClickListener(View.OnClickListener listener) {
    clickListener = listener;
  }

  private void dispatchClick(RecyclerView.ViewHolder holder, View v) {
    int position = holder.getBindingAdapterPosition();

    // An unbound holder reports -1, which equals NO_ID, so the tap is dropped.
    if (position == RecyclerView.NO_ID) {
      return;
    }
    // The shared listener reads this tag to learn which row was tapped.
    v.setTag(position);

    clickListener.onClick(v);
  }

  protected final void attachChildClickListeners(VH holder) {
    if (clickListener == null) {
      return;
    }
    for (int id: clickableIds) {
      View childView = holder.itemView.findViewById(id);

      if (childView == null) {
        continue;
      }
      childView.setOnClickListener(view -> {
        dispatchClick(holder, view);
      });
    }
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  private void dispatchItemClick(RecyclerView.ViewHolder holder, ViewGroup parent, View view) {
    if (itemClickListener == null) {
      return;
    }
    int position = holder.getBindingAdapterPosition();

    if (position == RecyclerView.NO_ID) {
      return;
    }
    // The position is read at tap time, so it reflects moves made after the holder was created.
    itemClickListener.onItemClick(parent, view, items.get(position), position);
  }

  protected final void attachItemClickListener(ViewGroup parent, VH holder) {
    if (itemClickListener == null) {
      return;
    }
    holder.itemView.setOnClickListener(view -> {
      dispatchItemClick(holder, parent, view);
    });
  }

  public void setItemClickListener(ItemClickListener<T> listener) {
    itemClickListener = listener;
  }

}
