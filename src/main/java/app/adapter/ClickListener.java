package app.adapter;

import android.view.View;

/**
 * Receives a click on one of a row's child views (the ids an adapter registers with
 * addChildClickViewIds): the clicked view and the row's adapter position at click time.
 *
 * <p>Screens name the callback differently, so every name they use is here. Implement exactly one
 * of them: each default forwards to the next, and the adapter calls {@link #onItemClick}.
 */
public interface ClickListener {

    default void onItemClick(View view, int position) {
        onItemChildClick(view, position);
    }

    default void onItemChildClick(View view, int position) {
        onChildClick(view, position);
    }

    default void onChildClick(View view, int position) {
        onClick(view, position);
    }

    default void onClick(View view, int position) {
        onRoomClick(view, position);
    }

    default void onRoomClick(View view, int position) {
    }
}
