package com.evleto.live.component.view;

import com.evleto.live.model.GiftInfo;

/**
 * Gift panel and quick-send callbacks: send the chosen gift, close the panel, and the selection
 * left when the panel has slid away (may be null).
 */
public interface GiftListener {

    void sendGift(GiftInfo gift);

    void onClose();

    void onPanelHidden(GiftInfo gift);
}
