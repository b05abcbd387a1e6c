/*
 * Key listener of the add-bookmark dialog's title field. The enter key, when pressed down, hides
 * the soft keyboard (through the dialog's stored context); both its down and up events are
 * consumed, so the title receives no line break. Other keys pass through to the field.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garralia.light.view.dialog.DialogAddNewBookmark;

public class BookmarkTitleKeyListener implements View.OnKeyListener {
    public final DialogAddNewBookmark dialog;

    public BookmarkTitleKeyListener(DialogAddNewBookmark dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) DialogAddNewBookmark.contextOf(dialog).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
