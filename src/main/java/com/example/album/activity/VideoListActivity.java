/*
 * Shows a three-column video grid for multi-selection and returns the chosen items under
 * "selectVideoList". AlbumViewModel2 holds the folders, the current folder and the selection, and
 * its LiveData drives the grid and the done button title. Loading starts only after storage
 * permission is granted, and a denial closes the screen. The selection can be seeded from the
 * intent and is restored from saved state. Ticking toggles an item up to maxCount, tapping opens a
 * preview over the current folder's items, and the toolbar title opens a folder list.
 */
package com.example.album.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.example.album.R;
import com.evleto.live.component.view.GridSpacingDecoration;
import app.media.AlbumFolder;
import app.media.MediaItem2;
import album.ui.AlbumViewModel2;
import album.ui.FolderListFragment;
import album.ui.PhotoAdapter;
import album.ui.PreviewFragment;
import album.ui.ViewUtils;

import app.media.ActivityPermissionHelper;
import app.media.MediaScanner;

public class VideoListActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView albumNameView;
    private ProgressDialog progressDialog;
    private PhotoAdapter videoAdapter;

    private AlbumViewModel2 viewModel;
    private MediaScanner mediaScanner;
    private ActivityPermissionHelper permissionHelper;
    /**
     * Defaults to 100 when the intent carries no value.
     */
    private int maxCount; // Maximum selection count

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_video_list);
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

        RecyclerView recyclerView = findViewById(R.id.photo_list);
        // The grid's bottom padding and the app bar's top padding follow the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, (v, windowInsets) ->
                applyWindowInsets(recyclerView, v, windowInsets));
        recyclerView.addItemDecoration(new GridSpacingDecoration(this, 3, 3));
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        // Change animations are disabled so toggling one cell with notifyItemChanged does not
        // cross-fade it.
        itemAnimator.setSupportsChangeAnimations(false);

        // The ViewModel survives configuration changes, so the loaded album and the selection are
        // kept across rotation.
        AlbumViewModel2 viewModel = new ViewModelProvider(this).get(AlbumViewModel2.class);
        viewModel.getCurrentAlbum().observe(this, album -> onAlbumChanged(recyclerView, album));
        viewModel.getSelectedPhotos().observe(this, this::onSelectedListChanged);
        this.viewModel = viewModel;

        // Runs after the ViewModel is assigned because it writes the folder id and the selection
        // into it.
        readArguments(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.str_video_loading));

        permissionHelper = new ActivityPermissionHelper(this, new ActivityPermissionHelper.ActivityPermissionCallback() {
            @Override
            public void onGranted(int code) {
                // Code 513 is the storage request below. Granting it fetches albums and shows the
                // dialog, which onAlbumChanged dismisses.
                if (code == 513) {
                    viewModel.fetchAlbums();
                    progressDialog.show();
                }
            }

            @Override
            public void onDenied(int requestCode) {
                if (requestCode == 513) { // 拒绝读写权限则退出相册
                    finish();
                }
            }
        });
        permissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                513, getString(R.string.str_video_storage));
    }

    private void readArguments(Bundle savedInstanceState) {
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("maxCount", 100);
        if (savedInstanceState != null) {
            viewModel.setSelectedId(savedInstanceState.getLong("currentAlbumId"));
            ArrayList<MediaItem2> list = savedInstanceState.getParcelableArrayList("selectVideoList");
            // The restored selection is added only when the ViewModel list is empty, so a rotation
            // that kept the ViewModel does not duplicate items.
            if (list != null && viewModel.getSelected().isEmpty()) {
                viewModel.getSelected().addAll(list);
            }
        } else {
            // On a fresh start, items passed by the caller become the initial selection, so
            // earlier picks show as ticked.
            ArrayList<MediaItem2> list = intent.getParcelableArrayListExtra("selectVideoList");
            if (list != null) {
                viewModel.getSelected().addAll(list);
            }
        }
    }

    /**
     * A folder with a null name is ignored entirely, including leaving the loading dialog up. The
     * adapter is created on the first valid folder, and later emissions refresh it in full.
     */
    private void onAlbumChanged(RecyclerView recyclerView, AlbumFolder folder) {
        if (folder == null || folder.getName() == null) {
            return;
        }
        albumNameView.setText(folder.getName());
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (videoAdapter == null) {
            videoAdapter = new PhotoAdapter(this, folder.getVideos());
            videoAdapter.setClickListener(this::onPhotoSelect);
            videoAdapter.setItemClickListener(this::onItemChildClick);
            recyclerView.setAdapter(videoAdapter);
        } else {
            refreshAdapter();
        }
    }

    private void onSelectedListChanged(ArrayList<MediaItem2> list) {
        if (list == null) {
            return;
        }
        // make title changed
        invalidateOptionsMenu();
    }

    private void onPreviewDismissed(DialogInterface dialog) {
        invalidateOptionsMenu();
        refreshAdapter();
    }

    private void refreshAdapter() {
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    private void onItemChildClick(ViewGroup parent, View view, MediaItem2 item, int position) {
        openPreview(position);
    }

    /**
     * Only clicks on the tick icon select; the adapter puts the item position in its tag. Adding
     * is refused once the selection reaches maxCount, but unticking is always allowed.
     */
    private void onPhotoSelect(View v) {
        if (v.getId() != R.id.tick_image) {
            return;
        }

        int pos = (int) ((ImageView) v).getTag();
        MediaItem2 item = viewModel.getPhoto(pos);
        if (viewModel.getSelected().size() >= maxCount && !item.isSelected()) {
            ViewUtils.showToast(this, getString(R.string.str_video_max_select_count, maxCount));
            return;
        }
        viewModel.toggleSelection(pos);
        videoAdapter.notifyItemChanged(pos);
    }

    /**
     * The preview receives the folder's items and the live selection list. When it closes, the
     * grid and the done title are refreshed so changes made in the preview appear.
     */
    private void openPreview(int position) {
        PreviewFragment fragment =
                PreviewFragment.newInstance(viewModel.getPhotos(), viewModel.getSelected(), position, maxCount, false);
        fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
        fragment.setDismissListener(this::onPreviewDismissed); // make title changed
    }

    /**
     * Returns the selection as it stands, including an empty list, since no minimum is checked.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("selectVideoList", viewModel.getSelected());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission helper receives every returning request code.
        permissionHelper.retryRequest(requestCode);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.toolbar_title) {
            FolderListFragment fragment = new FolderListFragment();
            fragment.show(getSupportFragmentManager(), FolderListFragment.class.getSimpleName());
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
        outState.putLong("currentAlbumId", viewModel.getSelectedId());
        outState.putParcelableArrayList("selectVideoList", viewModel.getSelected());
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.done) {
            returnResult();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The title shows the selected count against the limit; for example, 3 picks with the default
     * limit gives (3, 100).
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int size = viewModel.getSelected().size();
        MenuItem item = menu.findItem(R.id.done);
        item.setTitle(getString(R.string.str_video_done_fmt2, size, maxCount));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scanner connection is dropped whenever the activity stops.
        mediaScanner.disconnect();
    }

    /**
     * Returning CONSUMED stops the system bar insets from reaching child views once they have been
     * turned into padding.
     */
    private WindowInsetsCompat applyWindowInsets(RecyclerView recyclerView, View v, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        recyclerView.setPadding(0, 0, 0, insets.bottom);
        findViewById(R.id.app_bar).setPadding(0, insets.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
