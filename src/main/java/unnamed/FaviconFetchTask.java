/*
 * Downloads a site's favicon off the UI thread and caches it as a PNG in the app's private
 * imageDir directory, then tells the callback to continue saving the history item. The caller
 * passes the item to the constructor, may set callback, then runs execute; every failure is
 * swallowed so that browsing never depends on the icon.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garralia.light.item.RealmHistoryItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.mozilla.gecko.GeckoAppShell;

/**
 * 获得favicon Task
 */
public class FaviconFetchTask extends AsyncTask<Void, Void, Void> {
    public static final String TAG = "ue";
    /**
     * Supplies the host used for both the cache file name and the download; getHost() is
     * dereferenced unchecked, so it must not return null.
     */
    public RealmHistoryItem historyItem;
    /**
     * Optional and may stay null; when set it must be a HistoryItemSaver, because both
     * notification paths cast it to that type.
     */
    public FaviconCallback callback;

    public FaviconFetchTask(RealmHistoryItem historyItem) {
        this.historyItem = historyItem;
    }

    @Override
    public Void doInBackground(Void... params) {
        URL urlImage;
        ContextWrapper cw = new ContextWrapper(GeckoAppShell.sApplicationContext);
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        FileOutputStream fos = null;
        try {
            String host = historyItem.getHost();
            String fileName = host.replace(".", "_");
            File iconFile = new File(directory, fileName + ".ico");
            // Opened before the download, so the file is created or emptied even when no icon
            // arrives.
            fos = new FileOutputStream(iconFile);
            String favIconUrl = "https://" + host + "/favicon.ico";
            urlImage = new URL(favIconUrl);
            InputStream in = urlImage.openConnection().getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap != null) {
                // An undecodable response leaves the file empty; decoded icons are stored as
                // lossless PNG despite the .ico name.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            historyItem.setIconResourceName(directory.getAbsolutePath());
            if (callback != null) {
                ((HistoryItemSaver) callback).save();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            // Reached when the file cannot be created or the server reports the icon missing, so
            // the item is still saved without one.
            if (callback != null) {
                ((HistoryItemSaver) callback).saveWithoutHost();
            }
        } catch (IOException e) {
            // The favicon is optional: an unreachable icon still saves the item without one.
            if (callback != null) {
                ((HistoryItemSaver) callback).saveWithoutHost();
            }
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public interface FaviconCallback {
    }

}
