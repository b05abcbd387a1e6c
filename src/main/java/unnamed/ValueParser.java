/*
 * Reads one value from JSON, scaling it by the given factor where the value is a number.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface ValueParser {

    Object parse(JsonReader reader, float scale) throws IOException;
}
