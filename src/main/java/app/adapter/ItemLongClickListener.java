package app.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives a long press on a whole row. Returning true consumes the press.
 */
public interface ItemLongClickListener<T> {

    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
