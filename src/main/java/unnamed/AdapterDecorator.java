/*
 * Adds nothing to BaseAdapterWrapper; it only hands the wrapped RecyclerView adapter to the
 * superclass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterDecorator extends BaseAdapterWrapper {

    public AdapterDecorator(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
