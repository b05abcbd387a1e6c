/*
 * Background task that keeps a home page item's fetched icon: the bitmap is written as a PNG into
 * the app's imageDir directory, named after the item's address, and back on the main thread the
 * file's path is recorded on the item and the whole item list is saved with Hawk under
 * home_page_items (the list MainActivity keeps), so later binds load the icon from the file. A
 * failed write changes nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garralia.light.item.HomePageItem;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CacheAvatarTask extends AsyncTask<Void, Void, String> {
    public static final String KEY_HOME_PAGE_ITEMS = "home_page_items";

    public final Bitmap bitmap;
    public final HomePageItem item;
    public final ArrayList<HomePageItem> items;

    public CacheAvatarTask(Bitmap bitmap, HomePageItem item, ArrayList<HomePageItem> items) {
        this.bitmap = bitmap;
        this.item = item;
        this.items = items;
    }

    @Override
    public String doInBackground(Void... params) {
        File file = new File(AppUtils.getImageDirPath(), item.getUrl().replaceAll("[^A-Za-z0-9]", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(String path) {
        if (path != null) {
            item.setFaviconPath(path);
            Hawk.put(KEY_HOME_PAGE_ITEMS, items);
        }
    }
}
