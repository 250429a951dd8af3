/*
 * Routes the error result of the follow request in LiveRoomFragment2 back to that fragment, which
 * shows the operation-failed message; onSuccess and onError go to HttpCallbacks' shared handling.
 */
package app.live.ui2;

import live.http.HttpCallback;
import live.http.HttpCallbacks;
import live.http.HttpResult;

public final class FollowErrorHandler implements HttpCallback {
    public final LiveRoomFragment2 liveRoomFragment;

    public FollowErrorHandler(LiveRoomFragment2 liveRoomFragment) {
        this.liveRoomFragment = liveRoomFragment;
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
        // Goes through the static handleResult because showResultMessage is private.
        LiveRoomFragment2.handleResult(liveRoomFragment, result);
    }
}
