/*
 * Shows a cached favicon in a list row. In the background it decodes the file FaviconFetchTask
 * stored for the host: <host with dots as underscores>.ico in the given image directory. Then it
 * puts the picture into the row's image view, or the default home icon when there is no usable
 * file (none was fetched, or the fetch left it empty), so a reused row never keeps another site's
 * icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.core.content.ContextCompat;

import com.garralia.light.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class FaviconLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final Context context;
    public final RoundedImageView imageView;
    public final String host;
    /**
     * The directory holding the cached icons (the item's icon resource name, or
     * AppUtils.getImageDirPath()).
     */
    public final String imageDirPath;

    public FaviconLoadTask(Context context, RoundedImageView imageView, String host, String imageDirPath) {
        this.context = context;
        this.imageView = imageView;
        this.host = host;
        this.imageDirPath = imageDirPath;
    }

    @Override
    public Bitmap doInBackground(Void... params) {
        File file = new File(imageDirPath, host.replace(".", "_") + ".ico");
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_home_default));
        }
    }
}
