/*
 * Shows media items in a list inside a Material bottom sheet, with the adapter and click handling
 * supplied by a subclass. onCreate works out a fixed row height and a height cap of nine tenths of
 * the real display height. onViewCreated sets up the adapter, scrolls to initialPosition and pads
 * the list above the navigation bar. onStart then estimates the list's total height and, only when
 * that exceeds the cap, fixes the sheet at the cap. Both items and initialPosition must be set
 * before the view is created, because onViewCreated and onStart read them.
 */
package album.ui;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import album.R;
import app.media.BaseMediaItem;

public abstract class BottomSheetGridDialog<T extends BaseMediaItem> extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

	/**
	 * Row to mark and scroll to when the list opens; a value above zero also makes a capped sheet
	 * open fully expanded.
	 */
	protected int initialPosition;
	private int maxHeight;
	/**
	 * Estimated row height (80dp in pixels), used only to guess the list's total height.
	 */
	private int itemHeight;
	protected ArrayList<T> items = new ArrayList<>();

	/**
	 * Returns the full display height in pixels, system bar areas included because getRealSize is
	 * used, or 0 when no activity is attached.
	 */
	private int getScreenHeight() {
		final Activity activity = getActivity();
		final Point real = new Point();
		if (activity == null) {
			return 0;
		}

		activity.getWindowManager().getDefaultDisplay().getRealSize(real);
		return real.y;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	               @Nullable Bundle savedInstanceState) {
		return LayoutInflater.from(getContext())
				.inflate(R.layout.dialog_bottom_sheet_list, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();

		// Estimated height is rows × row height; e.g. 20 items at 80dp on a 3x screen give 20 ×
		// 240 = 4800px, above the 1944px cap of a 2160px screen, so the sheet is capped. Shorter
		// lists keep the sheet's default size.
		if (items.size() * itemHeight <= this.maxHeight) {    // 小于屏幕高度的90%
			return;
		}
		final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog =
				(com.google.android.material.bottomsheet.BottomSheetDialog) getDialog();
		// The sheet container is found by the Material library's id so its layout height can be
		// fixed.
		final View bottomSheet = bottomSheetDialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
		if (bottomSheet != null) {
			ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
			lp.height = this.maxHeight;
			bottomSheet.setLayoutParams(lp);
			// A capped sheet is expanded at once only when the list opens past its first row;
			// otherwise it keeps the behaviour's default state.
			if (initialPosition > 0) {
				BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
			}
		}
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		RecyclerView rv = v.findViewById(R.id.recycler_view);
		// The subclass builds the adapter; it is given the initial position and forwards item
		// clicks to onItemClick.
		BaseContextAdapter<T> adapter = createAdapter();
		adapter.setPosition(initialPosition);
		adapter.setItemClickListener((parent, view, item, position) ->
				onItemClick(parent, view, item, position));
		rv.setAdapter(adapter);
		rv.scrollToPosition(initialPosition);

		androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rv,
				(BottomSheetGridDialog::applyBottomInset));
	}

	/**
	 * Pads the list's bottom by the navigation bar height so the last rows clear it, and passes
	 * the insets on unchanged.
	 */
	private static WindowInsetsCompat applyBottomInset(View rv, WindowInsetsCompat insets) {
		rv.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
		return insets;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance, with its items and measurements, across configuration changes.
		setRetainInstance(true);
		float density = getResources().getDisplayMetrics().density;
		this.itemHeight = (int) (80 * density);
		// Divides before multiplying, so the cap is rounded down to a multiple of 9: a 2340px
		// display gives 234 × 9 = 2106px.
		this.maxHeight = getScreenHeight() / 10 * 9;
		setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog);
	}

	/**
	 * Called once per view creation in onViewCreated; the returned adapter must support
	 * setPosition and setItemClickListener.
	 */
	public abstract BaseContextAdapter<T> createAdapter();

	/**
	 * Receives every click on a list row, with the item and its adapter position.
	 */
	public abstract void onItemClick(ViewGroup parent, View view, T item, int position);
}
