/*
 * Chat input bar for sending text in one of four modes, plain chat (0) or the barrage, broadcast
 * and wormhole tabs (1 to 3), with a hint that shows the current mode's free count or price.
 * onFinishInflate binds the child views and ties the hint to the shared price LiveData. Every
 * click lands in onClick, which updates selectedTab and dropGoods and hands finished messages to
 * the SendListener. setDropType locks the tabs while a card item is attached, and setVisibility
 * unlocks them on hide. setWindowInsetsAnimationCallback must run before the panel toggle is used,
 * because it sets the view that keyboard offsets and the panel animation move.
 */
package com.evleto.live.component.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.config.AppConfigManager;
import app.live.ui2.PagerFragment;
import insets.KeyboardInsetsCallback;
import app.res.ResourceIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.device.DensityUtil;
import app.device.KeyboardUtils;
import app.device.TextFormats;
import app.device.ToastUtils;

import com.evleto.live.component.activity.RoomActivity;
import com.evleto.live.model.GiftSendRequest;
import com.evleto.live.model.PriceConfig;
import com.evleto.live.model.UserSession2;

import kotlin.Unit;

/**
 * Chat input bar of the live room with barrage, broadcast and wormhole tabs and an extra panel.
 */
public class InputLayout extends ConstraintLayout implements View.OnClickListener {
    /**
     * keyboardOffset is the largest keyboard offset reported so far and scales the translation
     * while the panel is open. selectedTab is the current mode: 0 for plain chat and 1 to 3 for
     * the tabs.
     */
    private int keyboardOffset = 0,selectedTab;
    private EditText editText;
    private FrameLayout panelLayout;
    private HorizontalScrollView tabScroll;
    private ImageView expandButton;
    private ImageView panelToggle;
    private View insetsTarget;
    /**
     * Ordered barrage, broadcast, wormhole, so tabs[i] belongs to mode i + 1.
     */
    private final TextView[] tabs = new TextView[3];
    private SendListener sendListener;
    /**
     * Card item attached by setDropType. It changes the broadcast and wormhole hints, goes out
     * with the next send and is cleared after it.
     */
    private GiftSendRequest dropGoods;
    /**
     * Panel height in pixels, converted once at construction and used as the translation of
     * insetsTarget while the panel is open.
     */
    private final int panelHeight = DensityUtil.dpToPx(264.0F);

    public InputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returning true consumes every editor action, not only send.
     */
    private static boolean handleEditorAction(ImageView sendButton, TextView textView, int actionId, KeyEvent event) {
        // Only the send action clicks the send button, so typed text goes through onClick's empty
        // check and the SendListener just as a tap would.
        if (actionId == EditorInfo.IME_ACTION_SEND) sendButton.performClick();
        return true;
    }

    /**
     * The new value is ignored because updateHint reads the same LiveData again.
     */
    private void onBarrageInfoChanged(PriceConfig priceConfig) {
        updateHint();
    }

    /**
     * Moves target for each keyboard offset from the insets callback, and treats Integer.MAX_VALUE
     * and Integer.MIN_VALUE apart from ordinary offsets. While the panel is open and a stored
     * offset smaller than panelHeight is known, the move is scaled. With panelHeight 792,
     * keyboardOffset 600 and offset 300, the translation is (792 - 600) * 300 / 600 = 96.
     */
    private Unit applyKeyboardInset(View target, Integer offset) {
        if (panelLayout.getVisibility() == View.VISIBLE && keyboardOffset > 0 && keyboardOffset < panelHeight && offset != Integer.MAX_VALUE && offset != Integer.MIN_VALUE) {
            target.setTranslationY((panelHeight - keyboardOffset) * (offset * 1.0f / keyboardOffset));
            return null;
        }
        // The offset only grows, so keyboardOffset keeps the largest offset seen, and
        // Integer.MAX_VALUE is never stored.
        if (offset != Integer.MAX_VALUE && offset > keyboardOffset) keyboardOffset = offset;
        // With the panel open the translation is panelHeight minus the offset, e.g. 792 - 900 =
        // -108. Without the panel, an offset of 600 gives -600.
        float translation = -offset;
        if (panelLayout.getVisibility() == View.VISIBLE) translation += panelHeight;
        // A positive translation is clamped to 0, so the target never sits below its laid-out
        // place. Integer.MAX_VALUE also closes the panel and resets the toggle icon.
        if (offset == Integer.MAX_VALUE || offset == Integer.MIN_VALUE || translation > 0) {
            if (offset == Integer.MAX_VALUE) {
                panelLayout.setVisibility(View.GONE);
                panelToggle.setImageResource(ViewIds.panelClosedIcon);
            }
            target.setTranslationY(0);
        } else {
            target.setTranslationY(translation);
        }
        return null;
    }

