// Stand-in for wheel.NumericWheelAdapter (the wheel widget library's adapter of consecutive
// integers): item i is the text of min + i.
package wheel;

import android.content.Context;

public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private Context context;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.valueOf(minValue + index);
    }
}
