/*
 * Shows and hides the soft keyboard through InputMethodManager, either at once or after a delay
 * posted on the EditText's own message queue. The delayed forms post a lambda that calls the
 * private post helpers, which only forward to the immediate methods.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Without a focused view there is no window token to hide from, so nothing happens.
            // Any exception is printed and swallowed.
            if (activity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void hideEditTextKeyboard(EditText editText) {
        if (editText == null) return;
        // Unlike hideKeyboard, this has no try/catch, so exceptions from the manager reach the
        // caller.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboardDelayed(final EditText editText, int delayMillis) {
        if (editText == null) return;
        // The posted lambda holds the EditText until it runs.
        editText.postDelayed(() -> postHideKeyboard(editText), delayMillis);
    }

    private static void postHideKeyboard(final EditText editText) {
        hideEditTextKeyboard(editText);
    }

    private static void postShowKeyboard(final EditText editText) {
        showKeyboard(editText);
    }

    public static void showKeyboard(EditText editText) {
        if (editText == null) return;
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user, and the boolean
        // result is not checked.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


    public static void showKeyboardDelayed(final EditText editText, int delayMillis) {
        if (editText == null) return;
        editText.postDelayed(() -> postShowKeyboard(editText), delayMillis);
    }


}
