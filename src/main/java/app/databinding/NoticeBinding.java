/*
 * Holds the single message text view of a notice layout for a subclass binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoticeBinding extends ViewDataBinding {

    public final TextView messageText;

    protected NoticeBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.messageText = textView;
    }
}
