/*
 * Sets up the live room screen shared by the room fragments: status and countdown ViewModels
 * scoped to the activity, the data-bound room layout, a banner strip and a status observer.
 * onViewCreated assigns binding first and then runs setupViews, loadBanners and the status
 * observer, all of which read it. Banners are fetched over HTTP and inflated into a ViewStub on
 * first use. A banner click opens its link either as a web page or in a web game dialog. Status
 * changes switch the speaker label, the status icon and the banner visibility.
 */
package com.evleto.live.component.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.PhotoBannerAdapter;
import app.ui.base.BaseBindingFragment;
import app.config.AppConfigManager;
import app.databinding.LiveRoomLayoutBinding;
import app.navigation.IntentNavigator;
import app.live.ui2.LiveRoomFragment;
import app.live.ui.WebGameFragment;
import app.device.KeyboardUtils;
import app.device.TokenProvider;
import app.viewmodel.CountdownViewModel;
import app.viewmodel.LiveStatusViewModel;
import app.viewmodel.RoomViewModel;

import com.evleto.live.component.view.AtEditText;
import com.evleto.live.component.view.GiftWinView;
import com.evleto.live.component.view.InputLayout;
import com.evleto.live.model.BannerInfo;
import com.evleto.live.model.ImageItem;
import com.rxjava.rxlife.RxLife;
import com.youth.banner.Banner;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.List;

import live.http.HttpWrapper;

import res.DrawableRes;
import app.res.LayoutRes;
import app.res.ResourceIds;

import app.net.ApiRequest;

/**
 * 直播间 Fragment.
 */
public abstract class BaseRoomFragment extends BaseBindingFragment<LiveRoomLayoutBinding> {

