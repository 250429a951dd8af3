/*
 * Handles the chat and gift actions of a live room on top of the room fragment's shared fields.
 * Typed chat text goes from the lazily inflated input layout through sendChatMessage into
 * sendByType, which picks a socket call by message type and by whether the user has free uses
 * left. Picking a user, a gift or a dismissed action routes to dialogs, panels or sends. sendGift
 * sends most gifts over the socket but keeps goods types 8 and 9 as pendingGiftItem. It then
 * restarts the quick-send countdown, whose view is inflated on the first send.
 */
package com.evleto.live.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.FollowRepository;
import app.live.ui2.BaseLiveRoomFragment;
import app.live.ui.AmountDialog;
import app.live.ui.StickerDialog;
import app.live.ui.UserListFragment3;
import app.device.TextFormats;
import app.device.ToastUtils;
import app.device.WindowUtils;

import com.evleto.live.component.view.AtEditText;
import com.evleto.live.component.view.GiftWinView;
import com.evleto.live.component.view.InputLayout;
import com.evleto.live.component.view.QuickSendGift;
import com.evleto.live.component.view.StickerLayout;
import com.evleto.live.model.GiftInfo;
import com.evleto.live.model.GiftSendRequest;
import com.evleto.live.model.GoodsGift;
import com.evleto.live.model.LiveRoomInfo;
import com.evleto.live.model.PriceConfig;
import com.evleto.live.model.Sticker;
import com.evleto.live.model.UserSession2;
import com.rxjava.rxlife.RxLife;
import io.reactivex.rxjava3.core.Completable;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.concurrent.TimeUnit;

import app.res.ResourceIds;
import app.res.StringRes;

import app.socket.SocketManager;
import app.navigation.IntentNavigator;

/**
 * 直播间聊天 Fragment.
 */
