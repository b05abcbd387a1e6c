/*
 * Row listener of a multiple choice prompt: the list has already toggled the tapped row's check
 * mark, and the row's item takes that state, which PositiveButtonListener later reads.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class ChoiceItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoicePromptDelegate delegate;
    public final ChoiceListAdapter adapter;

    public ChoiceItemClickListener(ChoicePromptDelegate delegate, ChoiceListAdapter adapter) {
        this.delegate = delegate;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.getItem(position).selected = ((ListView) parent).isItemChecked(position);
    }
}
