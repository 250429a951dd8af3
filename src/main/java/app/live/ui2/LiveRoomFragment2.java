/*
 * Handles the room's button clicks by opening dialogs, sending socket commands and making HTTP
 * requests, building on the panel helpers of BaseLiveRoomFragment. onClick first drops rapid
 * repeat clicks, then picks a branch by view id. Repeated taps pass through toggleBottomPanels and
 * scheduleGiftFlush: the first tap is sent right away, later ones are counted in pendingGiftCount,
 * and a 5-second timer sends them in one batch through flushPendingGifts. setupViews must run
 * before openLeaderboard, because it creates permissionHelper, and a granted audio permission
 * leads to resetRoomTimer.
 */
package app.live.ui2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import live.http.HttpResult;
import live.http.HttpWrapper;

import com.evleto.live.component.activity.ReportActivity;
import com.evleto.live.component.view.AtEditText;
import com.evleto.live.model.FollowStats;
import com.evleto.live.model.LiveRoomInfo;
import com.evleto.live.model.UserSession2;
import com.evleto.live.model.UserProfile6;
import com.rxjava.rxlife.RxLife;

import app.adapter.ItemClickListener;
import app.config.AppConfigManager;
import app.config.FollowRepository;
import app.device.ClickThrottle;
import app.device.KeyboardUtils;
import app.device.PrefsUtils;
import app.device.TokenProvider;
import app.device.WindowUtils;
import app.live.ui.AnchorTabFragment;
import app.live.ui.ConfirmDialog;
import app.live.ui.GameBottomSheet;
import app.live.ui.MessageDialogFragment;
import app.live.ui.PkMatchFragment;
import app.live.ui.RoomAdminFragment;
import app.live.ui.SearchFragment;
import app.live.ui.TaskListFragment;
import app.live.ui.UserListFragment;
import app.live.ui.UserListFragment3;
import app.live.ui.UserProfileFragment;
import app.live.ui.UserProfileFragment2;
import app.live.ui.WebGameFragment;
import app.media.PermissionHelper;
import app.navigation.IntentNavigator;
import app.net.ApiRequest;
import app.res.ResourceIds;
import app.res.StringRes;
import app.socket.SocketManager;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

public class LiveRoomFragment2 extends com.evleto.live.component.fragment.BaseChatFragment implements ItemClickListener<LiveRoomInfo> {

    protected CountDownTimer countDownTimer;

    private void openCoinGuide() {
        // Builds a POST request URL with an aspect ratio and the current token and shows it in the
        // web dialog.
        String param = ApiRequest.of("/H5/Father/CoinGuard").post().param("aspectRatio", 0.949F).param("token", TokenProvider.getToken()).build();
        WebGameFragment.newInstance(param).showDialog(getChildFragmentManager());
    }

    /**
     * Static bridge that lets FollowErrorHandler reach the private showResultMessage.
     */
    public static void handleResult(LiveRoomFragment2 liveRoomFragment, HttpResult result) {
        liveRoomFragment.showResultMessage(result);
    }

    private void resetRoomTimer() {
        final long user = roomViewModel.getSelfUserIdx(); // 用户Id
        // Runs only from the permission callback's onGranted; sends 0 with the room's self id.
        SocketManager.sendMute(user, 0);
    }

    private void followAnchor() {
        // Success is ignored by onFollowResult; an error goes to FollowErrorHandler, which shows
        // the operation-failed message.
        HttpWrapper.setFollowing(roomViewModel.getSelfUserIdx(), 1).to(RxLife.to(this)).subscribe(LiveRoomFragment2::onFollowResult, new FollowErrorHandler(this));
    }

    private static void onFollowResult(FollowStats stats) {
    }

    private void showResultMessage(HttpResult result) {
        result.showMessage(getString(StringRes.operationFailed));
    }

    private void onOnlineUsersChanged(Set onlineUsers) {
        // The set itself is not read; any change refreshes the barrage entry for the room's self
        // id.
        updateBarrageEntry(roomViewModel.getSelfUserIdx());
    }

    private PermissionHelper permissionHelper;

    @Override
    protected void setupViews() {
        super.setupViews();
        binding.labelEight.setSelected(true);
        // Observed with this fragment as lifecycle owner, so updates stop when it is destroyed.
        FollowRepository.getInstance().getOnlineUsers().observe(this, LiveRoomFragment2.this::onOnlineUsersChanged);
        permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int permission) {
                resetRoomTimer();
            }

