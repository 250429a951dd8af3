/*
 * Drives the overlay drawn on top of a live room: the anchor header, coin and cash counters, the
 * audience strip, gift and win barrages, PK prompts, stickers, the speaker overlay and full-screen
 * effects. Most updates arrive as integer action codes through dispatchEvent, which casts the
 * payload and routes it to a handler that changes views, the activity-scoped RoomViewModel, or
 * child and activity fragments. Changes to the audience list made in the view model come back
 * through updateMessageList as RecyclerView notifications on messageAdapter. onCreate must run
 * first, because it fetches roomViewModel. onViewCreated wires observers and sets isViewReady, and
 * dispatchEvent drops every event until then. Action 16 rebinds the fragment to another room
 * through bindRoomInfo, which clears per-room state, and action 17 closes panels through
 * resetState.
 */
package com.evleto.live.component.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GuardAdapter2;
import app.data.chat.ChatRepository;
import app.config.AppConfigManager;
import app.config.EventBus2;
import app.config.FollowRepository;
import app.config.GameAuthStore;
import app.config.GiftManager;
import app.config.NoviceTaskManager;
import app.live.ui.GiftPanelFragment;
import app.live.ui.MessageDialogFragment;
import app.live.ui.AnchorCardFragment;
import app.live.ui.UserListFragment;
import app.live.ui.PkMatchFragment;
import app.live.ui.SearchFragment;
import app.display.DisplayInfo;
import app.display.DisplayUtils;
import app.event.LiveDuration;
import app.event.RoomSwitch;
import app.event.ValueTriple;
import app.net.ApiRequest;
import insets.RootInsetsCallback;
import app.navigation.IntentNavigator;
import app.navigation.ViewExtensionsKt;
import app.res.ResourceIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.live.ui2.BaseLiveRoomFragment;
import app.live.ui2.GiftAnimFragment;
import app.live.ui2.LeaveInfoFragment;
import app.live.ui2.LiveRoomFragment2;
import app.live.ui2.RoomInfoFragment;
import app.socket.MessageSenderKt;
import app.socket.SocketManager;
import app.device.CommonUtils;
import app.device.DensityUtil;
import app.device.FrescoUtils;
import app.device.KeyboardUtils;
import app.device.PrefsUtils;
import app.device.TextFormats;
import app.device.TimeFormatUtils;
import app.device.ToastUtils;
import app.device.ViewUtils;
import app.viewmodel.RoomViewModel;

import com.evleto.live.component.view.BarrageControlLayout;
import com.evleto.live.component.view.BarrageLayout;
import com.evleto.live.component.view.GiftPanelView;
import com.evleto.live.component.view.GiftPropView;
import com.evleto.live.component.view.GiftWinView;
import com.evleto.live.component.view.PkLaunchView;
import com.evleto.live.component.view.SbLayout;
import com.evleto.live.component.view.StickerLayout;
import com.evleto.live.component.view.VipEnterController;
import com.evleto.live.model.UserIdxPair;
import com.evleto.live.model.UserBadge;
import com.evleto.live.model.ChatMessage;
import com.evleto.live.model.ChatSession;
import com.evleto.live.model.CountdownInfo;
import com.evleto.live.model.GiftNamingInfo;
import com.evleto.live.model.AnchorProfile;
import com.evleto.live.model.GiftProgress;
import com.evleto.live.model.UserSession2;
import com.evleto.live.model.LiveRoomInfo;
import com.evleto.live.model.MountInfo;
import com.evleto.live.model.GameInfo;
import com.evleto.live.model.LaunchPk;
import com.evleto.live.model.RoomInfo2;
import com.evleto.live.model.TransferRecord;
import com.evleto.live.model.MvRoomName;
import com.evleto.live.model.GiftMessage;
import com.evleto.live.model.GiftInfo;
import com.evleto.live.model.UserState;
import com.evleto.live.model.GiftRecord;
import com.evleto.live.model.UrlCount;
import com.evleto.live.model.UserProfile4;
import com.evleto.live.model.BagItem3;
import com.evleto.live.model.UserProfile6;
import com.evleto.live.model.GiftSelection;
import com.evleto.live.model.UserIdHolder2;
import com.evleto.live.model.GiftNamingSet;
import com.evleto.live.model.WinRecord;
import com.evleto.live.model.TransferIds;
import com.evleto.live.model.Sticker;
import com.evleto.live.model.UserState2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Also acts as the listener for the gift win view, the barrage control layout and the VIP entry
 * view. Those views call back into the override methods near the end of the class.
 */
public class TopLayerFragment extends LiveRoomFragment2 implements GiftWinView.GiftActionListener, BarrageLayout.BarrageActionListener, VipEnterController.VipEnterListener {

    /**
     * Alternates between 0 and 1 on each coin gain in updateCoinCounter. It picks both the delta
     * TextView and the AnimationSet from sets, so a new "+n" can start while the previous one is
     * still fading.
     */
    private int index = 0;
    /**
     * Two reusable score animations, built on first use by getScoreAnimation, one for each of the
     * two delta TextViews.
     */
    private AnimationSet[] sets;

    /**
     * The last coin balance that counted as a gain. updateCoinCounter measures the next "+n" from
     * this value, and refreshUserInfo resets it from the anchor's LiveRoomInfo.
     */
    private long last;
    /**
     * Null until onWinShown calls initSbLayout and the stub is inflated. bindRoomInfo resets it
     * only when it exists.
     */
    private SbLayout sbLayoutView;
    /**
     * Created lazily by showEffect and kept for the rest of the fragment's life.
     */
    private GiftPropView effectLayer;
    /**
     * Inflated from its stub on the first barrage gift in onBarrageGift, so every other use checks
     * it for null first.
     */
    private BarrageControlLayout barrageControlView;

    /**
     * Built in onViewCreated over the view model's room user list. The view model changes that
     * list, and this fragment only sends the matching notifications.
     */
    private GuardAdapter2 messageAdapter;
    /**
     * True while the top info and the gift record are in place, and false after slideUpViews. Coin
     * deltas animate only while this is true.
     */
    private boolean isPop = true;
    /**
     * Holds the pending 30-second follow-reminder timer from bindClipboard. bindRoomInfo and every
     * re-arm dispose it.
     */
    private io.reactivex.rxjava3.disposables.Disposable disposable;

    /**
     * Re-arms one 30-second timer that then calls sendFollowMessage. It disposes the old timer
     * first, so at most one is pending. No timer is armed when the room's user is already
     * followed, when that user is the logged-in account, or in a multi room. RxLife.toMain binds
     * the timer to this fragment's lifecycle and delivers on the main thread.
     */
    private void bindClipboard() {
        com.rxjava.rxlife.RxLife.dispose(disposable);
        if (FollowRepository.getInstance().isFollowed(roomViewModel.getSelfUserIdx())) return;
        if (roomViewModel.getSelfUserIdx() == UserSession2.get().getIdx()) return;
        if (roomViewModel.isInMultiRoom()) return;
        disposable = io.reactivex.rxjava3.core.Completable.timer(30L, TimeUnit.SECONDS).to(com.rxjava.rxlife.RxLife.toMain(this))
                .subscribe(() -> sendFollowMessage());
    }

