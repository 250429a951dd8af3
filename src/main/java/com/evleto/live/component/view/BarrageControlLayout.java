/*
 * Routes barrage messages to four stacked BarrageLayout lines, each showing one message at a time
 * from its own FIFO queue. addBarrage picks the first line whose receive types include the message
 * type. Types 7 and 8 go instead into a shared, price-ordered queue, which a line drains up to
 * three at a time when its own queue is nearly empty. A line asks for its next message when one
 * ends, when a size change makes it visible, or when a message is added, and only a visible, empty
 * line takes one. Lines beyond the available height are hidden.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evleto.live.model.GiftMessage;
import com.evleto.live.model.MessageContent;

import app.res.ResourceIds;

import app.device.DensityUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;

public class BarrageControlLayout extends LinearLayout implements
        BarrageLayout.BarrageEndListener {

    /**
     * The four lines, filled in onFinishInflate; the other methods assume none is null.
     */
    private final BarrageLayout[] layouts = new BarrageLayout[4];

    /**
     * Per-line FIFO queues created on first use by addBarrage; dispatchNext does nothing for a
     * line that has no queue yet.
     */
    private final Map<BarrageLayout, Queue<MessageContent>> queuesByLayout = new LinkedHashMap<>();

    /**
     * Shared waiting queue for types 7 and 8, with higher gift prices polled first.
     */
    private final Queue<MessageContent> pendingQueue = new PriorityQueue<>(16,
            (o1, o2) -> compareByPrice(o1, o2));

    public BarrageControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with an exact width of 3000 px whatever the parent offers; the height spec
        // passes through unchanged.
        int width = 3000;
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int barrageHeight = DensityUtil.dpToPx(65.0F);
        int limit = h / barrageHeight;
        for (int i = 0; i < layouts.length; ++i) {
            BarrageLayout layout = layouts[i];
            int visibility = i < limit ? VISIBLE : INVISIBLE;
            if (layout.getVisibility() != visibility) {
                layout.setVisibility(visibility);
                // A line that has just become visible may already have messages waiting, so it is
                // fed at once.
                if (visibility == VISIBLE) {
                    dispatchNext(layout);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layouts[0] = findViewById(ResourceIds.barrageLine1);
        layouts[1] = findViewById(ResourceIds.barrageLine2);
        layouts[2] = findViewById(ResourceIds.barrageLine3);
        layouts[3] = findViewById(ResourceIds.barrageLine4);

        // Receive types per line; addBarrage checks the lines in this array order and stops at the
        // first match.
        layouts[0].setReceiveType(7, 8);

        layouts[1].setReceiveType(0, 1, 3, 12, 13, 14, 15);

        layouts[2].setReceiveType(5, 6, 9, 10);

        layouts[3].setReceiveType(0, 1, 3, 12);

        for (BarrageLayout layout : layouts) {
            layout.setOnBarrageEndListener(this);
        }
    }

    @Override
    public void onBarrageEnd(BarrageLayout layout) {
        //一条弹幕结束后，从自己的队列中获取下一个，放到自己身上
        this.dispatchNext(layout);
    }

    /**
     * 添加一条消息到对应的布局中 该布局可以处理这个类型的消息，并且自己身上没有消息到时候，显示自己身上。
     */

    public void addBarrage(MessageContent content) {
        for (BarrageLayout layout : layouts) {
            if (layout.isReceiveType(content.getType())) {
                Queue<MessageContent> queue = queuesByLayout.get(layout);
                if (queue == null) {
                    queue = new LinkedList<>();
                    queuesByLayout.put(layout, queue);
                }
                final int type = content.getType();
                switch (type) {
                    case 7:
                    case 8: {
                        // Types 7 and 8 wait in the shared priority queue rather than the line's
                        // own queue, to be pulled over by dispatchNext.
                        pendingQueue.offer(content);
                        break;
                    }
                    default: {
                        queue.offer(content);
                        break;
                    }
                }
                // Called even when the line is busy; dispatchNext then returns at once, and the
                // message is shown when onBarrageEnd fires.
                dispatchNext(layout);
                break;
            }
        }

    }

    private void dispatchNext(BarrageLayout layout) {
        if (layout.getVisibility() != VISIBLE) {
            return;
        }
        // A line that still has a child is showing a message.
        if (layout.getChildCount() != 0) {
            return;
        }
        final Queue<MessageContent> queue = queuesByLayout.get(layout);
        if (queue == null) {
            return;
        }
        MessageContent peek = pendingQueue.peek();
        // Refills only when this line's queue holds at most one message and the highest-priced
        // pending message suits this line. Example: pending prices 50, 30, 20 and 10 with an empty
        // line queue move 50, 30 and 20 over, and 50 is shown.
        if (queue.size() <= 1 && peek != null && layout.isReceiveType(peek.getType())) {
            for (int i = 0; i < 3 && pendingQueue.size() > 0; ++i) {
                queue.offer(pendingQueue.poll());
            }
        }
        final MessageContent message = queue.poll();
        if (message == null) {
            return;
        }
        // Tells the line whether more messages are waiting behind this one.
        boolean isInQueue = queue.size() > 0;
        layout.setBarrage(message, isInQueue);
    }

    private static int compareByPrice(MessageContent o1, MessageContent o2) {
        if (o1 instanceof GiftMessage && o2 instanceof GiftMessage) {
            // Between two gift messages the higher price sorts first; any pair involving a
            // non-gift message compares as equal.
            return ((GiftMessage) o1).getGiftPrice() > ((GiftMessage) o2).getGiftPrice() ? -1 : 1;
        }
        return 0;
    }

    /**
     * 清空所有队列
     */

    public void clearAll() {
        // Cancels each line's animations and empties the per-line queues; the shared pending queue
        // is left as it is.
        for (BarrageLayout layout : layouts) {
            layout.cancelAnimations();
            Queue<MessageContent> queue = queuesByLayout.get(layout);
            if (queue != null) {
                queue.clear();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Empties only the per-line queues before detaching; the shared pending queue and line
        // animations are not touched here.
        clearQueues();
        super.onDetachedFromWindow();
    }

    private void clearQueues() {
        for (Queue<MessageContent> queue : queuesByLayout.values()) {
            if (queue != null) {
                queue.clear();
            }
        }
    }

    public void setOnBarrageListener(BarrageLayout.BarrageActionListener listener) {
        // The same listener goes to all four lines.
        for (BarrageLayout layout : layouts) {
            layout.setBarrageListener(listener);
        }
    }

}
