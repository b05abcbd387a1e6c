/*
 * Shows browsing history in a RecyclerView as date header rows and entry rows read from a live
 * Realm query result. The view type comes from each item's header flag, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the title, address, time, divider and icon,
 * then wires taps to a HistoryActionListener held in the public listener field. The stored context
 * is used to load icons, either the default drawable through Glide or a favicon through
 * FaviconLoadTask.
 */
package com.garralia.light.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.RealmHistoryItem;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.RealmResults;

import unnamed.FaviconLoadTask;

public class RealmHistoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to Glide and FaviconLoadTask on every bind of an entry row.
     */
    public Context context;
    /**
     * Read on each count, type and bind call; must not be null.
     */
    public RealmResults<RealmHistoryItem> items;
    /**
     * Optional; checked for null when a tap happens, so it may be set after binding.
     */
    public HistoryActionListener listener;

    public interface HistoryActionListener {
        void onUrlClicked(String uri);

        void onOptionsClicked(RealmHistoryItem realmHistoryItem, int position, AppCompatImageView optionsView);
    }

    public RealmHistoryItemAdapter(Context context, RealmResults<RealmHistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0 = date header, 1 = history entry
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RealmHistoryItem model = items.get(position);

        if (holder instanceof RealmHistoryTitleViewHolder) {
            ((RealmHistoryTitleViewHolder) holder).mTvDateTitle.setText(model.getDateVisited());

        } else if (holder instanceof RealmHistoryItemViewHolder) {
            ((RealmHistoryItemViewHolder) holder).mTvTitle.setText(model.getTitle());
            ((RealmHistoryItemViewHolder) holder).mTvUrl.setText(model.getUri());
            ((RealmHistoryItemViewHolder) holder).mTvTime.setText(model.getTimeVisited());

            // Set both ways because holders are recycled; hidden only on the first entry of a day.
            if (model.isIsFirstItemOfDay()) {
                ((RealmHistoryItemViewHolder) holder).mVDivider.setVisibility(View.GONE);
            } else {
                ((RealmHistoryItemViewHolder) holder).mVDivider.setVisibility(View.VISIBLE);
            }

            // With a null resource name, Glide loads the default home icon. Otherwise
            // FaviconLoadTask starts with the item's host and that name. Every entry bind starts
            // one of the two loads.
            String iconResName = model.getIconResourceName();
            if (iconResName == null) {
                Glide.with(context)
                        .load(R.drawable.icon_home_default)
                        .into(((RealmHistoryItemViewHolder) holder).mIvIcon);
            } else {
                new FaviconLoadTask(context, ((RealmHistoryItemViewHolder) holder).mIvIcon, model.getHost(), iconResName).execute();
            }

            ((RealmHistoryItemViewHolder) holder).mIvOptions.setOnClickListener(v -> {
                if (listener != null) {
                    // Sends the item, its bind-time position and the options icon view itself.
                    listener.onOptionsClicked(model, position, ((RealmHistoryItemViewHolder) holder).mIvOptions);
                }
            });

            ((RealmHistoryItemViewHolder) holder).mRLContentClickable.setOnClickListener(v -> {
                if (listener != null) {
                    // Any tap on the content area reports the stored address; unlike download
                    // rows, no state is checked first.
                    listener.onUrlClicked(model.getUri());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Type 0 gets the date title layout; any other value gets item_info_tiny_avatar.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_date_title, parent, false);
            return new RealmHistoryTitleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_tiny_avatar, parent, false);
            return new RealmHistoryItemViewHolder(view);
        }
    }

    /**
     * Views of one history entry, filled by ButterKnife.bind through the matching "_ViewBinding"
     * class.
     */
    public class RealmHistoryItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlItemInfo;
        public RoundedImageView mIvIcon;
        public RelativeLayout mRLContentClickable;
        public TextView mTvTitle;
        public TextView mTvUrl;
        public TextView mTvTime;
        public AppCompatImageView mIvOptions;
        public View mVDivider;

        public RealmHistoryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class RealmHistoryTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvDateTitle;

        public RealmHistoryTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
