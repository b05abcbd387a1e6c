/*
 * The listener SessionContentDelegate gives a long-press link dialog. It keeps the delegate as
 * owner: the dialog's tab actions reach the delegate's ContentListener through
 * SessionContentDelegate.getListener(owner). The delegate fills in the three link callbacks.
 */
package unnamed;

import com.garralia.light.view.dialog.DialogLongPressLink;

import org.mozilla.geckoview.GeckoSession;

public abstract class LinkActionHandler implements DialogLongPressLink.LinkActionListener {
    public final SessionContentDelegate owner;

    public LinkActionHandler(SessionContentDelegate owner) {
        this.owner = owner;
    }

    public abstract void onOpenLink(String url);

    public abstract void onOpenLinkInTab(String url, boolean isPrivate);

    public abstract void onExternalResponse(GeckoSession.WebResponseInfo wri);
}