    /**
     * Plays the favor animation time times, spread over at most five seconds. For 0 or less
     * nothing happens, and 1 plays once at once. For 2 to 4 the spread is time seconds, so the
     * period is 1000 ms. For 5 or more the spread is 5000 ms with integer division: 10 gives 500
     * ms and 7 gives 714 ms. intervalRange emits time ticks, and the first has no delay.
     */
    private void countDown(int time) {
        int interval;
        if (time <= 0) return;
        else if (time == 1) { binding.favorLayout.playAnimation(); return; }
        else if (time < 5) interval = time * 1000;
        else interval = 5000;
        long period = interval / time;
        io.reactivex.rxjava3.core.Observable.intervalRange(0L, time, 0L, period, TimeUnit.MILLISECONDS)
                .to(com.rxjava.rxlife.RxLife.toMain(this)).subscribe(tick -> playFavorTick(tick));
    }

    /**
     * Shows one effect inside the shared layer. It places the effect against effectAnchorView and
     * the inherited viewTopOnScreen value.
     */
    private void showEffect(UrlCount effect) {
        // The effect layer is created lazily, at full size (MATCH_PARENT), and reused for
        // every later effect.
        if(effectLayer==null) {
            effectLayer = new GiftPropView(getContext());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT);
            this.binding.rootLayout.addView(effectLayer,params);
        }
        effectLayer.show(this.binding.effectAnchorView, effect, this.viewTopOnScreen);
    }

    /**
     * A data-binding ViewStubProxy returns null from getViewStub once inflated, so the stub is
     * inflated only once. Later calls skip inflation and only call setup again with the current
     * top position and the high-value flag of barrageView.
     */
    private void initSbLayout() {
        ViewStub viewStub = this.binding.sbLayoutStub.getViewStub();
        if (viewStub != null) {
            sbLayoutView = (SbLayout) viewStub.inflate();
        }

        if (sbLayoutView == null) return;
        // barrageView is set by onWinShown just before this method is called, so it is non-null on
        // that path.
        sbLayoutView.setup(this.viewTopOnScreen, barrageView.isHighValue());
    }

    /**
     * 滑动消息和礼物记录容器
     */
    private void slideUpViews() {
        // Runs for action 33. It is skipped while detached, and then isPop keeps its old value.
        if(getActivity()==null) return;
        isPop = false;
        // Negative screen width, so the gift record slides fully off the left edge over 300 ms.
        float offscreenX = -DisplayInfo.getScreenWidth();
        this.binding.giftRecordLayout.animate().translationX(offscreenX).setDuration(300).start();
        float topInfoHeight = this.binding.topInfoLayout.getHeight();
        // The top info moves up by exactly its own height over 140 ms. When the animation ends,
        // the barrage view's top is recorded again so later placement uses the moved position.
        this.binding.topInfoLayout.animate().translationY(-topInfoHeight).setDuration(140).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                recordViewTop(barrageView);
            }
        }).start();

        // Re-anchors the barrage control to the parent's top instead of below layout_map, so it
        // follows the vacated space. slideDownViews restores the old constraint.
        if (this.barrageControlView != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.barrageControlView.getLayoutParams();
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            this.barrageControlView.setLayoutParams(params);
        }
    }

    /**
     * 恢复消息和礼物记录容器
     */
    private void slideDownViews() {
        // Reverses slideUpViews for action 34. Both translations return to 0, the barrage top is
        // recorded again after the 140 ms slide, and the barrage control is anchored below
        // layout_map once more.
        isPop = true;
        this.binding.giftRecordLayout.animate().translationX(0).setDuration(300).start();
        this.binding.topInfoLayout.animate().translationY(0).setDuration(140).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                recordViewTop(barrageView);
            }
        }).start();

        if (this.barrageControlView != null) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.barrageControlView.getLayoutParams();
            params.topToBottom = ViewIds.layout_map;
            params.topToTop = ConstraintLayout.LayoutParams.UNSET;
            this.barrageControlView.setLayoutParams(params);
        }
    }

    /**
     * Builds both sets on the first call. Each set fades from alpha 1 to 0 and moves up by 1.5
     * times the view's own height over 1000 ms. It returns sets[index], so the caller must set
     * index before calling.
     */
    private AnimationSet getScoreAnimation() {
        if (sets == null) {
            sets = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                sets[i] = new AnimationSet(true);
                //渐变透明的动画效果
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                //设置动画时间
                alphaAnimation.setDuration(1000);
                //TranslateAnimation，创建一个位移的动画效果
                //X轴开始的位置，X轴移动之后的位置，Y轴开始的位置，Y轴移动之后的位置
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.5f);
                translateAnimation.setDuration(1000);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
                //将上面创建的动画效果加入到Set集合中
                sets[i].addAnimation(alphaAnimation);
                sets[i].addAnimation(translateAnimation);
                // The set was created with shareInterpolator true, so this decelerate curve
                // (factor 2) drives both the fade and the move.
                sets[i].setInterpolator(decelerateInterpolator);
                // Keeps the view faded out and moved after the animation ends, until the next
                // startAnimation on it.
                sets[i].setFillAfter(true);
            }
        }
        return sets[index];
    }

    /**
     * Removes the GiftAnimFragment that showSvgaEffect adds to the activity, found by its
     * class-name tag. commitAllowingStateLoss lets the removal go through even after the activity
     * state is saved.
     */
    private void removeTaskFragment() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        GiftAnimFragment fragment = (GiftAnimFragment) fm.findFragmentByTag(GiftAnimFragment.class.getName());
        if (fragment != null)
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Handles action 17: it drops the effect fragment, closes every panel, and refreshes the child
     * fragments.
     */
    private void resetState() {
        removeTaskFragment();
        closeAllPanels();
        refreshChildFragments();
    }

    /**
     * Handles action 16, a switch to another room. It clears the per-room UI and fills the header
     * from the new AnchorProfile, and a null anchor is ignored. A multi room hides the banner, the
     * gift record and the broadcast view, and lifts the barrage control by 15 dp.
     */
    private void bindRoomInfo(AnchorProfile anchor) {
        if(anchor == null) return;

        this.binding.speakingLayout.setVisibility(View.GONE);

        ViewUtils.setVisibility(bannerLayout, anchor.isMultiRoom() ? View.GONE : View.VISIBLE);
        UserSession2 session = UserSession2.get();
        // The password icon shows only in the logged-in user's own room, with the password
        // permission and a password above 0.
        if (session.getIdx() == roomViewModel.getSelfUserIdx() &&
                session.haveRoomPasswordPermission() && session.getRoomPassword() > 0) {
            this.binding.passwordIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.passwordIcon.setVisibility(View.GONE);
        }

        this.binding.giftRecordLayout.setVisibility(anchor.isMultiRoom() ? View.GONE : View.VISIBLE);

        if (barrageControlView != null) {
            float y = DensityUtil.dp2px(anchor.isMultiRoom() ? -15 : 0);
            this.barrageControlView.setTranslationY(y);
        }

        if (sbLayoutView != null) {
            sbLayoutView.reset();
        }

        // The sticker layout is touched only when already inflated, so switching rooms never
        // inflates it.
        if (this.binding.stickerStub.isInflated()) {
            StickerLayout layout = (StickerLayout) this.inflateViewStub(this.binding.stickerStub);
            layout.clearSticker();
            layout.setVisibility(View.GONE);
        }
        // Cancels any follow reminder left from the previous room. Action 20003 arms a new one.
        com.rxjava.rxlife.RxLife.dispose(disposable);
        if (effectLayer != null) effectLayer.cancel();
        this.binding.countdownBanner.hide();
        this.binding.vipEnterView.cancelAll();
        // Redraws the audience strip against the view model's user list for the new room.
        this.messageAdapter.notifyDataSetChanged();
        this.chatFragment.notifyFragmentsUpdated(anchor);
        this.releaseUserCard();
        lastRoomTime = 0;
        // The @-mention text is cleared only while the input is showing.
        if (this.isInputVisible()) {
            if (this.atEditText != null) {
                this.atEditText.setText("");
            }
        }
        // A quick-send gift in progress (progress above 0) is dropped, so it cannot carry over to
        // the new room.
        if (this.quickSendGift != null && this.quickSendGift.getCurrentProgress() > 0) {
            this.quickSendGift.clearGift();
        }
        this.binding.giftBarrage.clear();
        this.updateBarrageEntry(this.roomViewModel.getSelfUserIdx());
        this.binding.anchorAvatar.setImageURI(anchor.getBigPic());
        this.binding.anchorName.setText(anchor.getAnchorName());
        this.binding.roomIdText.setText(getString(StringRes.room_id, anchor.getUserIdx()));
        // The counters start as placeholders. refreshUserInfo, syncRoomInfo or balance events
        // (20032) fill in the real values.
        this.binding.audienceCount.setText("0");
        this.binding.coinCount.setText("");
        this.binding.cashCount.setText("");
        this.binding.cashCount.setVisibility(View.GONE);
        this.hideGiftPanel();
        this.removeTaskFragment();
        if (this.barrageControlView != null) {
            this.barrageControlView.clearAll();
        }
        this.binding.broadcastView.setVisibility(anchor.isMultiRoom() ? View.GONE : View.VISIBLE);
        this.binding.pipLabel.setImageResource(ResourceIds.label_2);

        // Same cancel-and-null step as onDestroy, so the old room's timer cannot fire once the new
        // room is bound.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * Handles action 40. It merges the anchor's LiveRoomInfo entry with the room's AnchorProfile
     * and redraws the header and the counters.
     */
    private void refreshUserInfo() {
        AnchorProfile anchor = this.roomViewModel.getRoom();
        this.updateBarrageEntry(anchor.getUserIdx());
        LiveRoomInfo liveRoomInfo = this.roomViewModel.findAnchor(this.roomViewModel.getSelfUserIdx());
        if (liveRoomInfo != null) {
            this.binding.coinCount.setText(TextFormats.formatCountTwoDecimals(liveRoomInfo.getLsCoin()));
            this.binding.cashCount.setText(TextFormats.formatCountTwoDecimals(liveRoomInfo.getCashCount()));
            this.binding.cashCount.setVisibility(liveRoomInfo.getIdx() == UserSession2.get().getIdx() ? View.VISIBLE : View.GONE);
            // The next balance event measures its "+n" gain from this coin value.
            last = liveRoomInfo.getLsCoin();
            // Photo and nickname are copied in whichever direction has a non-empty value. When
            // both have one, the LiveRoomInfo value replaces the AnchorProfile value.
            if (CommonUtils.isNotEmpty(liveRoomInfo.getPhoto())) {
                anchor.setSmallPic(liveRoomInfo.getPhoto());
            } else if (CommonUtils.isNotEmpty(anchor.getSmallPic())) {
                liveRoomInfo.setPhoto(anchor.getSmallPic());
            }
            String nickName = liveRoomInfo.getNickname();
            if (CommonUtils.isNotEmpty(nickName)) {
                anchor.setAnchorName(nickName);
            } else if (CommonUtils.isNotEmpty(anchor.getAnchorName())) {
                liveRoomInfo.setNickname(anchor.getAnchorName());
            }
            anchor.setStarLevel(liveRoomInfo.getStarLevel());
            // The room id shows showIdx when the entry exists, and the plain user idx otherwise.
            this.binding.roomIdText.setText(getString(StringRes.room_id, liveRoomInfo.getShowIdx()));
        } else {
            this.binding.roomIdText.setText(getString(StringRes.room_id, anchor.getUserIdx()));
        }

        this.binding.anchorAvatar.loadImage(anchor.getSmallPic(), 34);
        this.binding.anchorName.setText(anchor.getAnchorName());
        // Same host condition as in onViewCreated: speaker enabled and no room password.
        this.binding.liveDuration.setVisibility(roomViewModel.isSpeakerEnabled() &&
                !UserSession2.get().haveRoomPassword() ? View.VISIBLE : View.GONE);
    }

    /**
     * Observer of all conversations. It sums every unread count, and an empty list gives 0, which
     * hides the badge.
     */
    private void updateUnreadBadge(List<ChatSession> items) {
        int count = 0;
        for (ChatSession item : items) {
            count += item.getUnreadCount();
        }

        this.binding.unreadBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        this.binding.unreadBadge.setText(String.valueOf(count));
    }

    /**
     * The preference flag for this key is set to false before the URL check, so even an early
     * return counts as the one attempt for the day. Only values starting with "http" open, as a
     * web dialog with need_language=false and aspectRatio=-1 appended.
     */
    private void showFirstRechargeDialog(String key, String url) {
        PrefsUtils.putBoolean2(key, false);
        url = AppConfigManager.getLicenseKey();
        if (!url.startsWith("http")) return;
        ApiRequest request = ApiRequest.get(url)
                .add("need_language", false)
                .add("aspectRatio", -1);
        IntentNavigator.showWebDialog(this, request.buildUrl());
    }

    /**
     * A null or empty mic queue hides the indicator, and any waiting user shows it.
     */
    private void updateQueueVisibility(List<UserProfile4> users) {
        if (users == null || users.size() == 0) {
            this.binding.queueIndicator.setVisibility(View.GONE);
        } else {
            this.binding.queueIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The whole queue is replaced before playSwitch runs, so the switch plays over the new items.
     */
    private void setBarrageQueue(List<GiftProgress> items) {
        this.binding.giftProgressView.setQueue(items);
        this.binding.giftProgressView.playSwitch();
    }

    private void addBarrageItem(GiftProgress item) {
        this.binding.giftProgressView.setCurrentItem(item);
    }

    /**
     * Opens GiftPanelFragment for the room's getSelfUserIdx(). The clicked view is not used.
     */
    private void openRankingPage(View view) {
        GiftPanelFragment.newInstance(roomViewModel.getSelfUserIdx()).showDialog(getChildFragmentManager());
    }

    /**
     * EventBus handler. It opens the user card with only an id and no preloaded LiveRoomInfo.
     */
    private void onUserCardEvent(UserIdHolder2 holder) {
        openUserCard(holder.getUserId(), null);
    }

    /**
     * Static, so the dialog callback holds only the message. Any button other than positive does
     * nothing. The new AnchorProfile carries only room id, server id and anchor idx, and message
     * 3004 is sent with it and the sender's idx.
     */
    private static void onEnterRoomConfirmed(GiftMessage message, DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) return;
        AnchorProfile anchor = new AnchorProfile();
        anchor.setRoomId(message.getRoomId());
        anchor.setServerId(message.getServerId());
        anchor.setUserIdx(message.getAnchorId());
        MessageSenderKt.sendMessage(3004, new RoomSwitch(anchor, message.getFromIdx()));
    }

    /**
     * Runs when the 30-second timer fires. It checks the follow state again because it may have
     * changed meanwhile, then posts a type-292 chat message shown as if from the anchor, through
     * action 5.
     */
    private void sendFollowMessage() {
        if (FollowRepository.getInstance().isFollowed(roomViewModel.getSelfUserIdx())) {
            return;
        }

        AnchorProfile anchorProfile = roomViewModel.getRoom();
        if (anchorProfile == null) return;

        ChatMessage message = new ChatMessage(292);
        message.setFromHead(anchorProfile.getSmallPic());
        message.setFromUserIdx(anchorProfile.getUserIdx());
        message.setFromUserName(anchorProfile.getAnchorName());
        message.setContent(getString(StringRes.s_broadcasting_visit_message_content));
        dispatchEvent(5, message);
    }

    /**
     * The tick value is unused, and each emission plays the animation once.
     */
    private void playFavorTick(Long tick) {
        this.binding.favorLayout.playAnimation();
    }

    /**
     * Kotlin callback from updateContribution that forwards the reported change to
     * updateMessageList. null is returned in place of Unit.INSTANCE.
     */
    private Unit onContributeRefresh(Integer what, Integer index, Integer count) {
        updateMessageList(what, index, count);
        return null;
    }

    /**
     * Same forwarding for insertRoomUser's callback.
     */
    private Unit onRankRefresh(Integer what, Integer index, Integer count) {
        updateMessageList(what, index, count);
        return null;
    }

    /**
     * Runs once from onViewCreated. A socket request for room info goes out only when a room
     * exists, is not loading, and the speaker is off. The header and coin counter are then filled
     * from local data.
     */
    private void syncRoomInfo() {
        if (roomViewModel == null) return;

        AnchorProfile anchor = this.roomViewModel.getRoom();
        if (anchor != null && !this.roomViewModel.isLoading() && !this.roomViewModel.isSpeakerEnabled()) {
            SocketManager.sendRoomInfo(anchor.getRoomId(), anchor.getServerId(), 0, 0);
        }

        if (anchor != null) {
            String name = anchor.getAnchorName();
            this.binding.anchorName.setText(name);
            this.binding.roomIdText.setText(getString(StringRes.room_id, anchor.getUserIdx()));
            this.binding.anchorAvatar.loadImage(anchor.getSmallPic(), 34);
            LiveRoomInfo user = this.roomViewModel.findAnchor(this.roomViewModel.getSelfUserIdx());
            if (user != null && getActivity() != null) {
                this.binding.coinCount.setText(TextFormats.formatCountTwoDecimals(user.getLsCoin()));
                // Cash becomes visible only for the logged-in user's own entry. Unlike
                // refreshUserInfo, nothing is hidden here and last is left unchanged.
                if (user.getIdx() == UserSession2.get().getIdx()) {
                    this.binding.cashCount.setVisibility(View.VISIBLE);
                    this.binding.cashCount.setText(TextFormats.formatCountTwoDecimals(user.getCashCount()));
                }
            }
        }
    }

    /**
     * Observer of the live room password value, registered in onViewCreated: a value above 0 shows
     * the icon.
     */
    private void onStatusChanged(Integer count) {
        this.binding.passwordIcon.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * EventBus handler. It closes the user card, opens the gift panel with no target, then
     * preselects the gift, which needs the panel shown first.
     */
    private void onGiftSentEvent(GiftSelection giftDetail) {
        this.releaseUserCard();
        this.showGiftPanel(null);
        this.giftPanel.selectGift(giftDetail.getGiftId());
    }

    /**
     * data holds the user idx first (checked by case 20032), cash second and coin third. Both
     * counters always update. A "+n" shows only for a gain of at least 1. Example: last 100 and
     * coin 150 show "+50" and set last to 150. Coin 120 then returns early and leaves last at 150,
     * so a later 160 shows "+10".
     */
    private void updateCoinCounter(ValueTriple data) {
        if (this.binding != null) {
            long cash = (Long) data.getSecond();
            long coin = (Long) data.getThird();
            this.binding.coinCount.setText(TextFormats.formatCountTwoDecimals(coin));
            this.binding.cashCount.setText(TextFormats.formatCountTwoDecimals(cash));

            TextView textView = binding.coinDeltaFirst;
            TextView textOther = binding.coinDeltaSecond;
            long diff = coin - last;
            if (diff < 1) return;
            last = coin;

            if (this.isPop) {
                if (index == 0) {
                    textView.setText("+" + diff);
                    textView.startAnimation(this.getScoreAnimation());
                } else {
                    textOther.setText("+" + diff);
                    textOther.startAnimation(this.getScoreAnimation());
                }
            }
            // index advances even while isPop is false, so the two views keep alternating.
            index = (index + 1) % 2;
        }
    }

    /**
     * what selects the notification: 1 inserts count rows at index, 2 changes count rows with
     * payload 1, and 3 removes them. 4 moves a row from index to the position given in count and
     * refreshes both rows. An index of -1 means the view model found no row, so nothing happens.
     */
    private void updateMessageList(int what, int index, int count) {
        if (messageAdapter == null || index == -1) return;

        RecyclerView recyclerView = binding.userRecycler;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) return;

        int firstVisible = manager.findFirstCompletelyVisibleItemPosition();
        // With no fully visible row (firstVisible is -1), the adapter is still notified but no scroll is made.

        if (what == 1) {
            messageAdapter.notifyItemRangeInserted(index, count);
            // Keeps a new row in sight. For example, if the first fully visible row is 3 and a row
            // is inserted at 0, the list scrolls to 0.
            if (firstVisible >= index) {
                recyclerView.scrollToPosition(index);
            }
        } else if (what == 2) {
            messageAdapter.notifyItemRangeChanged(index, count, 1);
        } else if (what == 3) {
            messageAdapter.notifyItemRangeRemoved(index, count);
        } else if (what == 4) {
            messageAdapter.notifyItemMoved(index, count);
            messageAdapter.notifyItemChanged(index, 1);
            messageAdapter.notifyItemChanged(count, 1);
            // For a move, count is the target position, and the list scrolls there when that
            // position is at or above the first fully visible row.
            if (firstVisible >= count) {
                recyclerView.scrollToPosition(count);
            }
        }
    }

    /**
     * Loads the image through Fresco, blurs a copy with radius 100, and sets the copy as target's
     * background. A failed load leaves the background as it is.
     */
    private void loadBlurBackground(View target, String url) {
        FrescoUtils.loadBitmap(url, new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            private static void applyBackground(View target, Bitmap bitmapCopy) {
                target.setBackgroundDrawable(new BitmapDrawable(bitmapCopy));
            }

            @Override
            public void onNewResultImpl(final Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The bitmap passed to a BaseBitmapDataSubscriber is released after the
                    // callback returns, so the blur works on a copy that can outlive it.
                    final Bitmap bitmapCopy = bitmap.copy(bitmap.getConfig(), false);
                    net.qiujuer.genius.blur.StackBlur.blurNatively(bitmapCopy, 100, true);

                    Activity activity = TopLayerFragment.this.getActivity();
                    if (activity == null) return;
                    // The blur runs in the callback, and only the background change is posted to
                    // the UI thread. It is skipped if getActivity() is null by then.
                    activity.runOnUiThread(() -> applyBackground(target, bitmapCopy));

                }
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource dataSource) {
            }

        });
    }

    /**
     * Sets the chat area's height to the root height, plus currentStatus while isVisibleToUser is
     * set (action 33 sets it, 34 clears it), minus an offset. The offset is 3/4 of the screen
     * width plus 308 dp plus the status bar. Example: with width 1080, 308 dp = 924 px and status
     * bar 72, the offset is 1806. A root of 2200 then gives 394 px.
     */
    private void adjustBottomOffset() {
        float btnBottom = binding.getRoot().getHeight();
        if (isVisibleToUser) btnBottom += currentStatus;
        // Before layout the root height is 0, so the call is posted again until the root has a
        // height.
        if (btnBottom <= 0) {
            binding.getRoot().post(() -> adjustBottomOffset());
            return;
        }
        float offset = DisplayInfo.getScreenWidth() / 4.0f * 3 + DensityUtil.dp2px(308) + DensityUtil.getStatusBarHeight();
        ViewUtils.setHeight(this.chatFragment.requireView(), (int) (btnBottom - offset));
    }

    /**
     * Handles action 20039. The price is filled in from GiftManager when the gift id is positive
     * and known.
     */
    private void onBarrageGift(GiftMessage value) {
        if (value == null) return;
        int giftId = value.getGiftId();
        if (giftId > 0) {
            GiftInfo giftInfo = GiftManager.findGift(giftId);
            if (giftInfo != null) {
                value.setGiftPrice(giftInfo.getPrice());
            }
        }

        int type = value.getType();
        // && binds tighter than ||, so type 0 always echoes to chat, and types 1 and 3 only when
        // their room id equals this room's getSelfUserIdx().
        if (type == 0 || (type == 1 ||
                type == 3) && value.getRoomId() == roomViewModel.getSelfUserIdx()) {
            this.dispatchEvent(5, new ChatMessage(value));
        }


        // The first call inflates the barrage control and gives it its listener and multi-room
        // offset. Later calls find the stub already used and reuse the same view.
        ViewStub stub = this.binding.barrageControlStub.getViewStub();
        if (stub != null) {
            this.barrageControlView = (BarrageControlLayout) stub.inflate();
            this.barrageControlView.setOnBarrageListener(this);
            float y = DensityUtil.dp2px(roomViewModel.isInMultiRoom() ? -15 : 0);
            this.barrageControlView.setTranslationY(y);
        }

        this.barrageControlView.addBarrage(value);
    }

    /**
     * The URL is only checked for emptiness here. The method makes sure one GiftAnimFragment,
     * tagged by class name, sits over the activity content. If one is already attached nothing is
     * added. Nothing is added while the room info or leave info fragment is showing.
     */
    private void showSvgaEffect(String url) {
        if (TextUtils.isEmpty(url)) return;
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        // 房间信息或离开页面显示时不播放
        if (fm.findFragmentByTag(RoomInfoFragment.class.getName()) != null) return;
        if (fm.findFragmentByTag(LeaveInfoFragment.class.getName()) != null) return;

        GiftAnimFragment fragment = (GiftAnimFragment) fm.findFragmentByTag(GiftAnimFragment.class.getName());
        if (fragment == null) {
            fragment = new GiftAnimFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,fragment, GiftAnimFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    /**
     * At most one PK prompt exists, found by id pk_launch_view. Actions 50001, 50002 and 50010
     * remove it.
     */
    private void showPkEntry(LaunchPk pk) {
        PkLaunchView view = this.binding.rootLayout.findViewById(ViewIds.pk_launch_view);
        if (view != null) return;

        int[] xy = new int[2];
        this.binding.pkButton.getLocationOnScreen(xy);
        PkLaunchView pkView = new PkLaunchView(getContext());
        pkView.setId(ViewIds.pk_launch_view);
        pkView.bindLaunchPk(pk);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(245), DensityUtil.dp2px(42));
        params.bottomToTop = ViewIds.id_center_minus_move;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        // The pkButton's on-screen x, less 16 dp, is used as the left margin inside rootLayout, so
        // the 245 x 42 dp prompt lines up near the button.
        params.leftMargin = xy[0] - DensityUtil.dp2px(16);
        pkView.setLayoutParams(params);
        this.binding.rootLayout.addView(pkView);
    }

    /**
     * The end listener is set before showVip so onEnterEnd receives this entry's completion.
     */
    private void showVipEnter(LiveRoomInfo liveRoomInfo) {
        this.binding.vipEnterView.setOnVipEnterEnd(this);
        this.binding.vipEnterView.showVip(liveRoomInfo);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Routes the gift barrage's callbacks to this fragment.
        this.binding.giftBarrage.setOnCurrentListener(this);
    }

    /**
     * Set in onViewCreated. dispatchEvent drops every event until it is true.
     */
    private boolean isViewReady;
    /** When the current room's live time started counting; bindRoomInfo starts it again. */
    private long lastRoomTime;

    /**
     * The steps run in this order: insets, chat fragment lookup, host or guest tool visibility,
     * observers, the audience adapter, then the delayed first-recharge request and the EventBus
     * subscriptions.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewReady = true;

        // One callback handles both the insets and their animation, for the system bar and IME
        // types.
        RootInsetsCallback bar = new RootInsetsCallback(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
        ViewCompat.setWindowInsetsAnimationCallback(this.binding.rootLayout, bar);
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootLayout, bar);
        // chatFragment must sit in chat_container. Action 5 and adjustBottomOffset use it without
        // a null check.
        this.chatFragment = (ChatFragment) this.getChildFragmentManager().findFragmentById(ViewIds.chat_container);
        UserSession2 session = UserSession2.get();
        boolean isHost = this.roomViewModel.isSpeakerEnabled() && !session.haveRoomPassword();
        if (isHost) {
            this.binding.guestView.setVisibility(View.GONE);
            this.binding.hostToolsView.setVisibility(View.VISIBLE);
            this.binding.pkButton.setVisibility(UserSession2.get().isPkAuth() ? View.VISIBLE : View.GONE);
            this.binding.liveDuration.setVisibility(View.VISIBLE);
        }
        boolean hasToken = AppConfigManager.hasToken();
        // Despite its name, this flag is GameAuthStore.isInviteEnabled(). The invite view shows
        // only when it and a token are both present.
        boolean isFollowed = GameAuthStore.isInviteEnabled();
        if (hasToken && isFollowed) {
            this.binding.inviteView.setVisibility(View.VISIBLE);
        } else {
            this.binding.inviteView.setVisibility(View.GONE);
        }
        // The novice task view and the more-tools view are exact opposites: novice shows for
        // non-hosts while tasks remain, and more tools shows otherwise.
        this.binding.noviceTaskView.setVisibility(!NoviceTaskManager.hasNoTasks() && !isHost ? View.VISIBLE : View.GONE);
        this.binding.moreToolsView.setVisibility(!NoviceTaskManager.hasNoTasks() && !isHost ? View.GONE : View.VISIBLE);


        if (this.roomViewModel.isInMultiRoom()) {
            this.binding.giftRecordLayout.setVisibility(View.GONE);
            this.binding.broadcastView.setVisibility(View.GONE);
        }
        // 房间密码
        if (session.getIdx() == this.roomViewModel.getSelfUserIdx() &&
                session.haveRoomPasswordPermission()) {
            // The password observer is registered only for the logged-in user's own room with the
            // password permission.
            session.getLiveRoomPsw().observe(getViewLifecycleOwner(), this::onStatusChanged);
        }

        //同步房间临时信息
        this.syncRoomInfo();

        // The adapter reads the view model's list directly. Cases 20004 to 20006, 20009 and 50201
        // change that list and then notify this adapter.
        messageAdapter = new GuardAdapter2(this.roomViewModel.getRoomUsers());
        messageAdapter.setListener(this);
        this.binding.userRecycler.setAdapter(messageAdapter);
        this.binding.userRecycler.setHorizontalFadingEdgeEnabled(true);
        this.binding.userRecycler.setFadingEdgeLength(20);

        ChatRepository.INSTANCE.getConversationDao().observeAll().observe(getViewLifecycleOwner(), this::updateUnreadBadge);

        if (roomViewModel.getSelfUserIdx() != UserSession2.get().getIdx() &&
                !roomViewModel.isInMultiRoom()) {
            this.binding.followView.setVisibility(View.VISIBLE);
        }

        showStickerGuide();

        // The key combines today's date (yyyy_MM_dd) with the user idx, so the check runs at most
        // once per account per day once the flag is false. The request waits one minute and is
        // bound to the view lifecycle, so it is dropped if the view is destroyed first.
        if (!roomViewModel.isSpeakerEnabled()) {
            String key = "show_first_recharge_" + TimeFormatUtils.formatCurrentDate("yyyy_MM_dd") + "_" + session.getIdx();
            boolean v = PrefsUtils.getBoolean2(key, true);
            if (v && GameAuthStore.isInviteEnabled()) {
                ApiRequest.get("/UserInfo/IsFirstObtain")
                        .add("useridx", session.getIdx())
                        .asClass(String.class)
                        .delay(1, TimeUnit.MINUTES)
                        .to(com.rxjava.rxlife.RxLife.toMain(getViewLifecycleOwner())).subscribe(url -> showFirstRechargeDialog(key, url));
            }
        }

        this.roomViewModel.getMicQueue().observe(getViewLifecycleOwner(), this::updateQueueVisibility);
        this.roomViewModel.getProgressQueue().observe(getViewLifecycleOwner(), this::setBarrageQueue);
        this.roomViewModel.getNewProgress().observe(getViewLifecycleOwner(), this::addBarrageItem);
        // 设置点击事件
        this.binding.giftProgressView.setOnClickListener(this::openRankingPage);

        EventBus2.observeWithLifecycle(this, GiftSelection.class, this::onGiftSentEvent);
        EventBus2.observeWithLifecycle(this, UserIdHolder2.class, this::onUserCardEvent);
    }

    /**
     * Looks up each class's child fragment by its class-name tag and dismisses it when it is a
     * DialogFragment. A null array, a missing fragment or a non-dialog fragment is skipped.
     */
    protected void refreshFragments(Class<?>... clazz) {
        if (clazz == null) return;
        FragmentManager manager = getChildFragmentManager();
        for (Class<?> item : clazz) {
            Fragment fragment = manager.findFragmentByTag(item.getName());
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).dismiss();
            }
        }
    }

    public void clearHandlerCallbacks() {
        KeyboardUtils.hideEditTextKeyboard(atEditText);
    }

    /**
     * Central router for action codes. Most cases cast data without checking, so a payload of the
     * wrong type throws. Only cases 5, 16, 20020 and 20039 test the type first.
     */
    public void dispatchEvent(int action, Object data) {
        if (!isViewReady) return;
        if (this.getActivity() == null) return;

        switch (action) {
            case 5:
                if (data instanceof ChatMessage) {
                    ChatMessage message = (ChatMessage) data;
                    // Type 278 is also shown in the second tab, and every message still goes to
                    // showChat.
                    if (message.getType() == 278) {
                        this.chatFragment.showSecondTabChat(message);
                    }
                    this.chatFragment.showChat(message);
                } else if (data instanceof List) {
                    List<ChatMessage> messages = (List<ChatMessage>) data;
                    this.chatFragment.showChats(messages);
                } else {
                    this.chatFragment.notifyFragmentsUpdated(null);
                }
                break;
            case 13://vip 用户入场
                this.showVipEnter((LiveRoomInfo) data);
                break;
            case 16:
                if (!(data instanceof AnchorProfile)) return;
                this.bindRoomInfo((AnchorProfile) data);
                break;
            case 17:
                this.resetState();
                break;
            case 33:
                this.isVisibleToUser = true;
                // The int payload is kept in currentStatus for adjustBottomOffset and passed to
                // the sticker layout with true.
                int status = (int) data;
                this.currentStatus = status;
                this.slideUpViews();
                if (this.binding.stickerStub.isInflated()) {
                    StickerLayout layout = (StickerLayout) this.inflateViewStub(this.binding.stickerStub);
                    layout.onKeyboardToggled(true, status);
                }
                break;
            case 34:
                this.isVisibleToUser = false;
                // currentStatus returns to 0. The payload goes only to the sticker layout, with
                // false.
                this.currentStatus = 0;
                this.slideDownViews();
                if (this.binding.stickerStub.isInflated()) {
                    StickerLayout layout = (StickerLayout) this.inflateViewStub(this.binding.stickerStub);
                    layout.onKeyboardToggled(false, (Integer) data);
                }
                break;
            case 40:
                refreshUserInfo();
                break;
            case 2122:
                LiveDuration time = (LiveDuration) data;
                // The duration is stored in the view model, and its seconds are shown as a clock.
                roomViewModel.setConnection(time);
                int seconds = time.getSeconds();
                this.binding.liveDuration.setText(TimeFormatUtils.formatDurationClock(seconds));

                break;
            case 2215:
                GiftProgress progress = (GiftProgress) data;
                this.roomViewModel.updateGiftExhibition(progress);
                break;
            case 2217:
                List<GiftProgress> progressList = (List<GiftProgress>) data;
                this.roomViewModel.replaceGiftExhibitions(progressList);
                break;
            case 2218:
                GiftNamingInfo naming = (GiftNamingInfo) data;
                this.roomViewModel.getNamingInfo().updateNaming(naming);
                GiftPanelView panel = this.giftPanel;
                if (panel != null) panel.refreshGiftItem(naming.getGiftId(), naming.isNaming());
                break;
            case 2219:
                // Old names are cleared before the new set is stored, then the new ones are
                // marked. Example: old {1, 2} and new {2, 3} clear 1 and 2, then mark 2 and 3.
                for (int i : this.roomViewModel.getNamingInfo().getGiftIds()) {
                    GiftPanelView gp = this.giftPanel;
                    if (gp != null) gp.refreshGiftItem(i, false);
                }
                GiftNamingSet namingSet = (GiftNamingSet) data;
                this.roomViewModel.setGiftNaming(namingSet);
                for (int i : this.roomViewModel.getNamingInfo().getGiftIds()) {
                    GiftPanelView gp = this.giftPanel;
                    if (gp != null) gp.refreshGiftItem(i, true);
                }
                break;
            case 20003:
                this.bindClipboard();
                this.messageAdapter.notifyDataSetChanged();
                break;
            case 20004:
                List<LiveRoomInfo> users = (List<LiveRoomInfo>) data;
                // Replaces the whole audience list, then redraws it fully.
                this.roomViewModel.clearRoomUsers();
                this.roomViewModel.addRoomUsers(users);
                this.messageAdapter.notifyDataSetChanged();
                break;
            case 20005:
                LiveRoomInfo user = (LiveRoomInfo) data;
                // The view model inserts the user and reports the change through the callback,
                // which becomes a RecyclerView notification.
                this.roomViewModel.insertRoomUser(user, (what, position, count) -> onRankRefresh(what, position, count));
                break;
            case 20006:
                long id = (long) data;
                // removeRoomUser returns the row index, or -1, which updateMessageList ignores.
                int index = this.roomViewModel.removeRoomUser(id);
                this.updateMessageList(3, index, 1);
                break;
            case 20008:
                // The id is parsed from the payload's string form. If the user is not found, the
                // panel opens with a null target.
                long userId = Long.parseLong(data.toString());
                LiveRoomInfo giftTarget = this.roomViewModel.findRoomUser(userId);

                this.showGiftPanel(giftTarget);
                break;
            case 20009:
            case 40032:
                GiftRecord record = (GiftRecord) data;
                String svgaUrl = record.getActiveSvga();
                // The SVGA plays only for at least 520 gifts with a URL. addGiftHistory is
                // evaluated last, so it runs only when both earlier checks pass and must also
                // return true. The record reaches the barrage in every case.
                if (record.getCount() >= 520 && !TextUtils.isEmpty(svgaUrl) && this.roomViewModel.addGiftHistory(record))
                    this.showSvgaEffect(svgaUrl);
                this.binding.giftBarrage.addGift(record);
                // Only a positive contribution updates the ranking, which reports its row changes
                // through onContributeRefresh.
                if (record.getContributeValue() > 0) {
                    this.roomViewModel.updateContribution(record.getFromUserIdx(), record.getContributeValue(), (what, position, count) -> onContributeRefresh(what, position, count));
                }
                break;
            case 20014:
                WinRecord winRecord = (WinRecord) data;
                this.binding.giftBarrage.addWin(winRecord);
                break;
            case 20020://倒计时
                if (!(data instanceof TransferRecord)) return;
                countDown(((TransferRecord) data).getCount());
                break;
            case 20023:
                this.binding.audienceCount.setText(data.toString());
                break;
            case 20032://账户余额变化
                ValueTriple balance = (ValueTriple) data;
                // Only balance changes whose first value matches this room's getSelfUserIdx()
                // update the counters.
                if ((Long) balance.getFirst() == this.roomViewModel.getSelfUserIdx()) {
                    this.updateCoinCounter(balance);
                }
                break;
            case 20039:
                if (data instanceof GiftMessage) {
                    this.onBarrageGift((GiftMessage) data);
                }
                break;
            case 20043:
                GiftRecord result = (GiftRecord) data;
                String cartoonUrl = result.getGiftCartoon();
                this.showSvgaEffect(cartoonUrl);
                break;
            case 20084:
                // Skipped when the "switch_effect" preference is off, which defaults to on. The
                // mount becomes a badge queued in the view model, and action 40026 plays the next
                // one.
                if (!PrefsUtils.getBoolean2("switch_effect", true)) return;
                MountInfo mount = (MountInfo) data;
                UserBadge cardSvga = new UserBadge();
                cardSvga.setName(mount.getCarName());
                cardSvga.setSvga(mount.getSvga());
                cardSvga.setBackground(mount.getBackground());
                cardSvga.setUseridx(mount.getUserIdx());
                cardSvga.setHeadid(mount.getHeadbg());
                roomViewModel.addBadge(cardSvga);
                break;
            case 40026:
                UserBadge svga = this.roomViewModel.nextBadge();
                if (svga != null) showSvgaEffect(svga.getSvga());
                break;
            case 40031:
                BagItem3 item = (BagItem3) data;
                if (this.giftPanel != null) {
                    this.giftPanel.onPropUpdate(item);
                    // The quick-send gift updates only when the gift panel exists.
                    if (quickSendGift != null) quickSendGift.onGoodsNumChanged(item);
                }
                break;
            case 40033:
                showEffect((UrlCount) data);
                break;
            case 50000:
                LaunchPk pk = (LaunchPk) data;
                // Invites for other users are ignored. While already in a PK, the invite is
                // answered at once with 0 and no prompt is shown.
                if (pk.getToId() != UserSession2.get().getIdx()) {
                    return;
                }

                if (statusViewModel.isInPk()) {

                    SocketManager.sendPkResponse(0, pk.getFromId(), pk.getToId());
                } else {
                    showPkEntry(pk);
                }
                break;
            case 50001:
                TransferIds ids = (TransferIds) data;
                LaunchPk task = actionViewModel.getRoom();
                // Only a pending launch with the same from and to ids is finished, reset and
                // announced. The prompt view is removed in every case.
                if (task != null && task.getFromId() == ids.getFromId() && task.getToId() == ids.getToId()) {
                    statusViewModel.finish();
                    actionViewModel.reset();
                    ToastUtils.showResToast(StringRes.pk_accept);
                    Fragment fragment = getChildFragmentManager().findFragmentByTag(PkMatchFragment.class.getName());
                    if (fragment instanceof PkMatchFragment) {
                        ((PkMatchFragment) fragment).dismiss();
                    }
                }
                PkLaunchView lunce = this.binding.rootLayout.findViewById(ViewIds.pk_launch_view);
                if (lunce != null) {
                    this.binding.rootLayout.removeView(lunce);
                }
                break;
            case 50002:
            case 50010: {
                // Resets the PK action, closes the search and match dialogs, recomputes the chat
                // height, and removes any prompt.
                actionViewModel.reset();
                Fragment fragment = getChildFragmentManager().findFragmentByTag(SearchFragment.class.getName());
                if (fragment instanceof SearchFragment) {
                    ((SearchFragment) fragment).dismiss();
                }
                Fragment matchFragment = getChildFragmentManager().findFragmentByTag(PkMatchFragment.class.getName());
                if (matchFragment instanceof PkMatchFragment) {
                    ((PkMatchFragment) matchFragment).dismiss();
                }
                adjustBottomOffset();
                PkLaunchView lunce1 = this.binding.rootLayout.findViewById(ViewIds.pk_launch_view);
                if (lunce1 != null) {
                    this.binding.rootLayout.removeView(lunce1);
                }
                break;
            }
            case 50004:
                // A fixed 220 dp chat height, instead of the computed one used by 50006 and 50011.
                ViewUtils.setHeight(this.chatFragment.requireView(), DensityUtil.dp2px(220));
                break;
            case 50006:
            case 50011:
                adjustBottomOffset();
                break;
            case 50101:
                CountdownInfo info = (CountdownInfo) data;
                this.binding.countdownBanner.show(info);
                break;
            case 50200:
                // An empty picture keeps the current avatar and only switches to label_2.
                String pic = data.toString();
                if (CommonUtils.isNotEmpty(pic)) {
                    this.binding.pipAvatar.loadImage(pic, 35);
                    this.binding.pipLabel.setImageResource(ResourceIds.label_3);
                } else {
                    this.binding.pipLabel.setImageResource(ResourceIds.label_2);
                }
                break;
            case 50201:
                UserState2 userState = (UserState2) data;
                // The row index reported by the view model is refreshed with payload 1, and -1 is
                // ignored.
                int stateIndex = roomViewModel.updateUserState(userState);
                this.updateMessageList(2, stateIndex, 1);
                break;
            case 50203:
                // The panel is opened first so giftPanel is set before a tab is chosen, and a null
                // payload keeps the default tab.
                showGiftPanel(null);
                if (data != null) {
                    Integer tab = (Integer) data;
                    giftPanel.selectTab(tab);
                }
                break;
            case 50204:
                // Inflates the sticker stub on demand. A sticker id below 0 hides the layout and
                // binds nothing.
                StickerLayout stickerLayout = (StickerLayout) this.inflateViewStub(this.binding.stickerStub);
                stickerLayout.setLive(roomViewModel.isSpeakerEnabled());
                Sticker sticker = (Sticker) data;
                if (sticker.getId() < 0) {
                    stickerLayout.setVisibility(View.GONE);
                    break;
                }
                stickerLayout.bindSticker(sticker);
                stickerLayout.setVisibility(View.VISIBLE);
                break;
            case 50500:
                UserState state = (UserState) data;
                // Opens the anchor card only for a type-0 state aimed at the logged-in user.
                if (state.getType() == 0 && state.getUserId() == UserSession2.get().getIdx()) {
                    new AnchorCardFragment().showDialog(getChildFragmentManager());
                }
                break;
            case 50502:
                refreshFragments(AnchorCardFragment.class);
                roomViewModel.removePickMic((Long) data);
                break;
            case 50503:
                UserProfile4 micUser = (UserProfile4) data;
                roomViewModel.updateMicUser(micUser);
                break;
            case 50504:
                // Closes the card and user-list dialogs, then shows the speaker overlay: animated
                // webp, avatar (44), frame (58), blurred avatar background and 10 dp corners.
                refreshFragments(AnchorCardFragment.class, UserListFragment.class);
                UserProfile6 speaker = (UserProfile6) data;
                roomViewModel.startSpeaking();
                this.binding.speakingLayout.setVisibility(View.VISIBLE);
                ViewExtensionsKt.loadAssetWebp(this.binding.speakingAnim, "speaking1.webp");
                this.binding.speakerAvatar.loadImage(speaker.getHead(), 44);
                this.binding.speakerName.setText(speaker.getNickname());
                ViewExtensionsKt.bindPictureView(this.binding.speakerFrame, speaker.getHeadid(), 58);
                loadBlurBackground(this.binding.speakingLayout, speaker.getHead());
                ViewExtensionsKt.setRoundedCorners(this.binding.speakingLayout, DisplayUtils.dpToPx(10.0f));
                break;
            case 50505:
                refreshFragments(UserListFragment.class);
                this.binding.speakingLayout.setVisibility(View.GONE);
                List<UserProfile4> result2 = (List<UserProfile4>) roomViewModel.getMicQueue().getValue();
                break;
            case 50506:
                new MessageDialogFragment().showDialog(getChildFragmentManager());
                break;
            case 50600:
                // The GameInfo payload is handled as a GiftRecord. Gifts unknown to GiftManager
                // are dropped, and known ones take the gift's hot icon.
                GiftRecord gameRecord = (GameInfo) data;
                GiftInfo giftInfo = GiftManager.findGift(gameRecord.getGiftId());
                if (giftInfo == null) return;
                gameRecord.setHotIcon(giftInfo.getHotIcon());
                this.binding.giftBarrage.addGift(gameRecord);
                break;
            case 60000:
                // Besides the header, the view model's current AnchorProfile takes the room type,
                // master id and master name.
                RoomInfo2 roomInfo = (RoomInfo2) data;
                this.binding.anchorAvatar.loadImage(roomInfo.getRoomCover(), 34);
                this.binding.anchorName.setText(roomInfo.getRoomName());
                this.binding.roomIdText.setText(getString(StringRes.room_id, roomInfo.getRoomId()));
                roomViewModel.getRoom().setActivityMvRoom(roomInfo.getRoomType());
                roomViewModel.getRoom().setUserIdx(roomInfo.getMasterId());
                roomViewModel.getRoom().setAnchorName(roomInfo.getMasterName());
                break;
            case 60001:
                MvRoomName name = (MvRoomName) data;
                // Renames only when the event is for the current room.
                if (name.getRoomId() == roomViewModel.getCurrentRoomId()) {
                    this.binding.anchorName.setText(name.getName());
                    roomViewModel.getRoom().setAnchorName(name.getName());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the win view as barrageView, which slideUpViews, slideDownViews and initSbLayout use,
     * and records its top before the sb layout is set up.
     */
    @Override
    public void onWinShown(GiftWinView v) {
        this.barrageView = v;
        this.recordViewTop(v);
        this.initSbLayout();
    }

    @Override
    public View getAnimView() {
        return this.binding.animView;
    }

    @Override
    public void onFromUserClick(long userId) {
        this.openUserCard(userId, null);
    }

    @Override
    public void onDetach() {
        // Panels are dismissed before super.onDetach() runs.
        this.hideAllPanels();
        super.onDetach();
    }

    // 横幅点击回调
    @Override
    public void onReplyClick(GiftMessage message) {
        // The keyboard is hidden on every click, even when the steps below return early. Speakers
        // and room ids of 0 or less are ignored. The current room shows a toast, and any other
        // room asks for confirmation before switching.
        KeyboardUtils.hideEditTextKeyboard(this.atEditText);
        if (this.roomViewModel.isSpeakerEnabled()) return;
        if (message == null) return;
        if (message.getRoomId() <= 0L) return;
        if (message.getRoomId() == this.roomViewModel.getCurrentRoomId()) {
            ToastUtils.showResToast(StringRes.already_in_room);
            return;
        }

        showConfirmDialog(getString(StringRes.do_you_want_to_go_vip_room, message.getFromName()), (dialog, which) -> onEnterRoomConfirmed(message, dialog, which));
    }

    // VIP 入场动画完成
    @Override
    public void onEnterEnd(LiveRoomInfo user) {
        // Only entries into this room (starUserIdx equal to getSelfUserIdx()) post a chat line. It
        // is addressed to the logged-in user with the ent_vip_2 text when the entry's anchor idx
        // is theirs, and uses the generic enter text otherwise.
        if (getActivity() == null) return;
        if (user.getStarUserIdx() != this.roomViewModel.getSelfUserIdx()) return;
        long myId = UserSession2.get().getIdx();
        UserIdxPair pair = user.getEnterInfo();

        ChatMessage msg = new ChatMessage(275);
        msg.setFromUserIdx(user.getIdx());
        msg.setFromUserName(user.getNickname());
        msg.setFromLevel(user.getLevel());
        msg.setFromGrandLevel(user.getGrandLevel());
        msg.setFromGuard(user.getGuard());
        if (pair.getAnchorIdx() == myId) {
            msg.setToUserIdx(pair.getAnchorIdx());
            msg.setContent(getString(StringRes.ent_vip_2));
        } else {
            msg.setContent(getString(StringRes.s_enter_room_notify));
        }
        this.dispatchEvent(5, msg);
        // The next queued VIP entry plays only while panelState is -1, the value that onCreate sets.
        if (BaseLiveRoomFragment.panelState == -1) {
            this.binding.vipEnterView.showNext();
        }
    }

    // 礼物榜点击
    @Override
    public void onGiftClick(GiftRecord record) {
        // The sender may have left the room, so a centered toast replaces the user card.
        LiveRoomInfo user = this.roomViewModel.findRoomUser(record.getFromUserIdx());
        if (user == null) {
            Toast toast = Toast.makeText(getContext(), getString(StringRes.gift_user_leave_room), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        } else {
            openUserCard(user.getIdx(), user);
        }
    }

    @Override
    public void onDestroy() {
        // The countdown timer is cancelled before super.onDestroy() so it cannot fire after this point.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared static panelState to -1, which onEnterEnd needs to play queued VIP
        // entries.
        BaseLiveRoomFragment.panelState = -1;
        // Scoped to the activity, so sibling fragments get the same RoomViewModel. It is set after
        // super.onCreate returns.
        roomViewModel = new ViewModelProvider(requireActivity()).get(RoomViewModel.class);
    }

}
