/*
 * Row listener of a menu or single choice prompt: a tap closes the dialog and answers the prompt
 * with the tapped choice. In a menu (type 1) a group instead opens its items as a menu of their
 * own, titled with the group's label, which then answers the same callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import org.mozilla.geckoview.GeckoSession;

public class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoicePromptDelegate delegate;
    public final ChoiceListAdapter adapter;
    public final int type;
    public final AlertDialog dialog;
    public final GeckoSession session;
    public final GeckoSession.PromptDelegate.ChoiceCallback callback;

    public SingleChoiceItemClickListener(ChoicePromptDelegate delegate, ChoiceListAdapter adapter, int type,
                                         AlertDialog dialog, GeckoSession session,
                                         GeckoSession.PromptDelegate.ChoiceCallback callback) {
        this.delegate = delegate;
        this.adapter = adapter;
        this.type = type;
        this.dialog = dialog;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChoicePromptDelegate.ChoiceItem item = adapter.getItem(position);
        // The prompt is answered below, so closing the dialog must not dismiss it.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        if (type == 1 && item.choice.items != null) {
            delegate.onChoicePrompt(session, item.label, null, type, item.choice.items, callback);
        } else {
            callback.confirm(item.choice);
        }
    }
}
