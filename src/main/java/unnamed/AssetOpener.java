/*
 * Opens a file by path for reading; PropertiesFileSource reads its properties through it. A null
 * stream means there is nothing to read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface AssetOpener {
    InputStream open(String path) throws IOException;
}
