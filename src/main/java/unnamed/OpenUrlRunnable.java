/*
 * Runs startup work for the main activity: it reads a string extra from the launching intent under
 * a key computed once when the class loads, prepares the browser, sets up its views and then
 * passes the extra to the intent handler.
 */
package unnamed;

import com.garralia.light.activity.MainActivity;

public class OpenUrlRunnable
  implements Runnable
{
  /**
   * Intent extra key read by run; assigned once by the static block below.
   */
  public static final String EXTRA_NAME;
  public final MainActivity activity;

  // XOR-decodes the extra name with a repeating 7-value key
  static
  {
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    if (length > index)
    {
      do
      {
        int position = index;
        while (true)
        {
          char c = chars[index];
          // The key entry is picked by position modulo 7, so positions 0 and 7 use the same entry.
          int keyIndex = position % 7;
          chars[index] = (char) (c ^ (keyIndex != 0
              ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? keyIndex != 4 ? keyIndex != 5 ? 74 : 45 : 21 : 119 : 90 : 1 : 11));
          position++;
          if (length != 0)
          {
            break;
          }
          index = length;
        }
        index = position;
      }
      while (length > index);
    }
    EXTRA_NAME = ConcatUtil.internChars(chars);
  }

  public OpenUrlRunnable(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    // The extra may be null when the intent lacks it; it is passed on unchanged.
    String extra = this.activity.getIntent().getStringExtra(EXTRA_NAME);
    MainActivity activity = this.activity;
    // Preparation and view setup run before the extra is handled, so the handler works on a
    // prepared activity.
    BrowserSetup.prepare(activity);
    BrowserViews.setUp(activity);
    IntentExtras.handle(activity, extra);
  }
}
