/*
 * Holds a RecyclerView adapter that a subclass wraps.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class BaseAdapterWrapper {
    public final RecyclerView.Adapter adapter;

    public BaseAdapterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
