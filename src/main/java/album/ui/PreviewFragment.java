/*
 * Full-screen dialog that pages through media items and lets the user select or deselect the shown
 * item up to a maximum count. newInstance packs the list, the selection, the start position, the
 * limit and a view-only flag into arguments, which onCreate reads back before onCreateView builds
 * the pager. A page change records the position, retints the select button and updates the index
 * label. Selection changes the items and the selected list passed in. Pages have an open button
 * that sends the item's file to an external viewer.
 */
package album.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogWindowHelper;

import app.media.CameraIntents;

import com.bumptech.glide.request.RequestOptions;

import com.example.album.res.Colors;
import com.example.album.res.Ids;
import com.example.album.res.Layouts;
import com.example.album.res.Strings;

import com.example.album.view.ZoomImageView;

import app.media.MediaItem2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PreviewFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, View.OnLongClickListener {
    private boolean onlyView;
    private int currentPosition;
    private int maxCount;
    private List<MediaItem2> mediaList;
    private List<MediaItem2> selectedList;
    private DialogInterface.OnDismissListener dismissListener;
    private ImageView selectButton;
    /**
     * Six cached page views, reused by position modulo six.
     */
    private View[] pageViews;
    private TextView indexText;

    /**
     * These bundle keys must match the ones read back in onCreate.
     */
    public static PreviewFragment newInstance(ArrayList<MediaItem2> mediaList, ArrayList<MediaItem2> selectedList, int position, int maxCount, boolean onlyView) {
        PreviewFragment dialog = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("maxCount", maxCount);
        bundle.putBoolean("onlyView", onlyView);
        bundle.putParcelableArrayList("totalVideoList", mediaList);
        bundle.putParcelableArrayList("selectVideoList", selectedList);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Keeps currentPosition in step with the pager, so onClick acts on the page being shown.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            MediaItem2 item = mediaList.get(position);
            boolean selected = item.isSelected();
            int color = getResources().getColor(selected ? Colors.selected : Colors.unselected);
            selectButton.setColorFilter(color);
            updateIndex(position);
        }
    };

    private void updateIndex(int position) {
        StringBuilder builder = new StringBuilder();
        // Positions are zero-based, so page 0 of 12 shows "1/12".
        builder.append(position + 1).append("/").append(mediaList.size());
        indexText.setText(builder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Layouts.previewPage, container, false);
        ViewPager viewPager = rootView.findViewById(Ids.viewPager);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        indexText = rootView.findViewById(Ids.indexText);

        selectButton = rootView.findViewById(Ids.selectButton);
        // In view-only mode the select button is hidden, so no selection can change.
        selectButton.setVisibility(onlyView ? View.GONE : View.VISIBLE);
        selectButton.setOnClickListener(this);
        MediaItem2 firstItem = mediaList.get(0);
        boolean firstSelected = firstItem.isSelected();
        int color = getResources().getColor(firstSelected ? Colors.selected : Colors.unselected);
        selectButton.setColorFilter(color);

        updateIndex(currentPosition);

        viewPager.setAdapter(new PreviewPagerAdapter());
        // The listener is added before setCurrentItem, so a start position other than 0 fires
        // onPageSelected and retints the button for that page.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(currentPosition);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            ViewUtils.setTransparentStatusBar(window);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // Display cutout modes exist from API 28. From that level the dialog may draw into the
            // short-edge cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = window.getAttributes();
                DialogWindowHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                window.setAttributes(params);
            }
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == Ids.selectButton) {
            MediaItem2 item = mediaList.get(currentPosition);
            List<MediaItem2> selectedList = this.selectedList;
            // The limit only blocks new selections. With maxCount 9 and nine items selected, a
            // tenth tap shows a hint, but an already selected item can still be deselected.
            if (selectedList.size() >= maxCount && !item.isSelected()) {
                String hint = getString(Strings.maxCountReached, maxCount);
                ViewUtils.showToast(getActivity(), hint);
                return;
            }
            item.setSelected(!item.isSelected());
            boolean selected = item.isSelected();
            // The flag is flipped first, and the list then follows it: the item is removed when
            // now unselected, added when now selected.
            if (selectedList.contains(item) && !selected) {
                selectedList.remove(item);
            } else if (selected) {
                selectedList.add(item);
            }
            int color = getResources().getColor(selected ? Colors.selected : Colors.unselected);
            selectButton.setColorFilter(color);
        } else if (id == Ids.openButton) {
            Context context = getActivity();
            if (context == null) return;
            String videoPath = mediaList.get(currentPosition).getPath();
            Intent intent = CameraIntents.createVideoViewIntent(getActivity(), new File(videoPath));
            //Verify that the intent will resolve to an activity
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                String hint = getString(Strings.noViewer);
                ViewUtils.showToast(context, hint);
            } else {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal after the fragment's own handling.
        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v instanceof ZoomImageView) {

        }
        return true;
    }

    class PreviewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View mainView;
            // Positions 0 and 6 share slot 0, so they share one inflated view. The open button is
            // wired only when a slot is first inflated.
            if (pageViews[position % pageViews.length] == null) {
                mainView = View.inflate(getActivity(), Layouts.previewItem, null);
                pageViews[position % pageViews.length] = mainView;
                View openView = mainView.findViewById(Ids.openButton);
                openView.setOnClickListener(PreviewFragment.this);
            } else {
                mainView = pageViews[position % pageViews.length];
            }

            container.addView(mainView);
            ImageView zoomImage = mainView.findViewById(Ids.zoomImage);

            // Every instantiation starts a new load, so a reused view shows the image for its
            // current position.
            RequestOptions options = ImageLoader.defaultOptions().centerCrop();
            ImageLoader.loadWithOptions(mediaList.get(position).getPath(), zoomImage, options);

            return mainView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays cached in pageViews for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Allocated before the null-arguments check, so the pager always has its slot array.
        this.pageViews = new View[6];
        // setStyle has to run before the dialog is created in onCreateDialog to take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (bundle == null) return;
        this.onlyView = bundle.getBoolean("onlyView", false);
        this.currentPosition = bundle.getInt("position", 0);
        this.maxCount = bundle.getInt("maxCount", 0);
        // The keys match those written by newInstance.
        this.mediaList = bundle.getParcelableArrayList("totalVideoList");
        this.selectedList = bundle.getParcelableArrayList("selectVideoList");
    }
}
