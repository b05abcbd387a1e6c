/*
 * Static helpers shared by the storage, download and tab-strip code: the one Realm configuration
 * that every screen opens, the date format of history and download rows, a float read from JSON,
 * and the start and end edges of a view in the layout direction.
 */
package unnamed;

import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import io.realm.RealmConfiguration;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils2 {

    // The default configuration of the Realm that Realm.init set up for this application.
    public static RealmConfiguration getRealmConfiguration() {
        return new RealmConfiguration.Builder().build();
    }

    // Rows of one day share this string, which is also their date header.
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
    }

    public static float readFloat(JsonReader reader) throws IOException {
        return (float) reader.nextDouble();
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    // The edge where the view's content starts: its left in LTR, its right in RTL, moved inside
    // the padding when withoutPadding is set.
    public static int getStart(View view, boolean withoutPadding) {
        if (view == null) {
            return 0;
        }
        int padding = withoutPadding ? ViewCompat.getPaddingStart(view) : 0;
        return isLayoutRtl(view) ? view.getRight() - padding : view.getLeft() + padding;
    }

    public static int getEnd(View view, boolean withoutPadding) {
        if (view == null) {
            return 0;
        }
        int padding = withoutPadding ? ViewCompat.getPaddingEnd(view) : 0;
        return isLayoutRtl(view) ? view.getLeft() + padding : view.getRight() - padding;
    }

    public static int getMarginEnd(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0;
    }
}
