/*
 * Dismiss listener of a prompt's dialog: a dialog closed without an answer dismisses the prompt
 * through its callback (for a choice prompt too, whose callback is an AlertCallback as well). The
 * listeners that answer a prompt detach this one before the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import org.mozilla.geckoview.GeckoSession;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ChoicePromptDelegate delegate;
    public final GeckoSession.PromptDelegate.AlertCallback callback;

    public DialogDismissListener(ChoicePromptDelegate delegate, GeckoSession.PromptDelegate.AlertCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.dismiss();
    }
}
