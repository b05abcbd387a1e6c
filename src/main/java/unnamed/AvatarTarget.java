/*
 * Glide target that, once an avatar finishes loading, puts the drawable into a home page item's
 * view holder and then hands the item and holder to the adapter's cacheItemAvatar. The adapter,
 * holder and item are fixed at construction, so one target serves one bind of one item.
 * onResourceReady is the only method that touches the view.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garralia.light.adapter.HomePageItemAdapter;
import com.garralia.light.item.HomePageItem;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target to load avatar.
 * When the resource is ready it is shown in the view holder and
 * {@link HomePageItemAdapter#cacheItemAvatar(HomePageItem, HomePageItemAdapter.HomePageItemViewHolder)} is called.
 */
public class AvatarTarget extends CustomTarget {

    /**
     * Adapter of the item container.
     */
    public final HomePageItemAdapter adapter;
    /**
     * View holder of the container item.
     */
    public final HomePageItemAdapter.HomePageItemViewHolder viewHolder;
    /**
     * Item to be displayed.
     */
    public final HomePageItem item;

    /**
     * Constructor AvatarTarget.
     * Initializes items.
     *
     * @param adapter    Adapter of the item container.
     * @param viewHolder The current graphical element of a single item.
     * @param item       Item to be displayed.
     */
    public AvatarTarget(HomePageItemAdapter adapter, HomePageItemAdapter.HomePageItemViewHolder viewHolder, HomePageItem item) {
        // SIZE_ORIGINAL for both width and height asks Glide for the image at its source size
        // rather than one scaled to a view.
        super(SIZE_ORIGINAL, SIZE_ORIGINAL);

        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    /**
     * Called when the resource load was successful.
     *
     * @param resource   The loaded resource.
     * @param transition The transition to apply.
     */
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast expects the request to decode a Drawable; any other resource type throws
        // ClassCastException here.
        Drawable avatar = (Drawable) resource;
        viewHolder.mIvAvatar.setImageDrawable(avatar);
        // Runs after the image is set, so the adapter receives a holder that already shows the new
        // avatar.
        adapter.cacheItemAvatar(item, viewHolder);
    }

    /**
     * Called when the load is cleared.
     *
     * @param placeholder The placeholder that will be displayed.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

}
