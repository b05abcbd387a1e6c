/*
 * Shows HomePageItem shortcuts in a RecyclerView, each cell a quarter of the screen wide, with an
 * icon, a title and an optional remove button. onCreateViewHolder inflates a cell and ButterKnife
 * binds its views; onBindViewHolder sizes the cell, picks an icon source and wires taps to the
 * OnItemActionListener. The shared editMode flag switches cells from opening items to offering
 * removal, and a long press turns it on.
 */
package com.garralia.light.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.HomePageItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.AvatarTarget;
import unnamed.CacheAvatarTask;
import unnamed.LoadAvatarTask;

public class HomePageItemAdapter extends RecyclerView.Adapter {
    /**
     * Optional; every call to it checks for null first, so it may be set after construction or
     * never.
     */
    public OnItemActionListener listener;
    /**
     * Only read during binding and in the listeners, so changing it affects remove buttons only on
     * cells bound afterwards; nothing here sets it back to false.
     */
    public boolean editMode;
    public Context context;
    /**
     * Kept by reference, so the caller's list is the one read here and the one passed to
     * CacheAvatarTask.
     */
    public ArrayList<HomePageItem> items;

    public HomePageItemAdapter(Context context, ArrayList<HomePageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomePageItemViewHolder itemHolder = (HomePageItemViewHolder) holder;
        // Four items per row, sized from the screen side matching the current orientation
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // For example, a 1080-pixel-wide portrait screen gives 270-pixel cells, and the same
            // width squares the icon below.
            width = AppUtils.getDisplayWidth() / 4;
        } else {
            width = AppUtils.getDisplayHeight() / 4;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemHolder.mLlHomePageItem.getLayoutParams();
        layoutParams.width = width;
        itemHolder.mLlHomePageItem.setLayoutParams(layoutParams);

        // Looked up by the holder's current adapter position, not the position argument, and
        // captured by the listeners below.
        HomePageItem item = items.get(itemHolder.getAdapterPosition());
        String favicon = item.getFavicon();

        // The else branch is needed because a recycled holder keeps the visibility set for its
        // previous item.
        if (editMode && item.isCanRemove()) {
            itemHolder.mIvRemove.setVisibility(View.VISIBLE);
        } else {
            itemHolder.mIvRemove.setVisibility(View.GONE);
        }

        // A stored favicon path takes priority and is loaded by LoadAvatarTask without resizing
        // the icon; the other sources get an icon squared to the cell width.
        if (TextUtils.isEmpty(item.getFaviconPath())) {
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) itemHolder.mIvAvatar.getLayoutParams();
            iconParams.width = width;
            iconParams.height = width;
            itemHolder.mIvAvatar.setLayoutParams(iconParams);

            if (TextUtils.isEmpty(favicon)) {
                // Placeholder entry that lets the user add a new home page item
                if (TextUtils.equals(item.getUrl(), "add_new_item___")) {
                    Glide.with(context).load(R.drawable.icon_add_homepage).into(itemHolder.mIvAvatar);
                } else {
                    Glide.with(context).load(item.getAvatar()).into(itemHolder.mIvAvatar);
                }
            } else {
                // The default home icon shows until the center-cropped favicon reaches
                // AvatarTarget, which is given this adapter, the holder and the item.
                Glide.with(context)
                        .load(favicon)
                        .centerCrop()
                        .placeholder(R.drawable.icon_home_default)
                        .into(new AvatarTarget(this, itemHolder, item));
            }
        } else {
            new LoadAvatarTask(context, item, itemHolder.mIvAvatar).execute();
        }

        itemHolder.mTvTitle.setText(item.getTitle());

        itemHolder.mLlHomePageItem.setOnClickListener(v -> {
            if (!editMode && listener != null) {
                listener.onItemClick(item);
            }
        });

        // Long press enters edit mode only when there are more than eight items
        itemHolder.mLlHomePageItem.setOnLongClickListener(v -> {
            if (!editMode) {
                // With eight items or fewer the flag stays false and the listener is not called;
                // returning false leaves the long press unconsumed.
                if (items.size() > 8) {
                    editMode = true;
                }
                if (listener != null && editMode) {
                    listener.onItemLongClick();
                }
            }
            return false;
        });

        itemHolder.mIvRemove.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemRemove(item);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page, parent, false);
        return new HomePageItemViewHolder(view);
    }

    /**
     * The cast requires the avatar view to hold a RoundedDrawable at this point, or it throws
     * ClassCastException.
     */
    public final void cacheItemAvatar(HomePageItem item, HomePageItemViewHolder itemHolder) {
        Bitmap bitmap = ((RoundedDrawable) itemHolder.mIvAvatar.getDrawable()).getSourceBitmap();
        new CacheAvatarTask(bitmap, item, this.items).execute();
    }

    public interface OnItemActionListener {
        void onItemClick(HomePageItem item);

        void onItemRemove(HomePageItem item);

        void onItemLongClick();
    }

    public class HomePageItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLlHomePageItem;
        public TextView mTvTitle;
        public RoundedImageView mIvAvatar;
        public AppCompatImageView mIvRemove;

        public HomePageItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
