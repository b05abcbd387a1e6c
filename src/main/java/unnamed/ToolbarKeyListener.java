/*
 * Key listener of the top toolbar's address field. The enter key, when pressed down, hands the
 * typed text to the callback's onSearchTextEntered (which loads it as an address or a search) and
 * drops the keyboard; an empty field is ignored. Other keys pass through to the field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;

public class ToolbarKeyListener implements View.OnKeyListener {
    public final TopToolbar toolbar;

    public ToolbarKeyListener(TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // The key's up event is consumed too, so the field never receives the enter itself.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            String text = toolbar.getText();
            if (!TextUtils.isEmpty(text) && TopToolbar.getCallback(toolbar) != null) {
                toolbar.hideKeyboard();
                TopToolbar.getCallback(toolbar).onSearchTextEntered(text);
            }
        }
        return true;
    }
}
