/*
 * OK button of a multiple choice prompt: answers the prompt with every choice whose row is
 * checked, in list order (none checked answers with an empty array).
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.geckoview.GeckoSession;

public class PositiveButtonListener implements DialogInterface.OnClickListener {
    public final ChoicePromptDelegate delegate;
    public final ChoiceListAdapter adapter;
    public final GeckoSession.PromptDelegate.ChoiceCallback callback;

    public PositiveButtonListener(ChoicePromptDelegate delegate, ChoiceListAdapter adapter,
                                  GeckoSession.PromptDelegate.ChoiceCallback callback) {
        this.delegate = delegate;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<GeckoSession.PromptDelegate.Choice> chosen = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).selected) {
                chosen.add(adapter.getItem(i).choice);
            }
        }
        // Answered here, so the dialog's closing must not dismiss the prompt as well.
        ((Dialog) dialog).setOnDismissListener(null);
        callback.confirm(chosen.toArray(new GeckoSession.PromptDelegate.Choice[0]));
    }
}