    protected LinearLayout bannerLayout;
    protected InputLayout inputLayout;
    protected AtEditText atEditText;
    protected GiftWinView barrageView;
    protected LiveStatusViewModel statusViewModel;
    protected CountdownViewModel actionViewModel;
    protected RoomViewModel roomViewModel;
    /**
     * Only read by dismissLoading here, which hides the keyboard only while this is true.
     */
    protected boolean isVisibleToUser;
    /**
     * Screen Y of the barrage view, written by recordViewTop.
     */
    protected int viewTopOnScreen;
    protected int currentStatus = 0;
    /**
     * 0 means no anchor yet; sendGift fills it from the room user index.
     */
    protected long anchorId;
    /**
     * The room layout's binding, set once the view is created.
     */
    protected LiveRoomLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutId(LayoutRes.liveRoomLayout);
        // Both ViewModels come from the activity's store, so every fragment of that activity
        // shares the same instances.
        statusViewModel = new ViewModelProvider(requireActivity()).get(LiveStatusViewModel.class);
        actionViewModel = new ViewModelProvider(requireActivity()).get(CountdownViewModel.class);
    }

    protected void refreshChildFragments() {
        // Only dialog fragments are dismissed, with state loss allowed so this also works after
        // state is saved. Other child fragments are kept.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                continue;
            }
            ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public LiveRoomFragment getLiveActivity() {
        // Casts the parent fragment, so this must only be called while the parent is a
        // LiveRoomFragment.
        return (LiveRoomFragment) getParentFragment();
    }

    public void dismissLoading() {
        if (isVisibleToUser) {
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Requests banners for the current room and passes the list to showBanner. The request goes
     * through RxLife.toMain(this) before subscribing.
     */
    public void loadBanners() {
        // The 4 is passed straight to fetchLivingAdv, and the room id is added as the "roomid"
        // query parameter.
        HttpWrapper.fetchLivingAdv(4)
                .addQuery("roomid", roomViewModel.getRoom().getRoomId())
                .toObservableList(BannerInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(this::showBanner);
    }

    private void showBanner(List<BannerInfo> banners) {
        // The stub is inflated on the first response only; later responses reuse bannerLayout.
        ViewStub viewStub = binding.includeOne.getViewStub();
        if (viewStub != null) {
            bannerLayout = (LinearLayout) viewStub.inflate();
        }
        // The strip is visible only outside multi-room mode while the status ViewModel is idle.
        bannerLayout.setVisibility(!roomViewModel.isInMultiRoom() &&
                statusViewModel.isIdle() ? View.VISIBLE : View.GONE);
        View root = bannerLayout;
        if (root == null) {
            return;
        }
        Banner<ImageItem, PhotoBannerAdapter> banner = root.findViewById(ResourceIds.banner);
        BaseIndicator indicator = root.findViewById(ResourceIds.bannerIndicator);
        // The lifecycle observer ties the banner's autoplay to the view lifecycle, and the false
        // argument adds the indicator outside the banner.
        banner.setAdapter(new PhotoBannerAdapter(banners))
                .addBannerLifecycleObserver(getViewLifecycleOwner())
                .setPageTransformer(new ScaleInTransformer())
                .setIndicator(indicator, false)
                .setOnBannerListener(this::onBannerClicked);
    }

    private void onBannerClicked(Object data, int position) {
        // Banner data is cast to BannerInfo, the type given to the adapter.
        BannerInfo banner = (BannerInfo) data;
        openLink(banner.getLink());
    }

    private void openLink(String url) {
        // The token is added only to the URL that is opened, and only for the app's own domain.
        // The aspectRatio check reads the link as given.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Matches the host itself or any subdomain of it. A host that only ends with the same
        // letters without the dot does not match.
        String realUrl = host != null && (host.equals("streamhost.example") || host.endsWith(".streamhost.example"))
                ? ApiRequest.from(url).addQuery("token", TokenProvider.getToken()).getUrl()
                : url;
        String aspectRatio = uri.getQueryParameter("aspectRatio");
        // A missing or empty aspectRatio opens the link as a web page; any value opens it in a
        // WebGameFragment dialog.
        if (aspectRatio == null || aspectRatio.isEmpty()) {
            IntentNavigator.openWebPage(requireContext(), realUrl);
        } else {
            WebGameFragment.newInstance(realUrl).showDialog(getChildFragmentManager());
        }
    }

    /**
     * The room layers set themselves up in onViewCreated. This one method stands for both binding
     * hooks the Kotlin base declares, which share its signature here, so the hook chain ends.
     */
    @Override
    public void onBindingCreated(LiveRoomLayoutBinding binding, Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is assigned before super and before setupViews, loadBanners and the observer,
        // all of which use it.
        binding = requireBinding();
        super.onViewCreated(view, savedInstanceState);
        binding.setClickListener(this);
        setupViews();
        loadBanners();
        statusViewModel.getStatus().observe(getViewLifecycleOwner(), this::onStatusChanged);
    }

    protected void setupViews() {
        updateTopImage();
    }

    protected void updateTopImage() {
        Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Only shows the charge image when a charge is configured; otherwise photoView keeps its
        // current visibility.
        if (AppConfigManager.hasCharge()) {
            binding.photoView.setImage(AppConfigManager.getChargeFirst());
            binding.photoView.setVisibility(View.VISIBLE);
        }
    }

    private void onStatusChanged(Integer status) {
        // Example: status 2 hides the speaker label and the banners and shows the second icon.
        // Status 1 shows the first icon, and any other value shows the default icon. For both, the
        // speaker label follows the room setting and the banners show.
        boolean isWinPk = status == 2;
        boolean showSpeaker = !isWinPk && roomViewModel.isSpeakerEnabled();
        binding.labelSeven.setVisibility(showSpeaker ? View.VISIBLE : View.GONE);
        if (status == 2) {
            binding.imageSixth.setImageResource(DrawableRes.statusTwoIcon);
        } else if (status == 1) {
            binding.imageSixth.setImageResource(DrawableRes.statusOneIcon);
        } else {
            binding.imageSixth.setImageResource(DrawableRes.statusDefaultIcon);
        }
        View root = bannerLayout;
        if (root == null) {
            return;
        }
        root.setVisibility(isWinPk ? View.GONE : View.VISIBLE);
    }
}
