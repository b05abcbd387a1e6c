/*
 * A Paint made with the given flags that always draws anti-aliased.
 */
package unnamed;

import android.graphics.Paint;

public class AntiAliasPaint extends Paint {

    public AntiAliasPaint(int flags) {
        super(flags | Paint.ANTI_ALIAS_FLAG);
    }
}
