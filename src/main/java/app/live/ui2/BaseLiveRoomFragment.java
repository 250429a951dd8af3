/*
 * Runs the shared overlay layer of a live room: the gift panel, the comment input, the user card,
 * share, font-size and room-password dialogs. Opening a panel goes through setPanelState, which
 * records the state in the static panelState, hides the room's top decorations and lifts
 * giftControl through adjustBottomPadding; resetLayout undoes those steps and sets panelState back
 * to -1. Most dialogs are shown on the child fragment manager, which isDialogShowing and
 * closeGiftPopup later search. Network failures come back through ShareErrorHandler and the static
 * dispatchResult, which reaches the private showStringResult.
 */
package app.live.ui2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import live.http.HttpResult;

import com.evleto.live.component.fragment.ChatFragment;
import com.evleto.live.component.view.GiftPanelView;
import com.evleto.live.component.view.QuickSendGift;
import com.evleto.live.component.view.RoomToolsFragment;
import com.evleto.live.component.view.WeChatShareFragment;
import com.evleto.live.model.AnchorProfile;
import com.evleto.live.model.BannerItem;
import com.evleto.live.model.LiveRoomInfo;
import com.evleto.live.model.UserSession2;
import com.evleto.live.model.UserProfile6;
import com.rxjava.rxlife.RxLife;
import com.tencent.bugly.crashreport.CrashReport;

import app.device.DensityUtil;
import app.device.KeyboardUtils;
import app.device.PrefsUtils;
import app.device.ViewUtils;
import app.device.WindowUtils;
import app.dialog.ContextDialogFragment;
import com.evleto.live.component.view.GiftListener;
import app.live.listener.LiveRoomListener;
import app.live.ui.ChatFragment2;
import app.live.ui.ConversationListFragment;
import app.live.ui.FontSizeDF;
import app.live.ui.MessageDialogFragment;
import app.live.ui.PasswordDialog;
import app.live.ui.UserProfileFragment;
import app.net.ApiRequest;
import app.res.StringRes;
import app.socket.SocketManager;

