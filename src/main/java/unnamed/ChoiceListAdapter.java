/*
 * Rows of a choice prompt's list, one per ChoiceItem, showing its (indented) label. Menus (type 1)
 * use the given row layout; single choice (2) and multiple choice (3) rows carry a check mark that
 * starts from the choice's selected flag. In a multiple choice list the ListView keeps the marks,
 * so a row's item state is handed to the list when the row is shown. A group is only a heading
 * except in a menu, where a tap opens it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ChoiceListAdapter extends ArrayAdapter<ChoicePromptDelegate.ChoiceItem> {
    public final ChoicePromptDelegate delegate;
    public final int resource;
    public final int type;
    public final AlertDialog.Builder builder;
    public final ListView list;

    public ChoiceListAdapter(ChoicePromptDelegate delegate, Context context, int resource, int type,
                             AlertDialog.Builder builder, ListView list) {
        super(context, resource);
        this.delegate = delegate;
        this.resource = resource;
        this.type = type;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public boolean isEnabled(int position) {
        return type == 1 || getItem(position).choice.items == null;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ChoicePromptDelegate.ChoiceItem item = getItem(position);
        int layout = type == 3 ? android.R.layout.simple_list_item_multiple_choice
                : type == 2 ? android.R.layout.simple_list_item_single_choice : resource;
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(builder.getContext()).inflate(layout, parent, false));
        view.setText(item.label);
        view.setEnabled(isEnabled(position));
        if (type == 3 && list.isItemChecked(position) != item.selected) {
            list.setItemChecked(position, item.selected);
        }
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(item.selected);
        }
        return view;
    }
}