public abstract class BaseChatFragment extends BaseLiveRoomFragment
        implements QuickSendGift.CountDownListener {

    /**
     * Set by sendGift for goods types 8 and 9 instead of sending them at once, together with the
     * target anchor and the current room user index.
     */
    protected GiftSendRequest pendingGiftItem;

    /**
     * The ViewStub is gone after its first inflate, so later calls return early and keep the
     * inputLayout and atEditText from that first call.
     */
    protected void initInputLayout() {
        ViewStub viewStub = binding.includeFour.getViewStub();
        if (viewStub == null) {
            return;
        }
        inputLayout = (InputLayout) viewStub.inflate();
        inputLayout.showFragment(getChildFragmentManager());
        inputLayout.setWindowInsetsAnimationCallback(binding.layerView);
        AtEditText atEditText = inputLayout.findViewById(ResourceIds.chatEditText);
        atEditText.setAtListener(this::showAtUserDialog);
        this.atEditText = atEditText;
        // The lambda captures the local atEditText, so messages always read the same view this
        // call looked up.
        inputLayout.setOnChatListener((text, type, barrageBean) ->
                sendChatMessage(atEditText, text, type, barrageBean));
    }

    private void showAtUserDialog() {
        UserListFragment3 dialog = UserListFragment3.newInstance(true);
        dialog.setUserSelectListener(this);
        dialog.showDialog(getChildFragmentManager());
    }

    private void sendChatMessage(AtEditText atEditText, String text, int type, GiftSendRequest barrageBean) {
        // The @ target is read before sending because a successful send clears the text. It is put
        // back afterwards so the next message keeps it.
        LiveRoomInfo atUser = atEditText.getAtUser();
        if (sendByType(text, atUser, type, barrageBean)) {
            atEditText.setText("");
            // 发送成功，重新恢复@
            if (atUser != null) {
                atEditText.insertAtUser(atUser);
            }
        }
    }

    /**
     * 按类型发送消息，发送成功返回 true
     */
    private boolean sendByType(String text, LiveRoomInfo toAt, int type, GiftSendRequest barrageBean) {
        // Empty, null or whitespace-only text is not sent and returns false, so the input keeps
        // its text.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (text.trim().isEmpty()) {
            return false;
        }
        // A missing price config counts as no free uses, so types 2 and 3 fall through to their
        // paid or plain branches.
        PriceConfig priceConfig = UserSession2.get().liveBarrageInfo.getValue();
        if (type == 1) {
            // When the room user index equals the logged-in user, type 1 sends the raw editor text
            // rather than the text handed to the listener. Either way it must be 100 characters or
            // fewer; 101 shows a toast and returns false.
            String textStr = roomViewModel.getSelfUserIdx() == UserSession2.get().getIdx() ? atEditText.getText().toString() : text;
            if (textStr.length() > 100) {
                ToastUtils.showCenterToast(getString(StringRes.messageTooLong));
                return false;
            }
            // An @ target of null sends 0 as the recipient index.
            SocketManager.sendPrivateText(toAt != null ? toAt.getIdx() : 0, textStr);
        } else if (type == 2) {
            // With free barrage uses left the text goes out through sendReport. Otherwise a
            // pending request of goods type 8 is spent through sendBarrage with a count of 1.
            if (priceConfig != null && priceConfig.getRoomBarrageFree() > 0) {
                SocketManager.sendReport(text);
            } else {
                if (barrageBean != null && barrageBean.getGoodsType() == 8) {
                    SocketManager.sendBarrage(barrageBean.getGiftToUserId()
                            , barrageBean.getGoodsType(), barrageBean.getGoodsId(),
                            barrageBean.getConfigId(),
                            barrageBean.getWatchAnchorId(), 1, text);
                } else {
                    SocketManager.sendReport(text);
                }
            }
        } else if (type == 3) {
            // Same pattern as type 2, but it checks the wormhole free count and spends a pending
            // request of goods type 9.
            if (priceConfig != null && priceConfig.getWormholeFree() > 0) {
                SocketManager.sendText(text);
            } else {
                if (barrageBean != null && barrageBean.getGoodsType() == 9) {
                    SocketManager.sendBarrage(barrageBean.getGiftToUserId(), barrageBean.getGoodsType(), barrageBean.getGoodsId(), barrageBean.getConfigId(),
                            barrageBean.getWatchAnchorId(), 1, text);
                } else {
                    SocketManager.sendText(text);
                }
            }
        } else {
            // Special characters are removed before the length check, so a message over 100
            // characters that drops to 100 or fewer after removal is still sent.
            text = TextFormats.removeSpecialChars(text);
            if (text.length() > 100) {
                ToastUtils.showCenterToast(getString(StringRes.messageTooLong));
                return false;
            }
            long watchAnchorId = roomViewModel.getSelfUserIdx();
            SocketManager.sendChat(toAt != null ? toAt.getIdx() : 0, watchAnchorId, text);
        }
        return true;
    }

    /**
     * The title text is hidden before the dialog opens. The sticker currently shown in the sticker
     * layout is passed as "selectedUrl" so the dialog can mark it.
     */
    private void showStickerPanel() {
        binding.titleText.setVisibility(View.GONE);
        StickerDialog dialog = new StickerDialog();
        StickerLayout stickerLayout = (StickerLayout) binding.includeSeven.getRoot();
        if (stickerLayout != null) {
            Sticker sticker = stickerLayout.getCurSticker();
            if (sticker != null) {
                Bundle bundle = new Bundle();
                bundle.putString("selectedUrl", sticker.getUrl());
                dialog.setArguments(bundle);
            }
        }
        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onUserSelected(LiveRoomInfo user) {
        showUserInfo(user);
        releaseUserCard();
    }

    @Override
    public void onGiftSelected(GiftInfo giftInfo) {
        if (quickSendGift != null) {
            quickSendGift.setGift(giftInfo);
        }
        // The barrage view's top is read again 100 ms later on the main thread. RxLife ties the
        // timer to this fragment, and the slot visibility is updated right away.
        Completable.timer(100, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(this::refreshViewTop);
        updateGiftState();
    }

    /**
     * The gift panel's close button.
     */
    @Override
    public void onClose() {
        hideGiftPanel();
    }

    /**
     * The gift panel finished sliding away: the room's layout comes back, and the selection left
     * in the panel becomes the quick-send gift.
     */
    @Override
    public void onPanelHidden(GiftInfo giftInfo) {
        resetLayout();
        onGiftSelected(giftInfo);
    }

    /**
     * The quick-send slot shows while no panel is open and its gift's countdown runs.
     */
    private void updateGiftState() {
        if (quickSendGift != null) {
            quickSendGift.setVisibility(panelState == -1 && quickSendGift.getCurrentProgress() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPayIndexRequested() {
        IntentNavigator.openPayPage(this);
    }

    private void refreshViewTop() {
        recordViewTop(barrageView);
    }

    public void showUserInfo(LiveRoomInfo userInfo) {
        showGiftPanel(userInfo);
    }

    /**
     * Keeps only the Y coordinate on screen. A null view leaves viewTopOnScreen at its last value.
     */
    protected void recordViewTop(GiftWinView view) {
        if (view == null) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        viewTopOnScreen = location[1];
    }

    @Override
    public void onUserAction(LiveRoomInfo user, int actionId) {
        releaseUserCard();
        showUserCard(user, actionId);
    }

    @Override
    public void onDismissed(int actionId) {
        // Action ids 273, 275, 276 and 277 open the font size dialog, the room share, the room
        // password dialog and the sticker panel. Any other id does nothing.
        switch (actionId) {
            case 273:
                showFontSizeDialog();
                break;
            case 275:
                shareRoom();
                break;
            case 276:
                showRoomPasswordDialog();
                break;
            case 277:
                showStickerPanel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGiftSend(GiftInfo giftInfo) {
        sendGift(giftInfo);
    }

    @Override
    public void onCountdownFinished() {

    }

    public void sendGift(GiftInfo giftInfo) {
        // Gift ids 107, 108 to 110 and 115 are handled as room commands that return before any
        // gift is sent or the quick-send countdown starts. Ids 108 to 110 pass the gift price to
        // sendRoomStatus.
        int giftId = giftInfo.getGiftId();
        if (giftId == 107) {
            SocketManager.sendQuit(roomViewModel.getSelfUserIdx());
            return;
        } else if (giftId >= 108 && giftId <= 110) {
            SocketManager.sendRoomStatus(giftInfo.getPrice());
            return;
        } else if (giftId == 115) {
            new AmountDialog().showDialog(getChildFragmentManager());
            return;
        }
        // 赋值ToId
        if (anchorId == 0) {
            anchorId = roomViewModel.getSelfUserIdx();
        }
        if (anchorId == 0) {
            return;
        }
        if (giftInfo instanceof GoodsGift) {
            GoodsGift goodsGift = (GoodsGift) giftInfo;
            int goodsType = goodsGift.getGoodsType();
            // These two goods types become pendingGiftItem. The gift panel closes and labelNine is
            // clicked, and no countdown starts for them.
            if (goodsType == 8 || goodsType == 9) {
                pendingGiftItem = new GiftSendRequest(goodsGift, anchorId, roomViewModel.getSelfUserIdx());
                hideGiftPanel();
                binding.labelNine.performClick();
                return;
            }
            SocketManager.sendBarrage(anchorId, goodsType, goodsGift.getGoodsId(), goodsGift.getConfigId(),
                    roomViewModel.getSelfUserIdx(), goodsGift.getCount(), "");
        } else {
            long currentAnchorIdx = roomViewModel.getSelfUserIdx();
            // A room user index of 0 or below is reported to crash reporting with the sender,
            // anchor and room ids. The gift is still sent after the report.
            if (currentAnchorIdx <= 0) {
                CrashReport.postCatchedException(new Throwable("用户 Id=" + UserSession2.get().getIdx() + " 送礼物 "
                        + "currentAnchorIdx = " + roomViewModel.getSelfUserIdx() + " toId = " + anchorId + " WatchAnchorId = " + currentAnchorIdx));
            }
            SocketManager.sendEnter(anchorId, giftInfo.getGiftId(), giftInfo.getCount(), giftInfo.getGiftType(), currentAnchorIdx
            );
        }
        //显示快速连送
        ViewStub viewStub = binding.includeFive.getViewStub();
        // The quick-send view is inflated on the first gift only and starts hidden. photoView's
        // layout params get its id in field bottomToTop.
        if (viewStub != null) {
            // Added to layerView, then photoView's bottom is constrained to the top of this view.
            QuickSendGift gift = (QuickSendGift) viewStub.inflate();
            binding.layerView.addView(gift);
            gift.setGiftListener(this);
            gift.setVisibility(View.GONE);
            gift.setCountDownListener(this);
            quickSendGift = gift;
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) binding.photoView.getLayoutParams();
            clp.bottomToTop = gift.getId();
            binding.photoView.setLayoutParams(clp);
        }
        // The countdown restarts with the latest gift, so repeated sends of the same gift reuse
        // one view.
        if (quickSendGift == null) {
            return;
        }
        quickSendGift.startCountdown(giftInfo);
    }

    @Override
    public void onUserClick(LiveRoomInfo user) {
        // A null user clears the @ target if the editor already exists. It never opens the input
        // layout.
        if (user == null) {
            if (atEditText == null) {
                return;
            }
            atEditText.insertAtUser(null);
            return;
        }
        // Inflates the input layout if needed, shows it, makes the navigation bar white and hides
        // the top layout before inserting the @ user.
        initInputLayout();
        inputLayout.setVisibility(View.VISIBLE);
        WindowUtils.setNavigationBarColor2(getActivity(), Color.WHITE);
        binding.topLayout.setVisibility(View.GONE);
        atEditText.insertAtUser(user);
    }

    /**
     * Only acts when idx is the current room user. The first image shows when that user is not
     * followed, is not the logged-in user and the room is not in multi-room mode.
     */
    protected void updateBarrageEntry(long idx) {
        View view = binding.imageFirst;
        if (idx == roomViewModel.getSelfUserIdx()) {
            boolean isFocus = FollowRepository.getInstance().isFollowing(idx);
            if (!isFocus && UserSession2.get().getIdx() != idx && !roomViewModel.isInMultiRoom()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
