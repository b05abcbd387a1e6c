/*
 * Click handler that forwards every click to the dialog's copy-link-address action. The view
 * binding argument is accepted but never stored.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLink_ViewBinding;

public class LongPressLinkCopyLinkClickListener extends ViewClickListener {
    public final DialogLongPressLink dialog;

    public LongPressLinkCopyLinkClickListener(DialogLongPressLink_ViewBinding viewBinding, DialogLongPressLink dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onClickCopyLinkAddress();
    }
}
