/*
 * Keeps a bounded stack of named sections that mirrors android.os.Trace begin and end calls. It
 * stores each section's start time so the matching end call can report the duration in
 * milliseconds. Each end call must name the most recent open section.
 */
package unnamed;

import android.os.Trace;

import androidx.annotation.RestrictTo;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks nested trace sections and measures how long each one took.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TraceHelper {

  public static final Set<String> warnedKeys = new HashSet<>();
  public static boolean enabled = false;

  /**
   * At this depth beginSection stops recording and only counts the call in skippedEndCount.
   */
  private static final int MAX_DEPTH = 20;
  public static int sectionDepth = 0;
  public static int skippedEndCount = 0;

  public static String[] sectionNames;
  public static long[] sectionStartNanos;
  public static boolean traceSupported;

  public static void beginSection(String sectionName) {
    if (!enabled) {
      return;
    }

    if (sectionDepth == MAX_DEPTH) {
      skippedEndCount++;
      return;
    }

    sectionNames[sectionDepth] = sectionName;
    sectionStartNanos[sectionDepth] = System.nanoTime();
    Trace.beginSection(sectionName);
    sectionDepth++;
  }

  public static float endSection(String sectionName) {
    // Checked before enabled, so each end paired with a skipped begin is consumed first instead of
    // popping a real entry.
    if (skippedEndCount > 0) {
      skippedEndCount--;
      return 0f;
    }

    if (!enabled) {
      return 0f;
    }
    sectionDepth--;
    if (sectionDepth == -1) {
      throw new IllegalStateException("Can't end trace section. There are none.");
    }

    if (!sectionName.equals(sectionNames[sectionDepth])) {
      throw new IllegalStateException(ConcatUtil.appendStrings(new StringBuilder().append("Unbalanced trace call ").append(sectionName).append(". Expected "), sectionNames[sectionDepth], "."));
    }
    Trace.endSection();

    // Converts elapsed nanoseconds to milliseconds: 2,500,000 ns gives 2.5f.
    return (float) (System.nanoTime() - sectionStartNanos[sectionDepth]) / 1000000f;
  }

  public static void warnOnce(String message) {
    if (warnedKeys.contains(message)) {
      return;
    }
    warnedKeys.add(message);
  }
}
