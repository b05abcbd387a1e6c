/*
 * Reacts to GeckoView content events for a browser tab. It updates the tab title, reports
 * full-screen changes, shows long-press dialogs for links and images, and passes web downloads
 * onward. Every outward action goes through the optional ContentListener. The dialog callbacks
 * that reach the listener without a null check require it to be set before the user picks an
 * option.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.garralia.light.R;
import com.garralia.light.item.TabSessionItem;
import com.garralia.light.view.dialog.DialogLongPressImage;
import com.garralia.light.view.dialog.DialogLongPressLink;
import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;

import org.json.JSONObject;
import org.mozilla.geckoview.GeckoSession;

public class SessionContentDelegate implements GeckoSession.ContentDelegate {

    /**
     * Implemented by the host screen to act on what the user chose: open in place, open in a tab,
     * handle a download, or change full-screen state.
     */
    public interface ContentListener {
        void onOpenLink(String url);
        void onOpenLinkInTab(String url, boolean isPrivate);
        void onExternalResponse(GeckoSession.WebResponseInfo wri);
        void onFullScreenChanged(boolean isFullScreen);
    }

    public static final String TAG = "de";
    public Context context;
    /**
     * May be null; the owner assigns it directly after construction.
     */
    public ContentListener listener;

    public SessionContentDelegate(Context context) {
        this.context = context;
    }

    public static ContentListener getListener(SessionContentDelegate owner) {
        return owner.listener;
    }

    /**
     * Casts the session to TabSessionItem, so this delegate must only be attached to
     * TabSessionItem sessions, or a ClassCastException follows.
     */
    @Override
    public void onTitleChange(@NonNull GeckoSession session, String title) {
        ((TabSessionItem) session).setTitle(title);
    }

    /**
     * Dropped silently when no listener is set.
     */
    @Override
    public void onFullScreen(@NonNull GeckoSession session, boolean fullScreen) {
        if (listener != null) {
            listener.onFullScreenChanged(fullScreen);
        }
    }

    @Override
    public void onContextMenu(@NonNull GeckoSession session, int x, int y, @NonNull ContextElement element) {

        // Gives a 50 ms haptic buzz on every long press, even when no dialog follows.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // VibrationEffect exists only from API 26; older releases use the duration-only overload.
        // Amplitude 1 is the weakest non-zero level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, 1));
        } else {
            vibrator.vibrate(50);
        }


        // Three cases are handled: a plain link, an image with no link, and an image wrapped in a
        // link. Any other combination, such as an image without a source or a media element, shows
        // nothing.
        if (element.type == ContextElement.TYPE_NONE && element.linkUri != null) {
            DialogLongPressLink dialogLongPressLink = new DialogLongPressLink(context, R.style.DialogTheme2, element.type, element.linkUri, element.title);
            dialogLongPressLink.setListener(new LinkActionHandler(this) {
                @Override
                public void onOpenLink(String url) {
                    // Calls the listener without a null check, so it must already be set when the
                    // user picks an option.
                    SessionContentDelegate.this.listener.onOpenLink(url);
                }

                @Override
                public void onOpenLinkInTab(String url, boolean isPrivate) {
                    SessionContentDelegate.this.listener.onOpenLinkInTab(url, isPrivate);
                }

                @Override
                public void onExternalResponse(GeckoSession.WebResponseInfo wri){
                    listener.onExternalResponse(wri);
                }
            });
            dialogLongPressLink.show();
        } else if (element.type == ContextElement.TYPE_IMAGE && element.srcUri != null && element.linkUri == null) {
            // The image dialog's one callback opens the image URL in a new normal tab, and only if
            // a listener exists.
            DialogLongPressImage dialogLongPressImage = new DialogLongPressImage(context, R.style.DialogTheme2, element.srcUri, element.altText);
            dialogLongPressImage.setListener(imageUrl -> {
                if (this.listener != null) {
                    this.listener.onOpenLinkInTab(imageUrl, false);
                }
            });
            dialogLongPressImage.show();
        } else if (element.type == ContextElement.TYPE_IMAGE && element.linkUri != null  && element.srcUri != null) {
            // Shown for an image inside a link; choosing the image opens its URL in a new normal
            // tab, as a link's "Open in new tab" does.
            DialogLongPressLinkAndImage dialogLongPressLinkImage = new DialogLongPressLinkAndImage(context, R.style.DialogTheme2, element.linkUri, element.title, element.altText, element.srcUri);
            dialogLongPressLinkImage.setListener(new LinkAndImageActionHandler(this) {
                @Override
                public void onOpenLink(String url) {
                    SessionContentDelegate.this.listener.onOpenLink(url);
                }

                @Override
                public void onOpenLinkInTab(String url, boolean isPrivate) {
                    SessionContentDelegate.this.listener.onOpenLinkInTab(url, isPrivate);
                }

                @Override
                public void onOpenImage(String url) {
                    SessionContentDelegate.this.listener.onOpenLinkInTab(url, false);
                }
            });
            dialogLongPressLinkImage.show();

        }
    }

    @Override
    public void onExternalResponse(@NonNull GeckoSession session, @NonNull GeckoSession.WebResponseInfo request) {
        // Only http and https responses are forwarded. Other schemes, or a URI that parses with no
        // scheme, are dropped without notice.
        String scheme = Uri.parse(request.uri).getScheme();
        if (scheme != null && (TextUtils.equals("http", scheme) || TextUtils.equals("https", scheme)))
            if (listener != null)
                listener.onExternalResponse(request);
    }

    @Override
    @UiThread
    public void onKill(@NonNull GeckoSession session) {
        // Hands this delegate and the killed session to ContentDelegateBinder.bindDelegate; the
        // annotation requires this to run on the UI thread.
        ContentDelegateBinder.bindDelegate(this, session);
    }

    /**
     * Focus, close, first-composite and manifest events are accepted and ignored.
     */
    @Override
    public void onFocusRequest(@NonNull GeckoSession session) {

    }

    @Override
    public void onCloseRequest(@NonNull GeckoSession session) {

    }

    @Override
    public void onFirstComposite(@NonNull GeckoSession session) {

    }

    @Override
    public void onWebAppManifest(@NonNull GeckoSession session, @NonNull JSONObject manifest) {

    }

    @Override
    public void onCrash(@NonNull GeckoSession session) {
        // A crash only reads TAG into a local; no recovery or listener call follows.
        String tag = TAG;
    }
}
