/*
 * Routes the error result of the share request in BaseLiveRoomFragment back to that fragment,
 * which shows the share-failed message; onSuccess and onError go to HttpCallbacks' shared
 * handling.
 */
package app.live.ui2;

import live.http.HttpCallback;
import live.http.HttpCallbacks;
import live.http.HttpResult;

public final class ShareErrorHandler implements HttpCallback {
    public final BaseLiveRoomFragment roomFragment;

    public ShareErrorHandler(BaseLiveRoomFragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public void onSuccess(Object response) {
        HttpCallbacks.onSuccess(this, response);
    }

    @Override
    public void onError(Throwable e) {
        HttpCallbacks.onError(this, e);
    }

    @Override
    public final void onResult(HttpResult result) {
        // Goes through the static dispatchResult because showStringResult is private.
        BaseLiveRoomFragment.dispatchResult(roomFragment, result);
    }
}
