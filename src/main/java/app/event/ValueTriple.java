package app.event;

/**
 * Up to three loosely typed values carried by one bus message. What each value holds depends on
 * the message code; the receiver casts them back.
 */
public class ValueTriple {
    private final Object first;
    private final Object second;
    private Object third;

    public ValueTriple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object getThird() {
        return third;
    }

    public void setExtra(Object extra) {
        this.third = extra;
    }
}
