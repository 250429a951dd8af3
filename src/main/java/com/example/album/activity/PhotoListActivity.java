/*
 * Lets the user pick images or a single video from the device gallery in a three-column grid, and
 * returns the picks to the caller. The picks come back as a MediaItem list under the
 * "selectPhotoList" extra. VideoViewModel holds the folders and the current selection, and its
 * LiveData drives the grid, the toolbar title and the done button. Loading starts only once
 * storage permission is granted. The camera, cropping and video transcoding each run through a
 * separate step and all end in returnResult. With maxCount of 1 a tap picks or crops the item and
 * finishes at once. Otherwise the user ticks items, may open a pager preview, and confirms with
 * the done menu item.
 */
package com.example.album.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.album.R;
import com.evleto.live.component.view.GridSpacingDecoration;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import app.media.ImageFolder;
import app.media.MediaItem;
import app.media.QueryConfig;
import album.ui.ImageGridAdapter;
import album.ui.ImageViewerDialog;
import album.ui.SelectionFragment;
import album.ui.VideoViewModel;
import album.ui.ViewUtils;

import app.media.ActivityPermissionHelper;
import app.media.CameraIntents;
import app.media.MediaScanner;
import app.media.VideoTranscoder;

public class PhotoListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Crop settings taken from the "crop" extra or saved state. When non-null, single selection
     * goes through cropping instead of returning the picked file directly.
     */
    private QueryConfig cropOptions;
    private RecyclerView recyclerView;
    private TextView albumNameView;
    private ImageView cameraButton;
    private ProgressDialog progressDialog;

    private ImageGridAdapter photoAdapter;
    private ActivityPermissionHelper permissionHelper;

    private VideoViewModel viewModel;
    private MediaScanner mediaScanner;

    /**
     * Read from the intent on every creation, defaulting to 1. A value of 1 switches the screen to
     * single-pick mode with no done menu.
     */
    private int maxCount; // Maximum selection count
    /**
     * Passed to loadFolder after storage permission is granted. It is kept across recreation
     * through saved state and defaults to 2.
     */
    private int selectedMode = 2;
    /**
     * Saved in onSaveInstanceState so a capture result that arrives after the activity is
     * recreated can still find the file it wrote.
     */
    private String takePicturePath; // Location after taking pictures
    /**
     * Only one transcoding runs at a time. Starting a new one, dismissing the progress dialog, or
     * destroying the activity cancels it and clears this field.
     */
    private VideoTranscoder compressTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_photo_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewCompat.setElevation(toolbar, 10);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewUtils.initStatusBar(this);
        }

        mediaScanner = new MediaScanner(this);
        albumNameView = findViewById(R.id.toolbar_title);
        albumNameView.setOnClickListener(this);
        cameraButton = findViewById(R.id.camera);
        cameraButton.setOnClickListener(this);

        recyclerView = findViewById(R.id.photo_list);
        // The original bottom margin is captured once, before the listener is installed. Each
        // inset pass then adds the bar height to this base value rather than to an already
        // enlarged margin, so the offset does not grow on repeated dispatches.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cameraButton.getLayoutParams();
        final int bottomMargin = layoutParams.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(cameraButton, (v, windowInsets) ->
                applyWindowInsets(layoutParams, bottomMargin, v, windowInsets));
        recyclerView.addItemDecoration(new GridSpacingDecoration(this, 3, 3));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations stops notifyItemChanged on a tick toggle from cross-fading
        // the whole cell.
        itemAnimator.setSupportsChangeAnimations(false);

        // The provider keeps the same ViewModel across configuration changes, so a loaded folder
        // and the selection survive rotation without reloading.
        VideoViewModel viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        viewModel.getFolderLiveData().observe(this, this::onAlbumChanged);
        viewModel.getSelectedVideosLiveData().observe(this, this::onSelectedListChanged);
        this.viewModel = viewModel;

        // Runs after the ViewModel is assigned because restoring state writes the folder id and
        // the selection into it.
        readArguments(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        // Dismissing the progress dialog, by the user or by code, cancels any running transcode.
        progressDialog.setOnDismissListener(this::onCompressDialogDismiss);
        progressDialog.setMessage(getString(R.string.str_video_loading));

        permissionHelper = new ActivityPermissionHelper(this, new ActivityPermissionHelper.ActivityPermissionCallback() {
            @Override
            public void onGranted(int code) {
                // Request code 513 belongs to the storage request below. Granting it starts the
                // folder load and shows the loading dialog, which onAlbumChanged dismisses. Code
                // 512 belongs to the camera request made from onClick.
                if (code == 513) {
                    viewModel.loadFolder(selectedMode);
                    progressDialog.show();
                } else if (code == 512) {
                    takePicture();
                }
            }

            @Override
            public void onDenied(int requestCode) {
                if (requestCode == 513) { // 拒绝读写权限则退出相册
                    finish();
                }
            }
        });
        // Nothing loads until this request is granted. A denial finishes the activity through
        // onDenied.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                513, getString(R.string.str_video_storage));
    }

    private void readArguments(Bundle savedInstanceState) {
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("maxCount", 1);
        if (savedInstanceState != null) {
            cropOptions = savedInstanceState.getParcelable("crop");
            selectedMode = savedInstanceState.getInt("selectedMode", 2);
            takePicturePath = savedInstanceState.getString("takePicturePath");
            viewModel.setSelectedFolderId(savedInstanceState.getLong("currentAlbumId"));
            ArrayList<MediaItem> list = savedInstanceState.getParcelableArrayList("selectPhotoList");
            // The restored list is added only when the ViewModel selection is empty. After a plain
            // rotation the ViewModel still holds the items, and adding again would duplicate them.
            // After process death it starts empty and is refilled from the bundle.
            if (list != null && viewModel.getSelectedVideos().isEmpty()) {
                viewModel.getSelectedVideos().addAll(list);
            }
        } else {
            cropOptions = getIntent().getParcelableExtra("crop");
            selectedMode = intent.getIntExtra("selectedMode", 2);
        }
    }


    /**
     * Each folder emission dismisses the loading dialog first, even a null one. The adapter is
     * built only on the first non-null folder, and later emissions just trigger a full refresh.
     */
    private void onAlbumChanged(ImageFolder album) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (album == null) {
            return;
        }
        // The camera button is shown only for the folder whose id is -1L.
        cameraButton.setVisibility(album.getId() == -1L ? View.VISIBLE : View.GONE);
        albumNameView.setText(album.getName());
        if (photoAdapter == null) {
            photoAdapter = new ImageGridAdapter(this, album.getImages(), maxCount);
            photoAdapter.setClickListener(this::onPhotoSelect);
            photoAdapter.setItemClickListener(this::onPhotoChildClick);
            recyclerView.setAdapter(photoAdapter);
        } else {
            refreshAdapter();
        }
    }

    /**
     * In multi-pick mode each change rebuilds the menu so the done title shows the new count. In
     * single-pick mode the first item to land in the list (size 1 == maxCount) ends the activity
     * with that list.
     */
    private void onSelectedListChanged(ArrayList<MediaItem> list) {
        if (list == null) {
            return;
        }
        if (maxCount > 1) {
            invalidateOptionsMenu();
        } else { // 单选仅选中则返回结果
            if (list.size() == maxCount) {
                returnResult(list);
            }
        }
    }

    private void onCompressDialogDismiss(DialogInterface dialog) {
        if (compressTask != null) {
            compressTask.cancel();
            compressTask = null;
        }
    }

    private void onPreviewDismissed(DialogInterface dialog) {
        invalidateOptionsMenu();
        refreshAdapter();
    }

    /**
     * Gives the preview dialog the grid cell for a pager position. Returns null when there is no
     * layout manager or the row is not laid out, for example when it is scrolled off screen.
     */
    @Nullable
    private ImageView getThumbView(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return null;
        }
        View itemView = manager.findViewByPosition(position);
        return itemView != null ? itemView.findViewById(R.id.image_view) : null;
    }

    private void refreshAdapter() {
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void onPhotoChildClick(ViewGroup parent, View view, MediaItem item, int position) {
        openPreview(item, position, view.findViewById(R.id.image_view));
    }

    /**
     * Single-pick mode does not open a preview: the item is cropped or selected directly.
     * Multi-pick opens a pager over the current folder, sharing the live selection list with the
     * dialog. The listeners are attached after show and keep the grid in step with the pager.
     */
    private void openPreview(MediaItem item, int position, ImageView imageView) {
        if (maxCount == 1) {
            handleSingleSelection(item);
        } else { // 多选时打开预览界面
            ArrayList<MediaItem> items = viewModel.getCurrentVideos();
            ImageViewerDialog imageViewerDialog = ImageViewerDialog.newInstance(items, viewModel.getSelectedVideos(),
                    position, maxCount, false, true);
            imageViewerDialog.show(getSupportFragmentManager(), imageViewerDialog.getClass().getName());
            imageViewerDialog.setOnDismissListener(this::onPreviewDismissed);
            imageViewerDialog.setPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager == null) {
                        return;
                    }
                    int minVisible = manager.findFirstVisibleItemPosition();
                    int maxVisible = manager.findLastVisibleItemPosition();
                    // Scrolls a little past an off-screen page so it lands inside the view rather
                    // than at its edge. Example: with rows 20 to 40 visible, page 10 scrolls to 4
                    // and page 50 scrolls to min(56, size-1). The result is clamped to 0 and to
                    // the last index.
                    if (pos < minVisible) { // 图片滚到上面不可见
                        pos = Math.max(pos - 6, 0);
                        manager.scrollToPosition(pos);
                    }
                    if (pos > maxVisible) { // 图片滚到下面不可见
                        pos = Math.min(pos + 6, items.size() - 1);
                        manager.scrollToPosition(pos);
                    }
                }
            });
            imageViewerDialog.setThumbnailProvider(this::getThumbView);
        }
    }

    /**
     * Only the tick icon selects; other child clicks reach onPhotoSelect and are ignored. The
     * adapter stores the item position in the tick's tag.
     */
    private void onPhotoSelect(View v) {
        if (v.getId() != R.id.tick_image) {
            return;
        }

        int pos = (int) ((ImageView) v).getTag();
        MediaItem item = viewModel.getVideo(pos);
        ArrayList<MediaItem> items = viewModel.getSelectedVideos();
        // Rules for adding an item to a non-empty selection: at most one video, and images and
        // videos are never mixed. Deselecting an already selected item skips these checks. This
        // keeps the selection either all images or exactly one video.
        if (items.size() > 0 && !item.isSelected()) {
            if (items.get(0).isVideo() && item.isVideo()) {
                ViewUtils.showToast(this, getString(R.string.str_can_select_once_video));
                return;
            } else if (items.get(0).isVideo() && item.isImage()
                    || items.get(0).isImage() && item.isVideo()) {
                ViewUtils.showToast(this, getString(R.string.str_can_select_image_or_video));
                return;
            }
        }
        // The duration is divided by 1000 with integer division before the comparison. 30999 gives
        // 30 and passes, while 31000 gives 31 and is refused.
        if (item.isVideo() && !item.isSelected()
                && item.getDuration() / 1000L > 30L) {
            ViewUtils.showToast(this, getApplicationContext()
                    .getString(R.string.str_video_select_error));
            return;
        }
        // The cap applies only to adding; a selected item can always be unticked.
        if (items.size() >= maxCount && !item.isSelected()) {
            ViewUtils.showToast(this, getString(R.string.str_video_max_count, maxCount));
            return;

        }
        // Only the toggled cell is redrawn, not the whole grid.
        viewModel.toggleVideo(pos);
        photoAdapter.notifyItemChanged(pos);
    }


    /**
     * The file name is built from the current time in yyyy_MM_dd_HH_mm_ss form inside the public
     * Pictures folder. The path is stored before launching so onActivityResult (request 256) can
     * read it back. A failure to build or start the capture intent is caught and reported with a
     * toast.
     */
    private void takePicture() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String timestamp = ViewUtils.formatNow("yyyy_MM_dd_HH_mm_ss");
        File file = new File(dir, timestamp + ".jpg");
        takePicturePath = file.getAbsolutePath();
        try {
            Intent intent = CameraIntents.createImageCaptureIntent(this, file);
            startActivityForResult(intent, 256);
        } catch (Throwable t) {
            ViewUtils.showToast(this, getString(R.string.str_video_take_photo_error));
        }
    }

    private void returnResult(ArrayList<MediaItem> items) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectPhotoList", items);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * If the crop settings have no output path, a name of the form <cache>/<millis><extension of
     * source> is created. For example, a source ending in ".jpg" yields a ".jpg" output. The path
     * is written back into cropOptions so later crops reuse it. The crop is fixed at 1:1 and
     * capped at the configured maximum width and height, and its result arrives in
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void cropPhoto(String imagePath) {
        QueryConfig config = cropOptions;
        String outputPath = config.getOutputPath();
        if (TextUtils.isEmpty(outputPath)) {
            String suffix = "";
            int index = imagePath.lastIndexOf(".");
            if (index != -1) {
                suffix = imagePath.substring(index);
            }
            File directory = getCacheDirectory();
            // Aborts the crop with a toast when the cache directory is missing and cannot be
            // created.
            if ((!directory.exists()) && !directory.mkdirs()) {
                Toast.makeText(this, "mkdirs " + directory.getAbsolutePath() + " fail", Toast.LENGTH_LONG).show();
                return;
            }
            File outputFile = new File(directory, System.currentTimeMillis() + suffix);
            outputPath = outputFile.getPath();
            config.setOutputPath(outputPath);
        }

        Uri sourceUri = Uri.fromFile(new File(imagePath));
        File file = new File(outputPath);
        Uri destinationUri = Uri.fromFile(file);

        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(config.getMaxWidth(), config.getMaxHeight())
                .start(this);
    }

    /**
     * Shared by a grid tap and a camera capture in single-pick mode. Toggling the selection
     * triggers onSelectedListChanged, which returns the item.
     */
    private void handleSingleSelection(MediaItem item) {
        if (cropOptions != null) {
            cropPhoto(item.getPath());
        } else {
            viewModel.toggleSelection(item);
        }
    }

    /**
     * Prefers external cache storage and falls back to internal cache when it is unavailable.
     * Cropping and transcoding write their outputs here.
     */
    public File getCacheDirectory() {
        File directory = getExternalCacheDir();
        return directory != null ? directory : getCacheDir();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission helper receives every request code before the result check, so it also
        // sees canceled returns.
        permissionHelper.retryRequest(requestCode);

        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 256) {
            String path = takePicturePath;
            // Registers the new photo with the media scanner. In single-pick mode the photo is
            // sent straight to crop or selection, and in multi-pick mode it is added to the
            // ViewModel list.
            mediaScanner.scanFile(path, "image/jpeg");
            if (maxCount == 1) { // 单选回去裁剪
                MediaItem item = new MediaItem(path);
                handleSingleSelection(item);
            } else {
                viewModel.addVideo(path);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) { // 图片裁剪完毕返回结果
            Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // The cropped file, not the original, is what gets selected and then returned.
            viewModel.toggleSelection(new MediaItem(resultUri.getPath()));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.toolbar_title) {
            ArrayList<ImageFolder> list = viewModel.getFolders();
            // The folder picker opens only when more than one folder exists; a null or
            // single-entry list shows a toast instead.
            if (list == null || list.size() <= 1) {
                ViewUtils.showToast(this, getString(R.string.str_video_no_extra_folder));
            } else {
                SelectionFragment fragment = new SelectionFragment();
                fragment.show(getSupportFragmentManager(), SelectionFragment.class.getSimpleName());
            }
        } else if (viewId == R.id.camera) {
            // The limit is checked before asking for the camera, so a full selection never starts
            // a capture. Granting code 512 calls takePicture.
            if (viewModel.getSelectedVideos().size() >= maxCount) {
                ViewUtils.showToast(this, getString(R.string.str_video_max_count, maxCount));
                return;
            }
            permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA},
                    512, getString(R.string.str_video_camera));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("crop", cropOptions);
        outState.putString("takePicturePath", takePicturePath);
        outState.putLong("currentAlbumId", viewModel.getSelectedFolderId());
        outState.putInt("selectedMode", selectedMode);
        outState.putParcelableArrayList("selectPhotoList", viewModel.getSelectedVideos());
    }

    /**
     * Single-pick mode has no done item, because a pick returns immediately.
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        if (maxCount > 1) {
            getMenuInflater().inflate(R.menu.done, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.done) {
            ArrayList<MediaItem> videos = viewModel.getSelectedVideos();
            int size = videos.size();
            if (size == 0) {
                ViewUtils.showToast(this, getString(R.string.str_video_min_count));
                return super.onOptionsItemSelected(item);
            }

            // Because onPhotoSelect keeps the selection either all images or one video, the first
            // item decides the path. A video waits for transcoding to finish before returning,
            // while images return at once.
            MediaItem video = videos.get(0);
            if (video.isVideo()) { // 选择了视频文件则等待转码以及保存成功回调
                compressVideo(video, videos);
            } else { // 图片直接返回结果
                returnResult(videos);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The title shows the count against the limit. Example: 2 images with maxCount 9 gives (2, 9),
     * and 1 video gives (1, 1) since only one video is allowed. An empty selection shows the
     * platform OK label.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (maxCount > 1) {
            ArrayList<MediaItem> list = viewModel.getSelectedVideos();
            int size = list.size();
            MenuItem menuItem = menu.findItem(R.id.done);
            if (size > 0) {
                MediaItem video = list.get(0);
                if (video.isVideo()) {
                    menuItem.setTitle(getString(R.string.str_video_done_fmt2, size, 1));
                } else {
                    menuItem.setTitle(getString(R.string.str_video_done_fmt2, size, maxCount));
                }
            } else {
                menuItem.setTitle(android.R.string.ok);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scanner connection is dropped whenever the activity leaves the foreground.
        mediaScanner.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compressTask != null) {
            compressTask.cancel();
            compressTask = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Pads the grid bottom and the app bar top by the system bar sizes. It also lifts the camera
     * button by the bottom bar height above its original margin. Returning CONSUMED stops these
     * insets from reaching child views.
     */
    private WindowInsetsCompat applyWindowInsets(ViewGroup.MarginLayoutParams layoutParams, int margin, View view,
                                                 WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        int bottom = insets.bottom;
        recyclerView.setPadding(0, 0, 0, bottom);
        findViewById(R.id.app_bar).setPadding(0, insets.top, 0, 0);
        layoutParams.bottomMargin = margin + bottom;
        cameraButton.setLayoutParams(layoutParams);
        return WindowInsetsCompat.CONSUMED;
    }

    public void compressVideo(MediaItem item, ArrayList<MediaItem> items) {
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.str_compressing, 0));
            progressDialog.show();
        }

        String sourcePath = item.getPath();
        int index = sourcePath.lastIndexOf(".");
        String suffix = ".mp4";
        if (index != -1) {
            suffix = sourcePath.substring(index);
        }
        String compressPath = getCacheDirectory() + "/VideoCompress/" + item.getFileName() + suffix;
        // Any earlier transcode is cancelled so only one writes at a time.
        if (compressTask != null) {
            compressTask.cancel();
            compressTask = null;
        }

        compressTask = new VideoTranscoder(this, item.getPath(), compressPath);
        compressTask.transcode(new PLVideoSaveListener() {

            int lastProgress = 0;

            private void showProgress(int progress) {
                progressDialog.setMessage(getString(R.string.str_compressing, progress));
            }

            private void showCompressFailure(int state) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ViewUtils.showToast(PhotoListActivity.this, getString(R.string.str_compress_failed, state));
            }

            // The item is changed in place, so the returned list carries the transcoded path. The
            // dialog is left open here because finishing leads to onDestroy, which dismisses it.
            private void onCompressSuccess(MediaItem item, String path, ArrayList<MediaItem> items) {
                item.setPath(path);
                returnResult(items);
            }

            @Override
            public void onSaveVideoSuccess(String path) {
                runOnUiThread(() -> onCompressSuccess(item, path, items));
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                runOnUiThread(() -> showCompressFailure(errorCode));
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float fraction) {
                // Progress is converted to a whole percent, and only increases are forwarded. For
                // example, fractions 0.251 and 0.259 both give 25, so only the first posts a
                // message.
                int progress = (int) (fraction * 100);
                if (progress > lastProgress) {
                    lastProgress = progress;
                    runOnUiThread(() -> showProgress(progress));
                }
            }
        });
    }
}