public abstract class BaseLiveRoomFragment extends com.evleto.live.component.fragment.BaseRoomFragment
        implements LiveRoomListener, GiftListener, RoomToolsFragment.DismissListener {

    /**
     * Static, so every instance reads and writes the same value; -1 means no panel, and 4 is what
     * showGiftPanel sets.
     */
    public static int panelState = -1; // 浮层和键盘的状态
    protected QuickSendGift quickSendGift;
    protected ChatFragment chatFragment;
    /**
     * Adds the room id, the sharer's user id, the current session id and the room's server id as
     * query parameters to the link returned by the share request, then opens the share dialog with
     * that URL.
     */
    private void showShareDialog(AnchorProfile room, BannerItem share) {
        String url = ApiRequest.of(share.getLinkURL()) // 转发地址
                .param("Idx", share.getRoomid()) // 房间Id
                .param("UserIdx", share.getUseridx()) // 用户默认Id
                .param("shareuseridx", UserSession2.get().getIdx()) // 分享的用户Id
                .param("serverid", room.getServerId()) // 服务器Id
                .build();
        WeChatShareFragment.newInstance(share.getUser(), share.getDesc(), share.getPhoto(), url).showDialog(getChildFragmentManager());
    }

    /**
     * 关闭分享弹窗
     */
    protected void closeGiftPopup() {
        // The dialog is looked up by its class name as tag; if nothing is found the lookup yields
        // null, the instanceof check fails and nothing happens.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(WeChatShareFragment.class.getName());
        if (fragment instanceof DialogFragment) {
            DialogFragment bottomSheet = (DialogFragment) fragment;
            bottomSheet.dismiss();
        }
    }

    public void closeAllPanels() {
        releaseUserCard();
    }

    protected UserProfileFragment userCardDialog;

    protected void releaseUserCard() {
        // The field is cleared only when the card was showing, so a card that is no longer showing
        // stays referenced until openUserCard replaces it.
        if (null != userCardDialog && userCardDialog.isShowingDialog()) {
            userCardDialog.dismissDialog();
            userCardDialog = null;
        }
    }

    protected GiftPanelView giftPanel;

    /**
     * Returns true only when it actually hid the panel, so callers such as toggleBottomPanels can
     * stop after closing the gift panel.
     */
    public boolean hideGiftPanel() {
        if (null != giftPanel && giftPanel.isShowing()) {
            giftPanel.hide();
            return true;
        }
        return false;
    }

    public boolean hideStickerPanel() {
        // Closing the input brings topLayout back and resets the navigation bar colour to 0,
        // undoing what showCommentInput set.
        if (null != inputLayout && inputLayout.getVisibility() == View.VISIBLE) {
            dismissLoading();
            inputLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.VISIBLE);
            WindowUtils.setNavigationBarColor2(getActivity(), 0);
            return true;
        }
        return false;
    }

    /**
     * Whether a bottom panel (gift panel, input) is open over the room.
     */
    public boolean isPanelShowing() {
        return panelState != -1 || isInputVisible();
    }

    /**
     * Whether one of this layer's dialogs is showing.
     */
    public boolean isDialogShowing() {
        // Checks only the child fragment manager, so dialogs shown through the activity's fragment
        // manager, such as showConfirmDialog's, are not counted.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog() && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the comment input is open over the room.
     */
    protected boolean isInputVisible() {
        return null != inputLayout && inputLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        // Runs after the superclass, and only when setUserVisibleHint gets false.
        if (!value) hideAllPanels();
    }

    protected void shareRoom() {
        AnchorProfile room = roomViewModel.getRoom();
        if (null == room) return;
        final long appId = room.getRoomId(); // 房间Id。
        final long userIdx = UserSession2.get().getIdx(); // 当前用户Id。
        final long selfUserId = roomViewModel.getSelfUserIdx(); // 房主Id。
        // If the room view model's self id is -1, the current session's id is sent instead.
        long useridx = -1 != selfUserId ? selfUserId : userIdx;

        ApiRequest.of("/share/index")
                .param("idx", appId).param("useridx", useridx)
                .resultType(BannerItem.class)
                .to(RxLife.toMain(this))
                .subscribe(share -> {
                    showShareDialog(room, share);
                }, new ShareErrorHandler(this));
    }

    /**
     * The reason string is ignored; this undoes showFontSizeDialog by clearing giftControl's
     * margin and putting the message view's bottom margin back to 5dp.
     */
    private void restoreChatLayout(String why) {
        adjustBottomPadding(-1);
        ViewUtils.setBottomMarginDp(chatFragment.getMessageView(), 5);
    }

    protected void setPanelState(int state) {
        // State 4 is the gift panel, the only state that also hides circleLayout.
        if (state == 4) {
            binding.circleLayout.setVisibility(View.GONE);
        }
        adjustBottomPadding(state);
        panelState = state;
        chatFragment.hideTabLayout();
        binding.overlayLayout.setVisibility(View.INVISIBLE);
        binding.photoView.setVisibility(View.GONE);
        ViewUtils.setVisibility(quickSendGift, View.GONE);
        binding.titleText.setVisibility(View.GONE);
    }

    protected void showUserCard(LiveRoomInfo user, int position) {
        // The dialog's result only triggers showStringResult2, which hides the keyboard after 100
        // ms.
        ContextDialogFragment dialog = ChatFragment2.newInstance(user.getIdx(), user.getNickname(), user.getPhoto());
        dialog.setOnResultListener(this::showStringResult2);
        dialog.showDialog(getChildFragmentManager());
    }

    private void applyFontSize(float size) {
        // The size is saved under the same key that showFontSizeDialog reads, so the next dialog
        // opens at the last chosen size.
        PrefsUtils.putFloat2("adjust_font_size", size);
        chatFragment.dispatchOffset(size);
    }

    protected void showRoomPasswordDialog() {
        // With a password already set, confirming with RESULT_OK sends flag 0; otherwise a new
        // numeric password is asked for and sent with sendFlag.
        if (UserSession2.get().haveRoomPassword()) {
            MessageDialogFragment.newInstance(getString(StringRes.roomPasswordTitle), StringRes.cancelText, StringRes.okText)
                    .setOnButtonClickListener(BaseLiveRoomFragment::resetRoomPassword).showDialog(getChildFragmentManager());
        } else {
            PasswordDialog passwordDialog = new PasswordDialog();
            passwordDialog.showDialog(getChildFragmentManager());
            // The listener is attached after showDialog, so it has to be set before the user can
            // press a button.
            passwordDialog.setTicketMode(true);
            passwordDialog.setListener(new PasswordDialog.Listener() {
                @Override
                public void onPasswordEntered(int password) {
                    SocketManager.sendFlag(password, true);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    protected void showLiveRules() {
        new ConversationListFragment().showDialog(getChildFragmentManager());
    }

    private void showStringResult2(String why) {
        KeyboardUtils.hideKeyboardDelayed(atEditText, 100);
    }

    private void showStringResult(HttpResult result) {
        result.showMessage(getString(StringRes.shareFailed));
    }

    protected void showFontSizeDialog() {
        // -1.0F is the default when no size has been saved yet.
        FontSizeDF fontSizeDialog = FontSizeDF.newInstance(PrefsUtils.getFloat2("adjust_font_size", -1.0F));
        fontSizeDialog.setOnResultListener(BaseLiveRoomFragment.this::restoreChatLayout);
        fontSizeDialog.setOnFontChangeListener(this::applyFontSize);
        fontSizeDialog.showDialog(getChildFragmentManager());
        // Message view and giftControl are lifted (state 7 gives 360dp) while the dialog is open;
        // restoreChatLayout puts both back when it returns a result.
        ViewUtils.setBottomMarginDp(chatFragment.getMessageView(), 100);
        adjustBottomPadding(7);
        View gift = quickSendGift;
        if (gift != null) {
            gift.setVisibility(View.GONE);
        }
    }

    public boolean showGiftPanel(LiveRoomInfo user) {
        getLiveActivity().refreshTopLayer();
        // Once inflated the data-binding stub proxy gives no ViewStub, so the panel is built and
        // wired only on the first call.
        ViewStub stub = binding.includeThree.getViewStub();
        if (stub != null) {
            GiftPanelView panelView = (GiftPanelView) stub.inflate();
            panelView.init();
            panelView.setBottomPadding(binding.bottomLayout.getPaddingBottom());
            panelView.setOnGiftListener(this);
            giftPanel = panelView;
        }
        String name;
        // Target choice: an explicit user wins; otherwise a previously chosen anchorId other than
        // the room's self id keeps the panel's current name (null is passed), and anything else
        // targets the room owner. Example: anchorId 0 and no user leads to anchorId = self id and
        // the room's anchor name.
        if (user != null) {
            anchorId = user.getIdx();
            name = user.getNickname();
        } else {
            long selfUserIdx = roomViewModel.getSelfUserIdx();
            if (anchorId != 0 && anchorId != selfUserIdx) {
                // A chosen recipient with an empty name on the panel is reported to the crash
                // service, but the panel still opens.
                if (TextUtils.isEmpty(giftPanel.getToName())) {
                    CrashReport.postCatchedException(new Throwable("送礼对象昵称为空 toUserId=" + anchorId + " watchAnchorId=" + roomViewModel.getSelfUserIdx()));
                }
                name = null;
            } else { // 未选择用户。。。
                anchorId = selfUserIdx; // 当前为房主。。。
                name = roomViewModel.getRoom().getAnchorName(); // 给房主送礼物
            }
        }
        giftPanel.setToName(name);
        // When already showing, only the recipient is updated and layout is left as it is; the
        // return value tells callers whether it was newly opened.
        if (giftPanel.isShowing())
            return false;
        setPanelState(4);
        giftPanel.show();
        return true;
    }

    protected void showMoreMenu() {
        dismissLoading();
        RoomToolsFragment dialog = new RoomToolsFragment();
        dialog.setDismissListener(this);
        dialog.showDialog(getChildFragmentManager());
    }

    protected void showStickerGuide() {
        // The preference defaults to true and is set to false by the sticker button in
        // LiveRoomFragment2, so the hint shows until that button is used.
        if (roomViewModel.isSpeakerEnabled() && PrefsUtils.getBoolean2("show_sticker_guide_", true)) {
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    public void openUserCard(long userId, LiveRoomInfo user) {
        hideGiftPanel();
        // Leaves an open card in place rather than stacking a second one.
        if (null != userCardDialog && userCardDialog.isShowingDialog()) return;
        userCardDialog = UserProfileFragment.newInstance(userId);
        userCardDialog.setTopLayer(this);
        userCardDialog.showDialog(getChildFragmentManager());
    }

    /**
     * Used as the button listener of the password-reset dialog; any result other than RESULT_OK
     * does nothing.
     */
    private static kotlin.Unit resetRoomPassword(Integer result) {
        if (Activity.RESULT_OK == result)
            SocketManager.sendFlag(0, true);
        return null;
    }

    protected void resetLayout() {
        panelState = -1;
        adjustBottomPadding(-1);
        chatFragment.showTabLayout();
        QuickSendGift gift = quickSendGift;
        // The quick-send button comes back only while it has progress above 0; circleLayout comes
        // back only when rank info exists.
        if (null != gift && gift.getCurrentProgress() > 0) {
            gift.setVisibility(View.VISIBLE);
        }
        UserProfile6 roomRank = roomViewModel.getRankInfo();
        if (roomRank != null) {
            binding.circleLayout.setVisibility(View.VISIBLE);
        }
        updateTopImage();
        binding.overlayLayout.setVisibility(View.VISIBLE);
        showStickerGuide();
    }

    // 按面板状态调整 giftControl 的底部间距
    protected void adjustBottomPadding(int state) {
        // Padding targets: 4 gives 300dp, 2 and 3 give 240dp, 7 gives 360dp, and every other
        // state, including -1, gives 0.
        int expectedPadding = 0;
        switch (state) {
            case 4:
                expectedPadding = DensityUtil.dp2px(300.0F);
                break;
            case 2:
            case 3:
                expectedPadding = DensityUtil.dp2px(240.0F);
                break;
            case 7:
                expectedPadding = DensityUtil.dp2px(360.0F);
                break;
        }
        // bottom is the gap under giftControl in pixels. Example: target 900px and gap 600px give
        // a 300px bottom margin; a gap of 900px or more leaves the margin as it is.
        int bottom = binding.getRoot().getHeight() - binding.giftControl.getBottom();
        // A target of 0 always clears the margin, which is how -1 from resetLayout and
        // restoreChatLayout brings giftControl back down.
        if (expectedPadding == 0) {
            ViewUtils.setBottomMargin(binding.giftControl, 0);
        } else if (bottom < expectedPadding) {
            int bottomMargin = expectedPadding - bottom;
            ViewUtils.setBottomMargin(binding.giftControl, bottomMargin);
        }
    }

    public void hideAllPanels() {
        dismissLoading();
        hideGiftPanel();
    }

    /**
     * Static bridge that lets ShareErrorHandler reach the private showStringResult.
     */
    public static void dispatchResult(BaseLiveRoomFragment fragment, HttpResult result) {
        fragment.showStringResult(result);
    }
}
