package listeners;

import android.view.View;

/**
 * A click listener that reports its view together with a fixed source id, so that one binding can
 * tell apart the views it listens to.
 */
public class ClickHandler implements View.OnClickListener {

    /** Receives the clicks of every ClickHandler made for it. */
    public interface ClickCallback {
        void handleClick(int sourceId, View view);
    }

    private final ClickCallback handler;

    private final int sourceId;

    public ClickHandler(ClickCallback handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
