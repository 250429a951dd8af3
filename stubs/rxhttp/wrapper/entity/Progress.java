// Stands in for rxhttp.wrapper.entity.Progress of RxHttp (not served here): how far an upload or a
// download has got, in whole percent.
package rxhttp.wrapper.entity;

public class Progress {

    private final int progress;

    public Progress(int progress) {
        this.progress = progress;
    }

    /** 0 to 100. */
    public int getProgress() {
        return progress;
    }

    /** The same whole percent, under the name the chat upload reads. */
    public int percent() {
        return progress;
    }
}
