/*
 * Static Android helpers covering screen metrics, preference writes through Hawk, launching system
 * screens, sharing and opening files through a FileProvider, size and speed formatting, and
 * capturing a view as a bitmap. Metric methods read the system Resources, so they describe the
 * whole display rather than a window. openFile and shareFile both depend on getMimeType. Their
 * file URIs need a provider registered under the package name plus ".provider".
 * The storage, download and tab-strip code share the rest: the one Realm configuration that every
 * screen opens, the date format of history and download rows, a float read from JSON, and the
 * start and end edges of a view in the layout direction.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.orhanobut.hawk.Hawk;

import io.realm.RealmConfiguration;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.gecko.GeckoAppShell;

public class AppUtils {
    public static final String TAG = "De";

    public static int dpToPx(float dp) {
        float displayDensity = Resources.getSystem().getDisplayMetrics().density;
        // The cast truncates toward zero, so 1.5dp at density 2.75 gives 4.125 and returns 4.
        return (int) (dp * displayDensity);
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getPortraitScreenHeight() {
        // Falls back to the current display height when no value is stored under this key.
        return Hawk.get("pref_portrait_screen_height", Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public static int getDisplayWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform dimension was not found, so the method returns 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void saveRating(int rating) {
        Hawk.put("pref_rating", rating);
    }

    public static void goToHome(Context context) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is needed because context may not be an Activity.
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void openUnknownSourcesSettings(Context context) {
        // A package: URI makes settings open on this app's own entry. The annotation limits
        // callers to API 26 and later.
        Uri uri = Uri.parse(ConcatUtil.newBuilderWith("package:").append(context.getPackageName()).toString());
        context.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri));
    }

    public static String getTabImageDirPath(Context context) {
        try {
            ContextWrapper cw = new ContextWrapper(context);
            // getDir creates the private directory if it does not exist yet.
            File directory = cw.getDir("tabImageDir", Context.MODE_PRIVATE);
            return directory.getAbsolutePath();
        } catch (NullPointerException e) {
            ConcatUtil.newBuilderWith("getTabBitmapPath: ").append(e.getMessage()).toString();
        }
        // Reached only after a NullPointerException, so callers must handle null.
        return null;
    }

    public static void setRated(boolean rated) {
        Hawk.put("pref_rated", rated);
    }

    public static String getImageDirPath() {
        // Depends on GeckoAppShell.sApplicationContext having been set before this is called.
        ContextWrapper cw = new ContextWrapper(GeckoAppShell.sApplicationContext);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        return directory.getAbsolutePath();
    }

    public static void openFile(Context context, String path, String title) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        File file = new File(path);
        // The authority must match a FileProvider declared as the package name plus ".provider".
        // getUriForFile throws if the file lies outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context,
                ConcatUtil.newBuilderWith(context.getPackageName()).append(".provider").toString(), file);

        intent.setDataAndType(uri, getMimeType(path, context));
        // Read permission lets whichever app is chosen open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }

    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // digitGroups is the power of 1024 below size. For 1536, log10 1536 / log10 1024 is about
        // 1.06, which truncates to 1, so the output is "1.5 kB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatSpeed(int speed) {
        if (speed <= 0) {
            return "0 kB/s";
        }
        final String[] units = {"B/s", "kB/s", "MB/s", "GB/s", "TB/s"};
        // Same scheme as formatFileSize: 2048 gives group 1, and the pattern drops the empty
        // fraction, producing "2 kB/s".
        int digitGroups = (int) (Math.log10(speed) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(speed / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static boolean isValidUrl(String url) {
        String expression = "^(?:http(s)?:\\/\\/)?[\\w\\.\\-]+(?:\\.[\\w\\.-]+)+[\\w\\-\\._~:\\/?#\\[\\]@!\\$&'\\(\\)\\*\\+,;=.]+$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    @Nullable
    public static String getFileExtension(String path) {
        String fileExtension = null;
        String[] fileNameArray;
        if (path != null) {
            // Splits on literal dots and keeps the last piece, so "a/b.tar.gz" gives "gz", and a
            // path with no dot returns unchanged.
            fileNameArray = path.split("\\.");
            fileExtension = fileNameArray[fileNameArray.length - 1];
        }
        return fileExtension;
    }

    @Nullable
    public static String getMimeType(String path, Context context) {
        String mimeType;
        Uri uri = Uri.fromFile(new File(path));
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            // The extension comes from the URI string and is lower-cased before lookup. An unknown
            // extension yields null.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = (fileExtension != null) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase()) : null;

        }
        return mimeType;
    }

    public static void shareFile(Context context, String path, String title) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".provider", file);

            // The content URI travels as EXTRA_STREAM with the file's MIME type. Any failure,
            // including a provider error, leaves the method silently.
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(getMimeType(path, context));
            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            // ignored
        }
    }

    public static void shareText(Context context, String text) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setType("text/plain");
            // Started directly without a chooser, so the system picks the handler or prompts on
            // its own.
            context.startActivity(intent);
        } catch (Exception e) {
            ConcatUtil.newBuilderWith("Exception: ").append(e.toString()).toString();
        }
    }

    public static Bitmap viewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // Order matters: the bitmap is built from the drawing cache before caching is switched off
        // again.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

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
