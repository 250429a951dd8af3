package app.live.listener;

import com.evleto.live.model.GiftInfo;

import app.live.ui.UserActionListener;

/**
 * What the room's layer offers the panels over it: the user actions of the user lists and cards,
 * a gift chosen or sent from a gift panel, and the way to the recharge page.
 */
public interface LiveRoomListener extends UserActionListener {

    void onGiftSelected(GiftInfo giftInfo);

    void onGiftSend(GiftInfo giftInfo);

    void onPayIndexRequested();
}
