/*
 * Watches the focus of the top toolbar's address field. Gaining focus opens the search-editing
 * state: the toolbar animates into search mode, the keyboard comes up and the callback hears
 * onSearchStarted. Losing focus animates the search state away again; the toolbar's own guards
 * make that a no-op when search mode is not showing or a transition is running.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.toolbar.TopToolbar;

public class ToolbarFocusListener implements View.OnFocusChangeListener {
    public final TopToolbar toolbar;

    public ToolbarFocusListener(TopToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            TopToolbar.animateToSearch(toolbar);
            TopToolbar.showKeyboard(toolbar);
            if (TopToolbar.getCallback(toolbar) != null) {
                TopToolbar.getCallback(toolbar).onSearchStarted();
            }
        } else {
            TopToolbar.runFromSearchAnimation(toolbar);
        }
    }
}
