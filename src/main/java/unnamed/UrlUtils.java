/*
 * Holds a strict UTF-8 decoder, a shared empty scalar node and a URL decoding helper that reports
 * failures as YAMLException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

import org.yaml.snakeyaml.error.YAMLException;

public abstract class UrlUtils
{
  public static final CharsetDecoder UTF8_DECODER;
  public static final ScalarNode emptyScalar;

  static
  {
    // REPORT makes malformed input raise an error instead of being replaced silently.
    UTF8_DECODER = Charset.forName("UTF-8").newDecoder().onMalformedInput(CodingErrorAction.REPORT);
    emptyScalar = new ScalarNodeImpl("", false);
  }

  public static String decode(String value)
  {
    try
    {
      // Decodes percent escapes and turns plus signs into spaces, so "a+b%20c" becomes "a b c".
      return URLDecoder.decode(value, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      // UTF-8 is a standard charset the platform must support, so this branch is not expected to
      // run.
      throw new YAMLException(e);
    }
  }
}
