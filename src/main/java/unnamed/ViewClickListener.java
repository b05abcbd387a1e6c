/*
 * Base of the click listeners that the *_ViewBinding classes attach. A click goes to doClick,
 * which a listener overrides; a listener that needs the click itself overrides onClick instead.
 */
package unnamed;

import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        doClick(view);
    }

    public void doClick(View view) {
    }
}
