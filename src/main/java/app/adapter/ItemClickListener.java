package app.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Receives a click on a whole row: the RecyclerView, the row view, the row's item and its adapter
 * position at click time.
 *
 * <p>Screens name the callback differently, so every name they use is here. Implement exactly one
 * of them: each default forwards to the next, and the adapter calls {@link #onItemClick}.
 */
public interface ItemClickListener<T> {

    default void onItemClick(ViewGroup parent, View view, T item, int position) {
        onItemSelected(parent, view, item, position);
    }

    default void onItemSelected(ViewGroup parent, View view, T item, int position) {
        onItemOpen(parent, view, item, position);
    }

    default void onItemOpen(ViewGroup parent, View view, T item, int position) {
        onClick(parent, view, item, position);
    }

    default void onClick(ViewGroup parent, View view, T item, int position) {
        onItemChildClick(parent, view, item, position);
    }

    default void onItemChildClick(ViewGroup parent, View view, T item, int position) {
        onUserItemClick(parent, view, item, position);
    }

    default void onUserItemClick(ViewGroup parent, View view, T item, int position) {
        onBindItem(parent, view, item, position);
    }

    default void onBindItem(ViewGroup parent, View view, T item, int position) {
        onItemBound(parent, view, item, position);
    }

    default void onItemBound(ViewGroup parent, View view, T item, int position) {
        bindItem(parent, view, item, position);
    }

    default void bindItem(ViewGroup parent, View view, T item, int position) {
        cycleGiftCount(parent, view, item, position);
    }

    default void cycleGiftCount(ViewGroup parent, View view, T item, int position) {
    }
}
