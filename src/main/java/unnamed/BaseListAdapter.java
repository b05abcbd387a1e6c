/*
 * Base of adapters that show an ArrayList: keeps the list it is given by reference and counts its
 * rows from it. DragDropSwipeRecyclerView removes swiped rows from this list. BaseViewHolder is
 * the row holder that subclasses extend.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public ArrayList<T> list;

    public BaseListAdapter(ArrayList<T> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
