/*
 * Holds a Context paired with a DataSource, both set in the constructor and left as public mutable
 * fields.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.DataSource;

public class ContextPair {
    public DataSource owner;
    public Context context;
    public ContextPair(Context context, DataSource owner) {
        this.context = context;
        this.owner = owner;
    }
}
