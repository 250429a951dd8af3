// Stand-in for AndroidPicker's com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
// (told when a wheel's selected item changes).
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;

public interface OnWheelChangedListener {

    void onWheelSelected(NumberWheelView view, int position);
}
