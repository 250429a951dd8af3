/*
 * Plain mutable bean read and written only through its getters and setters. userIdx and status
 * stay 0 until they are set.
 */
package app.event;

/**
 * A user's status in the room.
 */
public class RoomStatusEvent {
    private long userIdx;
    private int status;

    public long getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(long userIdx) {
        this.userIdx = userIdx;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
