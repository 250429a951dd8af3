package album.ui;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.u1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import album.R;
import album.model.BaseMediaItem;

/**
 * Bottom sheet list whose height is capped at 90% of the real screen height.
 */
public abstract class BottomSheetGridDialog<T extends BaseMediaItem> extends com.google.android.material.bottomsheet.b_2 {

	protected int initialPosition;
	private int maxHeight;
	private int itemHeight;
	protected ArrayList<T> items = new ArrayList<>();

	private int getScreenHeight() {
		final Activity activity = p0();
		final Point real = new Point();
		if (activity == null) {
			return 0;
		}

		activity.getWindowManager().getDefaultDisplay().getRealSize(real);
		return real.y;
	}

	@Nullable
	@Override
	public View C1(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	               @Nullable Bundle savedInstanceState) {
		return LayoutInflater.from(v0())
				.inflate(R.layout.dialog_bottom_sheet_list, container, false);
	}

	@Override
	public void V1() {
		super.V1();

		// Estimated height is rows times 80dp. At density 3, 10 rows give 2400 px, which exceeds
		// the 2160 px cap on a 2400 px screen.
		if (items.size() * itemHeight <= this.maxHeight) {    // 小于屏幕高度的90%
			return;
		}
		final com.google.android.material.bottomsheet.a_2 bottomSheetDialog =
				(com.google.android.material.bottomsheet.a_2) f3();
		final View bottomSheet = (FrameLayout) bottomSheetDialog.f().j(v8.f_2.f);
		if (bottomSheet != null) {
			ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
			lp.height = this.maxHeight;
			bottomSheet.setLayoutParams(lp);
			// Expands fully when starting past the first row, so the scrolled-to row is visible.
			if (initialPosition > 0) {
				BottomSheetBehavior.q0(bottomSheet).W0(BottomSheetBehavior.STATE_EXPANDED);
			}
		}
	}

	@Override
	public void X1(View v, Bundle savedInstanceState) {
		RecyclerView rv = (RecyclerView) v.findViewById(R.id.recycler_view);
		BaseContextAdapter<T> adapter = createAdapter();
		adapter.setPosition(initialPosition);
		adapter.setItemClickListener((parent, view, item, position) ->
				onItemClick(parent, view, item, position));
		rv.setAdapter(adapter);
		rv.scrollToPosition(initialPosition);

		androidx.core.view.m0_2.G0(rv,
				(BottomSheetGridDialog::applyBottomInset));
	}

	private static u1_2 applyBottomInset(View rv, u1_2 insets) {
		rv.setPadding(0, 0, 0, insets.f(u1_2.m_2.d()).d);
		return insets;
	}

	@Override
	public void y1(@Nullable Bundle savedInstanceState) {
		super.y1(savedInstanceState);
		Q2(true);
		float density = Q0().getDisplayMetrics().density;
		this.itemHeight = (int) (80 * density);
		// Divides first: 2340 gives 234, then 2106. Without an activity, the height is 0 and any
		// non-empty list gets capped.
		this.maxHeight = getScreenHeight() / 10 * 9;
		n3(0, R.style.bottom_sheet_dialog);
	}

	public abstract BaseContextAdapter<T> createAdapter();

	public abstract void onItemClick(ViewGroup parent, View view, T item, int position);
}
