/*
 * Background task that shows a home page item's stored icon: the file at the item's favicon path
 * is decoded off the main thread and set into the cell's image view. When the file can't be read
 * the cell shows the item's own icon resource instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garralia.light.item.HomePageItem;
import com.makeramen.roundedimageview.RoundedImageView;

public class LoadAvatarTask extends AsyncTask<Void, Void, Bitmap> {
    public final Context context;
    public final HomePageItem item;
    public final RoundedImageView imageView;

    public LoadAvatarTask(Context context, HomePageItem item, RoundedImageView imageView) {
        this.context = context;
        this.item = item;
        this.imageView = imageView;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        return BitmapFactory.decodeFile(item.getFaviconPath());
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(item.getAvatar());
        }
    }
}
