package callback;

import android.view.View;

/**
 * A click listener that reports its view together with a fixed source id, so that one binding can
 * tell apart the views it listens to.
 */
public class ClickCallback implements View.OnClickListener {

    /** Receives the clicks of every ClickCallback made for it. */
    public interface ClickHandler {
        void handleClick(int sourceId, View view);
    }

    private final ClickHandler handler;

    private final int sourceId;

    public ClickCallback(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
