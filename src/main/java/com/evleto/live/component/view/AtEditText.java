/*
 * Edit text that holds one highlighted "@nickname," mention at a time, tracked by atUser and
 * marked by a foreground colour span. Typing '@' asks the listener to pick a user and hides the
 * keyboard, and insertAtUser then writes the mention and colours it. The text watcher and key
 * listener are installed in onFinishInflate, so they exist only when the view is inflated.
 * Backspace deletes the mention as a whole, whether it comes as a hardware key or as the input
 * method's deleteSurroundingText routed through the stored key listener. Selection changes are
 * widened so the caret never sits inside the mention.
 */
package com.evleto.live.component.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.evleto.live.model.LiveRoomInfo;


import app.device.KeyboardUtils;

public class AtEditText extends androidx.appcompat.widget.AppCompatEditText {

    public interface OnAtRequestListener {
        void onAtRequested();
    }

    private LiveRoomInfo atUser;
    private OnAtRequestListener atListener;

    /**
     * Copy of whatever was passed to setOnKeyListener, kept so AtInputConnection can replay
     * soft-keyboard backspace through it.
     */
    private OnKeyListener keyListener;

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addTextWatcher() {
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Example: with nickname "Ann" the text must still contain "@Ann,"; editing it
                // down to "@An," drops atUser.
                if (atUser != null && !content.contains("@" + atUser.getNickname() + ",")) {
                    atUser = null;
                }
                // Only the character just before the caret is checked, so any edit that leaves '@'
                // there triggers the request, not only typing it.
                int index = getSelectionEnd();
                if (index > 0) {
                    char atChar = s.charAt(index - 1);
                    if (atChar == '@' && atListener != null) {
                        atListener.onAtRequested();
                        KeyboardUtils.hideEditTextKeyboard(AtEditText.this);
                    }
                }
            }
        };
        addTextChangedListener(watcher);
        // Goes through the overridden setOnKeyListener, which also stores this lambda in
        // keyListener.
        setOnKeyListener((v, keyCode, event) -> handleDeleteKey(v, keyCode, event));
    }

    /**
     * Returns true when it consumed the backspace, and acts only on KEYCODE_DEL down events while
     * a mention is active. The mention bounds come from the first colour span, or 0..0 if there is
     * none.
     */
    private boolean handleDeleteKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (atUser == null) {
                return false;
            }
            Editable editable = getText();
            if (editable == null) {
                return false;
            }
            int selectStart = getSelectionStart();
            int selectEnd = getSelectionEnd();
            int start = 0;
            int end = 0;
            ForegroundColorSpan[] spans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
            if (spans.length > 0) {
                start = editable.getSpanStart(spans[0]);
                end = editable.getSpanEnd(spans[0]);
            }
            if (selectStart != selectEnd) {
                getText().delete(selectStart, selectEnd); //删除选中，仅删除，不移动光标到@处去
                if (selectStart <= start && selectEnd > end) { //判断删除的选中是否包含@，就认为@被删除了
                    this.atUser = null;
                }
                return true;
            }
            // With the caret right after the mention, the whole span goes at once: "hi @Ann," with
            // span 3..8 and the caret at 8 becomes "hi ".
            if (selectEnd > 0 && selectEnd == end) {
                editable.delete(start, end);
                atUser = null;
                return true;
            }
        }
        return false;
    }

    public LiveRoomInfo getAtUser() {
        return atUser;
    }

    /**
     * Removes every colour span first. With a null user it then deletes a dangling '@' before the
     * caret. Otherwise it inserts "nickname," at the caret, adding an '@' in front unless one is
     * already there, then focuses and shows the keyboard after 100 ms.
     */
    public void insertAtUser(LiveRoomInfo user) {
        setVisibility(VISIBLE);
        Editable edit = getText();
        if (edit == null) {
            return;
        }
        this.atUser = user;
        ForegroundColorSpan[] spans = edit.getSpans(0, edit.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            edit.removeSpan(span);
        }
        int select = getSelectionEnd();
        if (user == null) {
            if (select > 0 && edit.charAt(select - 1) == '@') {
                edit.delete(select - 1, select);
            }
            return;
        }
        String nickname = user.getNickname() + ",";
        if (select == 0 || edit.charAt(select - 1) != '@') {
            nickname = "@" + nickname;
        }
        edit.insert(select, nickname);
        // The span always covers the '@', either the one just inserted at select or the typed one
        // at select-1. Example: "hi @" with the caret at 4 inserts "Ann," at 4 and colours 3..8.
        int start = nickname.startsWith("@") ? select : select - 1;
        int end = select + nickname.length();
        edit.setSpan(new ForegroundColorSpan(Color.parseColor("#cc7832")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        requestFocus();
        KeyboardUtils.showKeyboardDelayed(this, 100);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wrapping the connection lets soft-keyboard deletions reach the mention logic, since
        // input methods may delete through deleteSurroundingText rather than key events.
        return new AtInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class AtInputConnection extends InputConnectionWrapper {

        public AtInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean result = false;
            // A single-character backward delete is replayed as a KEYCODE_DEL down event to the
            // stored listener; if the listener consumes it, the underlying delete is skipped.
            if (beforeLength == 1 && afterLength == 0 && keyListener != null) {
                result = keyListener.onKey(AtEditText.this, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
            if (result) {
                return true;
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addTextWatcher();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable edit = getText();
        int start = 0, end = 0;
        if (edit != null) { //找到@到光标这段全部选中
            ForegroundColorSpan[] spans = edit.getSpans(0, edit.length(), ForegroundColorSpan.class);
            if (spans.length > 0) {
                start = edit.getSpanStart(spans[0]);
                end = edit.getSpanEnd(spans[0]);
            }
        }
        // A caret strictly inside the mention jumps to its end, and a range with one end inside
        // grows to cover the whole mention. Example: with span 3..8, a caret at 5 moves to 8. The
        // call back into this method from setSelection stops because the new ends are no longer
        // strictly inside.
        if (start != end && atUser != null) {
            if (selStart == selEnd) {
                if (selStart > start && selStart < end) {
                    setSelection(end);
                }
            } else {
                if (selStart > start && selStart < end) {
                    setSelection(start, selEnd);
                } else if (selEnd > start && selEnd < end) {
                    setSelection(selStart, end);
                }
            }
        }
    }

    public void setAtListener(OnAtRequestListener listener) {
        this.atListener = listener;
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        super.setOnKeyListener(l);
        // Kept alongside the view's own listener so AtInputConnection can call it directly.
        this.keyListener = l;
    }
}
