/*
 * The listener SessionContentDelegate gives a long-press dialog for an image inside a link. It
 * keeps the delegate as owner: the dialog's tab and image actions reach the delegate's
 * ContentListener through SessionContentDelegate.getListener(owner). The delegate fills in the
 * three callbacks.
 */
package unnamed;

import com.garralia.light.view.dialog.DialogLongPressLinkAndImage;

public abstract class LinkAndImageActionHandler implements DialogLongPressLinkAndImage.LinkAndImageActionListener {
    public final SessionContentDelegate owner;

    public LinkAndImageActionHandler(SessionContentDelegate owner) {
        this.owner = owner;
    }

    public abstract void onOpenLink(String url);

    public abstract void onOpenLinkInTab(String url, boolean isPrivate);

    public abstract void onOpenImage(String url);
}
