package app.databinding;

import android.view.View;

/**
 * Listener types that binding classes attach to their views.
 */
public final class CallbackHolder {

    private CallbackHolder() {
    }

    /**
     * A click listener that reports its view together with a fixed source id, so that one binding
     * can tell apart the views it listens to.
     */
    public static class ClickCallback implements View.OnClickListener {

        /** Receives the clicks of every ClickCallback made for it. */
        public interface ClickHandler {
            void onViewClick(int sourceId, View view);
        }

        private final ClickHandler handler;

        private final int sourceId;

        public ClickCallback(ClickHandler handler, int sourceId) {
            this.handler = handler;
            this.sourceId = sourceId;
        }

        @Override
        public void onClick(View view) {
            handler.onViewClick(sourceId, view);
        }
    }
}