            @Override
            public void onDenied(int permission) {
            }
        });
    }

    private void flushPendingGifts() {
        // With nothing counted, no socket message is sent.
        if (pendingGiftCount <= 0) return;
        final long roomIdx = roomViewModel.getSelfUserIdx(); // 用户Id
        SocketManager.sendUserState(roomIdx, pendingGiftCount);
        pendingGiftCount = 0;
    }

    private int pendingGiftCount = 0;
    private Disposable autoHideTimer;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (ClickThrottle.isRapidClick())
            return;
        if (id == ResourceIds.btnGift) {
            showGiftPanel(null);
        } else if (id == ResourceIds.btnComment) {
            showCommentInput();
        } else if (id == ResourceIds.btnRules) {
            showLiveRules();
        } else if (id == ResourceIds.btnSticker) {
            PrefsUtils.putBoolean2("show_sticker_guide_", false);
            showMoreMenu();
        } else if (id == ResourceIds.btnAdmin) { // 管理员面板。
            // -1 means the room has no self id, so the admin button does nothing.
            if (roomViewModel.getSelfUserIdx() == -1) return;
            // 是否为多人房。。。
            if (roomViewModel.isInMultiRoom()) {
                RoomAdminFragment roomAdminFragment = new RoomAdminFragment();
                roomAdminFragment.showDialog(getChildFragmentManager());
            } else { // 个人房小管理员用户卡。。。
                LiveRoomInfo user = roomViewModel.findAnchor(roomViewModel.getSelfUserIdx());
                openUserCard(roomViewModel.getSelfUserIdx(), user);
            }
        } else if (id == ResourceIds.btnPk) {
            followAnchor();
        } else if (id == ResourceIds.btnAnchorTab) {
            AnchorTabFragment anchorMenu = AnchorTabFragment.newInstance(roomViewModel.getSelfUserIdx());
            anchorMenu.showDialog(getChildFragmentManager());
        } else if (id == ResourceIds.btnAnchorLive) {
            if (roomViewModel.isSpeakerEnabled())
                IntentNavigator.openAnchorLiveData(this, UserSession2.get().getIdx());
        } else if (id == ResourceIds.btnUsers || id == ResourceIds.btnUsersAlt) {
            dismissLoading();
            hideGiftPanel();
            UserListFragment3 userList = UserListFragment3.newInstance();
            userList.setUserSelectListener(this);
            userList.showDialog(getChildFragmentManager());
        } else if (id == ResourceIds.btnReport) {
            startActivity(new Intent(getContext(), ReportActivity.class).putExtra("userId", roomViewModel.getSelfUserIdx()));
        } else if (id == ResourceIds.btnPayment) {
            openPayment(false);
        } else if (id == ResourceIds.btnTask) {
            TaskListFragment dialog = new TaskListFragment();
            dialog.showDialog(getChildFragmentManager()); // 打开我的任务列表。
        } else if (id == ResourceIds.btnProfile) {
            long anchorId = roomViewModel.getRoom().getRoomId();
            LiveRoomInfo user = roomViewModel.findRoomUser(UserSession2.get().getIdx()); // 获取用户信息
            if (user == null) return;
            // 已经在守护空间内。。。
            boolean isGuard = user.getGuard() == 1;
            // The coin-guide page opens only when the room differs from the session's room and the
            // user is not a guard (getGuard() == 1); otherwise the profile dialog gets the self id
            // and the anchor name.
            if (anchorId != UserSession2.get().getRoomId() && !isGuard) {
                openCoinGuide(); // 守护空间
            } else {
                UserProfileFragment2 userProfile = new UserProfileFragment2();
                Bundle bundle = new Bundle();
                bundle.putLong("userId", roomViewModel.getSelfUserIdx());
                bundle.putString("nickname", roomViewModel.getRoom().getAnchorName());
                userProfile.setArguments(bundle);
                userProfile.showDialog(getChildFragmentManager());
            }
        } else if (id == ResourceIds.btnH5Link) {
            String url = AppConfigManager.getChargeSecond();
            Uri uri = Uri.parse(url);
            String isFull = uri.getQueryParameter("isFull"); // 属性。
            // The token is added only to the URL for the embedded dialog; the external browser
            // gets the plain URL.
            String fullUrl = ApiRequest.of(url).param("token", TokenProvider.getToken()).build();
            if ("2".equals(isFull)) { // 嵌套式。
                WebGameFragment webGameFragment = WebGameFragment.newInstance(fullUrl);
                webGameFragment.showDialog(getChildFragmentManager());
            } else {
                IntentNavigator.openWebUrl(getContext(), url);
            }
        } else if (id == ResourceIds.btnLeaderboard) {
            openLeaderboard();
        } else if (id == ResourceIds.btnSetAdmin) {
            UserProfile6 rank = roomViewModel.getRankInfo(); // 点击普通房间王者
            if (null == rank) return;
            final long userID = UserSession2.get().getIdx(); // 用户Id
            // Self-sessions and room owners get a confirm dialog whose OK kicks the rank user;
            // anyone else sees that user's profile.
            if (rank.getUserId() == userID || userID == roomViewModel.getSelfUserIdx()) {
                MessageDialogFragment dialog = MessageDialogFragment.newInstance(getString(StringRes.banTitle));
                dialog.setOnButtonClickListener(integer -> onBanResult(rank, integer));
                dialog.showDialog(getChildFragmentManager());
            } else {
                UserProfileFragment.newInstance(rank.getUserId()).showDialog(getChildFragmentManager());
            }
        } else if (id == ResourceIds.btnGame) { // 游戏大厅界面。。。
            GameBottomSheet dialog = new GameBottomSheet();
            dialog.showDialog(getChildFragmentManager());
        }
    }

    private static kotlin.Unit onBanResult(UserProfile6 user, Integer result) {
        // Any result other than RESULT_OK does nothing.
        if (result == Activity.RESULT_OK)
            SocketManager.sendKick(user.getUserId());
        return null;
    }

    private void scheduleGiftFlush() {
        // Does nothing when the speaker is enabled, so the counter and timer are untouched then.
        if (roomViewModel.isSpeakerEnabled()) return;
        binding.favorLayout.playAnimation();
        ++pendingGiftCount;
        Disposable timer = autoHideTimer;
        // While autoHideTimer exists and isDisposed() is false, taps just accumulate for the next flush.
        if (timer != null && !timer.isDisposed()) return;
        // Only the very first tap sends right away: count goes 0 to 1, 1 is sent and the
        // post-decrement returns it to 0. Later taps after a timer has ended wait for the next
        // flush.
        if (timer == null) {
            final long user = roomViewModel.getSelfUserIdx(); // 用户Id
            SocketManager.sendUserState(user, pendingGiftCount--);
        }
        // flushPendingGifts is subscribed through Completable.timer with 5 seconds and kept so later taps
        // can check it.
        autoHideTimer = Completable.timer(5L, TimeUnit.SECONDS).to(RxLife.toMain(this)).subscribe(this::flushPendingGifts);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, LiveRoomInfo node, int position) {
        // The null check comes before the rapid-click check, so a null node does not count as a
        // click.
        if (node == null)
            return;
        if (ClickThrottle.isRapidClick())
            return;
        dismissLoading();
        openUserCard(node.getIdx(), node);
    }

    public void onUserSelected(LiveRoomInfo user) {
        // topLayout is GONE only while the comment input is open, so a pick then inserts an
        // @mention instead of opening the card.
        if (binding.topLayout.getVisibility() == View.GONE) {
            atEditText.insertAtUser(user);
        } else {
            openUserCard(user.getIdx(), user);
        }
    }

    public void toggleBottomPanels() {
        // A tap that closes the gift panel ends here, so it neither hides the input nor counts
        // toward the flush.
        if (hideGiftPanel())
            return;
        hideStickerPanel();
        scheduleGiftFlush();
    }

    public void openLeaderboard() {
        binding.labelOne.setVisibility(View.GONE);
        // The user list opens only when the session id equals the room's self id; otherwise audio
        // permission is requested.
        if (UserSession2.get().getIdx() == roomViewModel.getSelfUserIdx()) {
            UserListFragment userList = new UserListFragment();
            userList.showDialog(getChildFragmentManager());
        } else {
            permissionHelper.requestAudio(getString(StringRes.unsupportedTip));
        }
    }

    public void showCommentInput() { // 打开键盘面板
        initInputLayout();
        // initInputLayout can leave inputLayout null, in which case nothing is shown.
        if (inputLayout == null)
            return;
        binding.topLayout.setVisibility(View.GONE);
        inputLayout.setVisibility(View.VISIBLE);
        // pendingGiftItem is handed over once and cleared, so it applies only to this opening.
        inputLayout.setDropType(pendingGiftItem);
        pendingGiftItem = null;
        AtEditText editText = atEditText;
        editText.requestFocus();
        KeyboardUtils.showKeyboardDelayed(editText, 50);
        WindowUtils.setNavigationBarColor2(getActivity(), Color.WHITE); // 设置为白色。。。
    }

    public void openPayment(boolean direct) {
        // direct always opens matching. Otherwise the matching dialog comes back (without asking
        // again) while a match is running, and search opens when it is not.
        if (direct) {
            PkMatchFragment matchFragment = PkMatchFragment.newInstance(true);
            matchFragment.showDialog(getChildFragmentManager());
        } else if (statusViewModel.isRunning()) {
            PkMatchFragment matchFragment = PkMatchFragment.newInstance(false);
            matchFragment.showDialog(getChildFragmentManager());
        } else {
            SearchFragment searchFragment = new SearchFragment();
            searchFragment.showDialog(getChildFragmentManager());
        }
    }

    protected void showConfirmDialog(String title, DialogInterface.OnClickListener listener) {
        // The title string goes in as the dialog's message, with a fixed dialog title and confirm
        // label.
        ConfirmDialog dialog = ConfirmDialog.newInstance(StringRes.dialogTitle, title, 0, StringRes.dialogConfirm);
        dialog.setConfirmListener(listener);
        // Shown through the activity's support fragment manager rather than getChildFragmentManager().
        dialog.showWith(getActivity().getSupportFragmentManager());
    }
}
