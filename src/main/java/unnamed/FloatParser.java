/*
 * Singleton parser that returns AppUtils.readFloat's value times n; for example, 2.5 with n = 2
 * gives 5.0.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class FloatParser implements ValueParser {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override public Object parse(JsonReader r, float n) throws IOException {
        return AppUtils.readFloat(r) * n;
    }
}