    /**
     * Index 0 clears every tab's selection (plain chat), and 1 to 3 select tabs[index - 1]. The
     * hint is refreshed on each call.
     */
    private void selectTab(int index) {
        for (int i = 0, len = tabs.length; i < len; i++) {
            tabs[i].setSelected(i == index - 1);
        }
        selectedTab = index;
        updateHint();
    }

    /**
     * Uses add rather than replace, so each call places another PagerFragment in the panel
     * container.
     */
    public void showFragment(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction().add(ResourceIds.panelContainer, new PagerFragment()).commit();
    }

    /**
     * Builds the hint from selectedTab, the latest PriceConfig (which may be null) and dropGoods.
     * A tab value outside 0 to 3 leaves the hint unchanged.
     */
    protected void updateHint() {
        PriceConfig priceConfig = UserSession2.get().liveBarrageInfo.getValue();
        int tab = selectedTab;
        if (tab == 0) {
            editText.setHint(StringRes.chatHint);
        } else if (tab == 1) {
            // In each of the three paid modes, a positive free count wins over the price text.
            if (priceConfig != null && priceConfig.getRoomBarrageFree() > 0) {
                editText.setHint(getResources().getString(StringRes.freeCountHint,priceConfig.getRoomBarrageFree()));
            } else {
                // The config default is used only while no PriceConfig has arrived. The barrage
                // price is shown unformatted, while broadcast and wormhole prices go through
                // TextFormats.formatCount.
                int barrageCost = AppConfigManager.getIntValue(1);
                if (priceConfig != null) {
                    barrageCost = priceConfig.getRoomBarragePrice();
                }
                editText.setHint(getResources().getString(StringRes.barragePriceHint, barrageCost));
            }
        } else if (tab == 2) {
            if (priceConfig != null && priceConfig.getBroadcastFree() > 0) {
                editText.setHint(getResources().getString(StringRes.freeCountHint,priceConfig.getBroadcastFree()));
            } else {
                GiftSendRequest goods = this.dropGoods;
                // An attached goods type of 8 replaces the price with the card hint; type 9 does
                // the same for wormhole below.
                if (goods != null && goods.getGoodsType() == 8) {
                    editText.setHint(StringRes.broadcastCardHint);
                } else {
                    int broadcastCost = AppConfigManager.getIntValue(4);
                    String formatCount = TextFormats.formatCount(priceConfig != null ? priceConfig.getBroadcastPrice() : broadcastCost);
                    editText.setHint(getResources().getString(StringRes.broadcastPriceHint, formatCount));
                }
            }
        } else if (tab == 3) {
            if (priceConfig != null && priceConfig.getWormholeFree() > 0) {
                editText.setHint(getResources().getString(StringRes.freeCountHint,priceConfig.getWormholeFree()));
            } else {
                GiftSendRequest goods = this.dropGoods;
                if (goods != null && goods.getGoodsType() == 9) {
                    editText.setHint(StringRes.wormholeCardHint);
                } else {
                    int wormholeCost = AppConfigManager.getIntValue(8);
                    String formatCount = TextFormats.formatCount(priceConfig != null ? priceConfig.getWormholePrice() : wormholeCost);
                    editText.setHint(getResources().getString(StringRes.wormholePriceHint, formatCount));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResourceIds.expandButton) {
            Object tag = expandButton.getTag();
            // A missing tag counts as collapsed, so the first tap expands the tab row and selects
            // barrage. Collapsing returns to plain chat.
            boolean isExpanded = tag instanceof Boolean && (boolean) tag;
            if (isExpanded) {
                expandButton.setTag(Boolean.FALSE);
                expandButton.setImageResource(ViewIds.expandOffIcon);
                tabScroll.setVisibility(View.GONE);
                selectTab(0);
            } else {
                expandButton.setTag(Boolean.TRUE);
                expandButton.setImageResource(ViewIds.expandOnIcon);
                tabScroll.setVisibility(View.VISIBLE);
                selectTab(1);
            }
        } else if (view.getId() == ResourceIds.tabBarrage) {
            selectTab(1);
        } else if (view.getId() == ResourceIds.tabBroadcast) {
            selectTab(2);
        } else if (view.getId() == ResourceIds.tabWormhole) {
            selectTab(3);
        } else if (view.getId() == ResourceIds.panelToggle) {
            // Closing only swaps the icon and brings the keyboard back. The panel stays visible
            // until applyKeyboardInset receives Integer.MAX_VALUE or the bar is hidden.
            if (panelLayout.getVisibility() == View.VISIBLE) {
                panelToggle.setImageResource(ViewIds.panelClosedIcon);
                editText.requestFocus();
                KeyboardUtils.showKeyboard(editText);
            } else {
                panelToggle.setImageResource(ViewIds.panelOpenIcon);
                panelLayout.setVisibility(View.VISIBLE);
                // The target starts panelHeight lower and slides to 0 over 200 ms. When the
                // activity shows its banner, the target stays lowered and the keyboard is hidden
                // instead.
                insetsTarget.setTranslationY(panelHeight);
                // Requires the context to be a RoomActivity.
                RoomActivity activity = (RoomActivity) getContext();
                if (activity == null || !activity.isBannerShown()) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(insetsTarget, "translationY", panelHeight, 0.0f);
                    animator.setDuration(200L);
                    animator.start();
                } else {
                    editText.clearFocus();
                    KeyboardUtils.hideEditTextKeyboard(editText);
                }
            }
        } else if (view.getId() == ResourceIds.sendButton) {
            String content = editText.getText().toString();
            // Whitespace-only text is refused with a toast. Accepted text is sent untrimmed, and
            // the field is not cleared here.
            if (content.trim().length() == 0) {
                ToastUtils.showResToast(StringRes.emptyContentToast);
            } else if (sendListener != null) {
                sendListener.onSend(content, selectedTab, dropGoods);
                // An attached card is used once: after sending, the bar returns to plain chat and
                // the tabs are unlocked.
                if (dropGoods != null) {
                    dropGoods = null;
                    selectTab(0);
                    updateHint();
                    int i = 0;
                    for (int length = tabs.length; i < length; ) {
                        tabs[i].setEnabled(true);
                        i++;
                    }
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, and every later method depends on the views bound here.
        tabScroll = (HorizontalScrollView) findViewById(ResourceIds.tabScroll);
        editText = (EditText) findViewById(ResourceIds.inputEdit);
        expandButton = (ImageView) findViewById(ResourceIds.expandButton);
        expandButton.setOnClickListener(this);
        panelLayout = (FrameLayout) findViewById(ResourceIds.panelContainer);
        panelToggle = (ImageView) findViewById(ResourceIds.panelToggle);
        panelToggle.setOnClickListener(this);
        ImageView sendButton = (ImageView) findViewById(ResourceIds.sendButton);
        sendButton.setOnClickListener(this);
        tabs[0] = findViewById(ResourceIds.tabBarrage);
        tabs[1] = findViewById(ResourceIds.tabBroadcast);
        tabs[2] = findViewById(ResourceIds.tabWormhole);
        for (TextView textView : tabs) {
            textView.setOnClickListener(this);
        }
        // sendButton is captured by the lambda and is not kept as a field.
        editText.setOnEditorActionListener((textView, actionId, event) -> handleEditorAction(sendButton, textView, actionId, event));
        Context context = getContext();
        // Live price updates are observed only when the context is a LifecycleOwner. Otherwise the hint
        // refreshes only on tab changes and on becoming visible.
        if (context instanceof LifecycleOwner) {
            UserSession2.get().liveBarrageInfo.observe((LifecycleOwner) context, priceConfig -> onBarrageInfoChanged(priceConfig));
        }
    }

    /**
     * Type 8 switches to broadcast and type 9 to wormhole. Any non-null goods, of whatever type,
     * disables all tabs so the mode can't change. Passing null only clears the field: the tabs
     * stay as they are and the hint is not refreshed.
     */
    public void setDropType(GiftSendRequest goods) {
        this.dropGoods = goods;
        if (goods != null) {
            int goodsType = goods.getGoodsType();
            if (goodsType == 8 || goodsType == 9) {
                selectTab(goodsType == 8 ? 2 : 3);
            }
            for (TextView textView : tabs) {
                textView.setEnabled(false);
            }
        }
    }

    public void setOnChatListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the bar drops the attached card, unlocks the tabs and closes the panel. Showing
        // it refreshes the hint, which matters when price updates are not observed.
        if (visibility != View.VISIBLE) {
            dropGoods = null;
            for (TextView textView : tabs) {
                textView.setEnabled(true);
            }
            panelLayout.setVisibility(View.GONE);
            return;
        }
        updateHint();
    }

    /**
     * Registers the keyboard insets callback on view and makes view the target that
     * applyKeyboardInset and the panel animation translate.
     */
    public void setWindowInsetsAnimationCallback(View view) {
        insetsTarget = view;
        final KeyboardInsetsCallback callback = new KeyboardInsetsCallback(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime(), WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE, offset -> applyKeyboardInset(view, offset));
        androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }


    /**
     * Receives the raw text, the mode 0 to 3 and the attached card, which may be null.
     */
    public interface SendListener {
        void onSend(String content, int tab, GiftSendRequest goodsInfo);
    }
}
