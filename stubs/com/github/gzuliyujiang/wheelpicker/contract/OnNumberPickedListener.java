// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener
// (the number confirmed in a NumberPicker and its position on the wheel).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberPickedListener {

    void onNumberPicked(int position, Number item);
}
