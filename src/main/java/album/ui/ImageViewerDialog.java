/*
 * Shows media items full screen, one page each, in a ViewPager2, and lets the user select items
 * within kind, length and count limits, play videos and save network images. When a thumbnail
 * provider returns a view for the current page, opening moves a copy of that thumbnail from its
 * screen bounds to full screen while the background fades to black, and closing shrinks the
 * current page's image back onto the thumbnail before dismissing. Without a thumbnail the pager
 * appears at once. Every page change goes through showPage, which refreshes the counter, selection
 * tint, size and save controls. Item lists come from newInstance; the other settings come from the
 * argument Bundle read in onCreate.
 */
package album.ui;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import album.R;
import app.media.MediaItem;

import app.dialog.DialogWindowHelper;
import app.media.BitmapSaver;
import app.media.CameraIntents;

import androidx.transition.ChangeTransform;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ImageViewerDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * images and selectedImages are set only by newInstance and are not in the argument Bundle, so
	 * a recreated instance does not get them back; showPage calls dismiss() when images is null.
	 */
	private List<MediaItem> images;
	/**
	 * The caller's selection list, changed in place by the select button.
	 */
	private List<MediaItem> selectedImages;
	private TextView counterText;
	private TextView sizeText;
	private ImageView selectButton;
	private ImageView saveButton;
	private View saveWord;    // the save button's word: its placeholder art has none
	private ViewPager2 pager;
	private DialogInterface.OnDismissListener dismissListener;
	private ViewPager2.OnPageChangeCallback pageChangeCallback;
	private ImageDownloader imageDownloader;
	private ThumbnailProvider thumbnailProvider;
	/**
	 * Current page index: taken from the Bundle first, then updated by the page callback.
	 */
	private int position;
	private ViewGroup background;
	private final int animationDuration = 300;
	/**
	 * True from the start of the open animation until it ends or the image fails to load;
	 * closeWithTransition does nothing meanwhile.
	 */
	private boolean transitioning = false;
	/**
	 * Reused for the thumbnail's screen rectangle by both transitions.
	 */
	private final Rect bounds = new Rect();
	private int maxCount;
	/**
	 * When true the select button stays hidden.
	 */
	private boolean onlyView;

	/**
	 * Downloads a URI into cacheFile for a page; startDownload treats a callback with a non-null
	 * file as completion.
	 */
	public interface ImageDownloader {
		void download(String uri, String cacheFile, int position, DownloadProgressListener listener);
	}

	public interface DownloadProgressListener {
		void onProgress(int progress, int position, String file);
	}

	/**
	 * Returns the grid thumbnail for a page, or null, in which case both transitions are skipped.
	 */
	public interface ThumbnailProvider {
		ImageView getThumbnail(int position);
	}

	public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
		dismissListener = listener;
	}

	public void setImageDownloader(ImageDownloader imageDownloader) {
	}

	public void setThumbnailProvider(ThumbnailProvider thumbnailProvider) {
		this.thumbnailProvider = thumbnailProvider;
	}

	/**
	 * Only onPageSelected of this callback is invoked, from showPage, including for the first page
	 * shown.
	 */
	public void setPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
		pageChangeCallback = callback;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	               @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_image_viewer, container,
				false);
		background = root.findViewById(R.id.root_layout);
		pager = root.findViewById(R.id.view_pager);
		// Keeps one page on each side laid out, so neighbouring images are ready when swiping.
		pager.setOffscreenPageLimit(1);
		counterText = root.findViewById(R.id.counter_text);
		sizeText = root.findViewById(R.id.size_text);
		sizeText.setOnClickListener(this);
		selectButton = root.findViewById(R.id.select_button);
		selectButton.setOnClickListener(this);
		saveButton = root.findViewById(R.id.save_button);
		saveButton.setOnClickListener(this);
		saveWord = root.findViewById(R.id.save_word);

		FullImageAdapter adapter = new FullImageAdapter(images);
		// Drag progress reported by the pages drives the background fade and the controls through
		// onSwipeProgress.
		adapter.setDismissListener((progress, isReady) -> onSwipeProgress(progress, isReady));
		// Taps on a page's full image or play button arrive in onClick.
		adapter.setClickListener(this);
		pager.setAdapter(adapter);
		// Jumps to the first page without animation. The callback below is registered afterwards,
		// so it does not fire for this jump; onViewCreated or enterFromThumbnail calls showPage instead.
		pager.setCurrentItem(position, false);
		pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

			@Override
			public void onPageSelected(int position) {
				// Stored before showPage so code that reads position later, such as
				// onSwipeProgress, sees the new page.
				ImageViewerDialog.this.position = position;
				showPage(ImageViewerDialog.this.position);
			}
		});
		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Stretches the window over the whole screen with no dimming; the root view supplies its
		// own background colour.
		final Dialog dialog = getDialog();
		Window window = dialog != null ? dialog.getWindow() : null;
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.dimAmount = 0.0f;
			window.setAttributes(params);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The thumbnail for the starting page decides how the viewer opens: animated from the
		// thumbnail when there is one, otherwise on black with the pager shown at once.
		ImageView drawable = getThumbnailView();
		boolean transition = drawable != null;
		if (transition) {
			openWithTransition(view, drawable);
		} else {
			view.setBackgroundColor(Color.BLACK);
			showPager();
		}
	}

	/** Shows the pager and its controls on the current page. */
	private void showPager() {
		pager.setVisibility(View.VISIBLE);
		selectButton.setVisibility(onlyView ? View.GONE : View.VISIBLE);
		counterText.setVisibility(View.VISIBLE);
		showPage(position);
	}

	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog ret = super.onCreateDialog(savedInstanceState);
		// Back key releases go through onKey to the close transition.
		ret.setOnKeyListener(this::onKey);

		Window window = ret.getWindow();
		if (window != null) {
			// Transparent window and system bars, and on Android P and later drawing into
			// short-edge display cutouts.
			window.setBackgroundDrawableResource(android.R.color.transparent);
			ViewUtils.setTransparentStatusBar(window);
			window.setNavigationBarColor(Color.TRANSPARENT);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				final WindowManager.LayoutParams p = window.getAttributes();
				DialogWindowHelper.setCutoutMode(p, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
				window.setAttributes(p);
			}
		}

		return ret;
	}

	/**
	 * Only the release is consumed, so the close transition starts once per Back press.
	 */
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				event.getAction() == KeyEvent.ACTION_UP) {
			closeWithTransition();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Read before branching; every branch acts on the page current at click time.
		MediaItem item = getCurrentImage();
		int id = v.getId();
		if (id == R.id.full_image) {
			closeWithTransition();
		} else if (id == R.id.select_button) {    // 点击图色按钮
			List<MediaItem> selected = selectedImages;
			// With something already selected, a new choice must match the first selected item's
			// kind: a second video is refused, and mixing a video with images is refused either
			// way.
			if (selected.size() > 0 && !item.isSelected()) {
				if (selected.get(0).isVideo() && item.isVideo()) {
					ViewUtils.showToast(getActivity(), getString(R.string.that_photo_selected));
					return;
				} else if (selected.get(0).isVideo() && item.isImage() ||
						selected.get(0).isImage() && item.isVideo()) {
					ViewUtils.showToast(getActivity(), getString(R.string.that_video_selected));
					return;
				}
			}
			// A video whose duration divided by 1000 exceeds 30 cannot be newly selected; e.g.
			// 45000 gives 45 and is refused.
			if (item.isVideo() && !item.isSelected() && item.getDuration() / 1000 > 30) {
				ViewUtils.showToast(getActivity(), getString(R.string.video_is_too_big));
				return;
			}
			// The count limit applies only to adding; deselecting works even at maxCount.
			if (selected.size() >= maxCount && !item.isSelected()) {
				ViewUtils.showToast(getActivity(), getString(R.string.selected_at_most, maxCount));
				return;
			}
			// The item flag and the shared list move together: deselecting removes the item,
			// selecting appends it.
			item.setSelected(!item.isSelected());
			boolean isSelected = item.isSelected();
			if (selected.contains(item) && !isSelected) {
				selected.remove(item);
			} else if (isSelected) {
				selected.add(item);
			}

			@ColorInt int selectedColor = getResources().getColor(
					isSelected ? R.color.selected_color : R.color.unselected_color);
			selectButton.setColorFilter(selectedColor);
		} else if (id == R.id.play_button) {   //点击拨放视频按钮
			// Opens the current item's file in an external video viewer; a missing handler and any
			// failure while building or starting the intent both end in a toast.
			Context context = getActivity();
			if (context == null) {
				return;
			}
			String path = getCurrentImage().getPath();
			try {
				Intent intent = CameraIntents.createVideoViewIntent(getActivity(), new File(path));
				if (intent.resolveActivity(context.getPackageManager()) == null) {
					ViewUtils.showToast(context, getString(R.string.broswer_not_found));
				} else {
					startActivity(intent);
				}
			} catch (Throwable e) {
				ViewUtils.showToast(getActivity(), getString(R.string.video_not_found));
			}
		} else if (id == R.id.save_button) {   //点击在线图片保存按钮
			// Decoding and saving run on the IO scheduler; the result returns on the main thread
			// through RxLife, tied to this fragment's lifecycle, and errors are ignored.
			io.reactivex.rxjava3.core.Observable.fromCallable(() -> saveBitmap(item))
					.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
					.to(com.rxjava.rxlife.RxLife.toMain(this))
					.subscribe(file -> showSavedMessage(file), throwable -> { });
		} else if (id == R.id.size_text) {
			startDownload(item);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		v.getId();
		return true;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		// The caller's listener runs after the fragment's own dismiss handling.
		super.onDismiss(dialog);
		if (dismissListener != null) {
			dismissListener.onDismiss(dialog);
		}
	}

	/**
	 * Fades from the root's current colour to the target over the animation duration; the
	 * background must already be a ColorDrawable or the cast fails.
	 */
	private void animateBackground(int color) {
		ValueAnimator anim = ValueAnimator.ofArgb(
				((ColorDrawable) background.getBackground()).getColor(), color);
		anim.addUpdateListener(a -> applyAnimatedColor(a));
		anim.setDuration(animationDuration).setInterpolator(new LinearInterpolator());
		anim.start();
	}

	private void applyAnimatedColor(ValueAnimator a) {
		int value = (Integer) a.getAnimatedValue();
		background.setBackgroundColor(value);
	}

	/**
	 * Runs off the main thread: future.get() blocks until Glide has decoded the image at its
	 * original size, and the result must be a BitmapDrawable.
	 */
	private File saveBitmap(MediaItem item) throws InterruptedException, ExecutionException {
		FutureTarget<Drawable> future =
				Glide.with(requireContext())
						.load(item.getUri())
						.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
		Drawable drawable = future.get();
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		return BitmapSaver.save(getContext(), bitmap);
	}

	private void showSavedMessage(File file) {
		// The message names the folder the image was saved in, not the file.
		String path = file.getParentFile().getAbsolutePath();
		String text = getString(R.string.image_saved_to, path);
		ViewUtils.makeToast(getActivity(), text, true);
	}

	private void closeWithTransition() {
		if (transitioning) {
			return;    // 正在切换时，不得操作
		}
		ImageView thumbnail = getThumbnailView();
		ImageView imageView = getCurrentImageView();
		// Without both a thumbnail and a laid-out image for the current page there is nothing to
		// animate, so the dialog simply closes.
		if (thumbnail == null || imageView == null) {
			dismissAllowingStateLoss();
			return;
		}
		saveButton.setVisibility(View.GONE);
		saveWord.setVisibility(saveButton.getVisibility());
		sizeText.setVisibility(View.GONE);
		counterText.setVisibility(View.GONE);
		selectButton.setVisibility(View.GONE);
		// Stops paging so the page being animated stays the current one until dismissAllowingStateLoss() runs.
		pager.setUserInputEnabled(false);
		TransitionSet transition = new TransitionSet().setDuration(animationDuration)
				.addTransition(new androidx.transition.ChangeBounds())
				.addTransition(new ChangeTransform())
				.addTransition(new androidx.transition.ChangeImageTransform())
				.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
				.addListener(new TransitionListenerAdapter() {
					@Override
					public void onTransitionEnd(Transition endedTransition) {
						// dismissAllowingStateLoss does not throw if the host has already saved
						// its state.
						dismissAllowingStateLoss();
					}
				});
		// beginDelayedTransition records the current layout; the scale type, translation and size
		// changes below are then animated rather than applied at once.
		TransitionManager.beginDelayedTransition((ViewGroup) imageView.getParent(), transition);
		imageView.setScaleType(thumbnail.getScaleType());
		int[] location = new int[2];
		// Screen coordinates are used directly as translations, which places the image over the
		// thumbnail only while its parent starts at the screen origin, as in this full-screen
		// window.
		thumbnail.getLocationOnScreen(location);
		int viewX = location[0];
		int viewY = location[1];
		bounds.set(viewX, viewY, viewX + thumbnail.getWidth(),
				viewY + thumbnail.getHeight());
		imageView.setTranslationX(bounds.left);
		imageView.setTranslationY(bounds.top);
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		lp.width = bounds.width();
		lp.height = bounds.height();
		imageView.setLayoutParams(lp);
		// Fades the background out together with the shrink.
		animateBackground(Color.TRANSPARENT);
	}

	/**
	 * Places the transition image exactly over the thumbnail, keeps it invisible and loads the
	 * current item into it. The move to full screen starts only after Glide delivers the image,
	 * posted to run after the current layout pass. A failed load skips the animation and shows the
	 * pager on black.
	 */
	private void openWithTransition(View root, ImageView thumbnail) {
		transitioning = true;

		final ImageView view = root.findViewById(R.id.transition_image);
		view.setScaleType(thumbnail.getScaleType());
		int[] location = new int[2];
		thumbnail.getLocationOnScreen(location);
		int viewX = location[0];
		int viewY = location[1];
		bounds.set(viewX, viewY, viewX + thumbnail.getWidth(),
				viewY + thumbnail.getHeight());
		view.setTranslationX(bounds.left);
		view.setTranslationY(bounds.top);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = bounds.width();
		lp.height = bounds.height();
		view.setLayoutParams(lp);
		view.setVisibility(View.INVISIBLE);
		Glide.with(view.getContext())
				.load(getCurrentImage().getPath())
				.into(new DrawableImageViewTarget(view) {
					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						transitioning = false;
						background.setBackgroundColor(Color.BLACK);
						view.setVisibility(View.GONE);
						showPager();
					}

					@Override
					public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
						super.onResourceReady(resource, transition);
						view.post(() -> enterFromThumbnail(view));
					}
				});
	}

	/**
	 * Indexes images by the pager's page, so it works only after the adapter has been set.
	 */
	private MediaItem getCurrentImage() {
		return images.get(pager.getCurrentItem());
	}

	/**
	 * Names the cache file after the URI's last path segment inside the app cache's fullImage
	 * folder; e.g. a path ending in /pics/a1.jpg maps to cache/fullImage/a1.jpg. Returns null for
	 * null, empty or segment-less URIs, and URIs with the same last segment share one file.
	 */
	private File getCacheFile(String uri) {
		if (uri == null || uri.isEmpty()) {
			return null;
		}
		Uri keyUri = Uri.parse(uri);
		List<String> segments = keyUri.getPathSegments();
		if (segments.size() == 0) {
			return null;
		}
		String key = segments.get(segments.size() - 1);
		File cacheDir = new File(requireContext().getCacheDir(), "fullImage");
		return new File(cacheDir, key);
	}

	/**
	 * Same naming inside fullImage/temp, where downloads are written before being renamed into the
	 * cache folder.
	 */
	private File getTempCacheFile(String uri) {
		if (uri == null || uri.isEmpty()) {
			return null;
		}
		Uri keyUri = Uri.parse(uri);
		List<String> segments = keyUri.getPathSegments();
		if (segments.size() == 0) {
			return null;
		}
		String key = segments.get(segments.size() - 1);
		File cacheDir = new File(requireContext().getCacheDir(), "fullImage/temp");
		return new File(cacheDir, key);
	}

	/**
	 * Finds the current page's view through ViewPager2's inner RecyclerView, its first child;
	 * returns null when that page is not laid out.
	 */
	private ImageView getCurrentImageView() {
		RecyclerView rv = (RecyclerView) pager.getChildAt(0);
		LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
		if (lm != null) {
			View view = lm.findViewByPosition(pager.getCurrentItem());
			if (view != null) {
				return view.findViewById(R.id.full_image);
			}
		}
		return null;
	}

	private ImageView getThumbnailView() {
		return thumbnailProvider != null ? thumbnailProvider.getThumbnail(pager.getCurrentItem()) : null;
	}

	private void updateSizeText(MediaItem item) {
		long itemSize = item.getSize();
		String path = item.getPath();
		String uri = item.getUrl();
		// The size button appears only for an http URL that differs from the local path, when a
		// downloader is held, and while no cached file of exactly the expected size exists.
		if (uri == null || !uri.startsWith("http") ||
				path == null || path.equals(uri) ||
				imageDownloader == null) {
			sizeText.setVisibility(View.GONE);
			return;
		}

		File file = getCacheFile(uri); // 大图文件必须存在
		if (file != null && file.exists() && file.length() == itemSize && itemSize > 0) {
			sizeText.setVisibility(View.GONE);
		} else {
			sizeText.setVisibility(View.VISIBLE);
			if (itemSize > 0) {
				// Size in MiB, rounded down to one decimal with trailing zeros dropped; e.g.
				// 3000000 bytes is 2.86, shown as 2.8M.
				DecimalFormat format = new DecimalFormat("##.#");
				format.setRoundingMode(RoundingMode.DOWN);
				String sizeString = format.format(itemSize / 1024f / 1024);
				sizeString += "M";
				sizeText.setText(getString(R.string.view_original, sizeString));
			} else {
				sizeText.setText(getString(R.string.view_original_images));
			}
		}
	}

	/**
	 * Called while a page is dragged. With shouldDismiss true and progress below 0.8 the viewer
	 * closes and true is returned; with shouldDismiss true otherwise the controls return and the
	 * background goes back to opaque black; with it false the controls are hidden. Background
	 * alpha is 255 × max(progress, 0.4): 0.6 gives 153 and 0.2 is raised to 102.
	 */
	private boolean onSwipeProgress(float progress, boolean shouldDismiss) {
		if (shouldDismiss && progress < 0.8) {     // 拖动到合适高度，松手则召回
			closeWithTransition();
			return true;
		} else if (shouldDismiss) {
			counterText.setVisibility(View.VISIBLE);
			MediaItem item = images.get(position);
			// A looser test than updateSizeText: any item with a positive size and a URL shows the
			// size button again.
			if (item.getSize() > 0 && item.getUrl() != null) {
				sizeText.setVisibility(View.VISIBLE);
			}
			if (!onlyView) {
				selectButton.setVisibility(View.VISIBLE);
			}
			saveButton.setVisibility(item.getPath().startsWith("http") ?
					View.VISIBLE : View.GONE);
			saveWord.setVisibility(saveButton.getVisibility());
			progress = 1f;
		} else {    // 开始拖动，隐藏其它视图
			saveButton.setVisibility(View.GONE);
			saveWord.setVisibility(saveButton.getVisibility());
			counterText.setVisibility(View.GONE);
			sizeText.setVisibility(View.GONE);
			selectButton.setVisibility(View.GONE);
		}

		progress = Math.max(progress, 0.4f);
		background.setBackgroundColor(Color.argb((int) (255f * progress), 0, 0, 0));
		return false;
	}

	/**
	 * Animates the transition image from the thumbnail geometry set by openWithTransition to a
	 * full-screen fit-centred image while the background turns black. When the animation ends it
	 * clears transitioning, hides the transition image and shows the pager.
	 */
	private void enterFromThumbnail(ImageView view) {
		view.setVisibility(View.VISIBLE);
		TransitionSet transition = new TransitionSet().setDuration(animationDuration)
				.addTransition(new androidx.transition.ChangeBounds())
				.addTransition(new ChangeTransform())
				.addTransition(new androidx.transition.ChangeImageTransform())
				.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
				.addListener(new TransitionListenerAdapter() {
					@Override
					public void onTransitionEnd(Transition endedTransition) {
						transitioning = false;
						view.setVisibility(View.GONE);
						showPager();
					}
				});
		TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), transition);
		view.setTranslationY(0);
		view.setTranslationX(0);
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		view.setLayoutParams(lp);
		animateBackground(Color.BLACK);
	}

	/**
	 * Returns when no downloader is held or the URL gives no cache name. An existing cache file is
	 * loaded directly. Otherwise the download writes to the temp file and its progress updates the
	 * size text only while that page is current. On completion the temp file is renamed to the
	 * cache name and the resulting path is stored on the item; if the rename fails, the path the
	 * downloader reported is kept.
	 */
	private void startDownload(MediaItem item) {
		if (imageDownloader == null) {
			return;
		}

		// The downloading flag is set before the cache-name check, so it is also set when that
		// check returns early.
		item.setDownloading(true);
		File cacheFile;
		String uri = item.getUrl();
		if ((cacheFile = getCacheFile(uri)) == null) {
			return;
		}
		if (cacheFile.exists()) { // 加载大图
			loadFullImage(cacheFile.getPath(), pager.getCurrentItem());
			return;
		}

		File tempFile = getTempCacheFile(uri);
		imageDownloader.download(uri, tempFile.getPath(), pager.getCurrentItem(),
				(progress, position, file) -> {
					if (pager.getCurrentItem() == position) {
						sizeText.setText(progress + "%");
					}
					if (file != null) {
						if (tempFile.renameTo(cacheFile)) {
							file = cacheFile.getAbsolutePath();
						}
						MediaItem it = images.get(position);
						it.setPath(file);
						if (pager.getCurrentItem() == position) {
							loadFullImage(file, position);
						}
					}
				});
	}

	/**
	 * Decodes off the main thread at original size and passes the drawable on with the page it was
	 * requested for; errors are ignored.
	 */
	private void loadFullImage(String file, int currentItem) {
		sizeText.setVisibility(View.GONE);
		io.reactivex.rxjava3.core.Observable.fromCallable(() -> loadDrawable(file))
				.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
				.to(com.rxjava.rxlife.RxLife.toMain(this))
				.subscribe(drawable -> showLoadedDrawable(currentItem, drawable), throwable -> { });
	}

	private Drawable loadDrawable(String file) throws InterruptedException, ExecutionException {
		FutureTarget<Drawable> future =
				Glide.with(requireContext())
						.load(file)
						.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
		return future.get();
	}

	/**
	 * Drops the drawable if the user has paged away since the load began.
	 */
	private void showLoadedDrawable(int prePosition, Drawable drawable) {
		if (pager.getCurrentItem() == prePosition) {
			ImageView fullImageView = getCurrentImageView();
			if (fullImageView != null) {
				fullImageView.setImageDrawable(drawable);
			}
		}
	}

	/**
	 * Re-syncs every per-page control, and is the only place the external page callback is
	 * invoked.
	 */
	private void showPage(int position) {
		if (images == null) {
			dismiss();    // 图片集合意外为null，则关闭当前Dialog
			return;
		}
		MediaItem item = images.get(position);
		boolean isSelected = item.isSelected();
		@ColorInt int selectedColor = getResources().getColor(
				isSelected ? R.color.selected_color : R.color.unselected_color);
		selectButton.setColorFilter(selectedColor);
		counterText.setText(getString(R.string.image_of, position + 1, images.size()));
		updateSizeText(item);
		if (pageChangeCallback != null) {
			pageChangeCallback.onPageSelected(position);
		}
		// The save button shows only for items whose path starts with http.
		saveButton.setVisibility(item.getPath().startsWith("http") ? View.VISIBLE : View.GONE);
		saveWord.setVisibility(saveButton.getVisibility());
	}

	/**
	 * Short form that opens view-only and full screen.
	 */
	public static ImageViewerDialog newInstance(
			List<MediaItem> images, List<MediaItem> selected, int position, int maxCount) {
		return newInstance(images, selected, position, maxCount, true, true);
	}

	public static ImageViewerDialog newInstance(
			List<MediaItem> images, List<MediaItem> selected, int position,
			int maxCount, boolean onlyView, boolean fullScreen) {
		ImageViewerDialog dialog = new ImageViewerDialog();
		Bundle arg = new Bundle();
		arg.putInt("position", position);
		arg.putInt("maxCount", maxCount);
		arg.putBoolean("onlyView", onlyView);
		arg.putBoolean("fullScreen", fullScreen);
		dialog.images = images;
		dialog.selectedImages = selected;
		dialog.setArguments(arg);
		return dialog;
	}

	/**
	 * Without arguments the defaults stay in place: position 0, maxCount 0, onlyView false, and no
	 * theme is set.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arg = getArguments();
		if (arg == null) {
			return;
		}
		onlyView = arg.getBoolean("onlyView", false);
		position = arg.getInt("position", 0);
		maxCount = arg.getInt("maxCount", 0);
		// The full-screen theme hides the status bar; the other keeps it.
		if (arg.getBoolean("fullScreen", true)) {
			setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		} else {
			setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
		}
	}

}
