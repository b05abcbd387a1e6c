/*
 * Shows a list of downloads in a RecyclerView, mixing date header rows with download rows read
 * from a live Realm query result. getItemViewType picks the row kind from each item's header flag.
 * onCreateViewHolder inflates the matching layout and view holder, and onBindViewHolder fills that
 * holder from the item at the same position. Download rows get an icon from the file extension and
 * switch between a finished look and an in-progress look. Taps go to a DownloadActionListener that
 * the owner sets on the public listener field, which may stay null.
 */
package com.garralia.light.adapter;

import android.text.TextUtils;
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
import com.garralia.light.item.RealmDownloadItem;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.RealmResults;

import unnamed.AppUtils;

public class RealmDownloadItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every count, type and bind call, so the adapter always shows the current contents of
     * this result set; it must not be null.
     */
    public RealmResults<RealmDownloadItem> items;
    /**
     * Optional; each click handler checks it for null when the tap happens, so it can be assigned
     * after rows are bound.
     */
    public DownloadActionListener listener;

    /**
     * Callbacks for the three tap targets of a download row; each position passed is the one the
     * row had when it was last bound.
     */
    public interface DownloadActionListener {
        void onDownloadContentClicked(String filePath, String fileName);

        void onClearDownloadClicked(long id, int position);

        void onOptionsClicked(RealmDownloadItem realmDownloadItem, int position, AppCompatImageView ivMore);
    }

    public RealmDownloadItemAdapter(RealmResults<RealmDownloadItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 0 = date header, 1 = download entry
    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the view type and the bind use the same index, so a header item always reaches a
        // title holder and any other item reaches an entry holder.
        RealmDownloadItem model = items.get(position);

        if (holder instanceof RealmDownloadTitleViewHolder) {
            ((RealmDownloadTitleViewHolder) holder).mTvDateTitle.setText(model.getDateDownload());

        } else if (holder instanceof RealmDownloadItemViewHolder) {
            RoundedImageView icon = ((RealmDownloadItemViewHolder) holder).mIvIcon;

            int iconResId;
            // The extension string must match exactly, including case. For example "apk" and
            // "xapk" both get the apk icon, while "PDF" or an unlisted type such as "zip" falls to
            // the unknown icon. A switch on a null String throws NullPointerException, so
            // getFileExtension must return a non-null value.
            switch (AppUtils.getFileExtension(model.getTitle())) {
                case "apk":
                    iconResId = R.drawable.ic_download_apk;
                    break;
                case "conf":
                    iconResId = R.drawable.ic_download_conf;
                    break;
                case "csv":
                    iconResId = R.drawable.ic_download_csv;
                    break;
                case "gif":
                    iconResId = R.drawable.ic_download_gif;
                    break;
                case "html":
                    iconResId = R.drawable.ic_download_html;
                    break;
                case "jpeg":
                    iconResId = R.drawable.ic_download_jpeg;
                    break;
                case "jpg":
                    iconResId = R.drawable.ic_download_jpg;
                    break;
                case "midi":
                    iconResId = R.drawable.ic_download_midi;
                    break;
                case "mp4":
                    iconResId = R.drawable.ic_download_mp4;
                    break;
                case "mpeg":
                    iconResId = R.drawable.ic_download_mpeg;
                    break;
                case "mpeg4":
                    iconResId = R.drawable.ic_download_mpeg4;
                    break;
                case "ogg":
                    iconResId = R.drawable.ic_download_ogg;
                    break;
                case "pdf":
                    iconResId = R.drawable.ic_download_pdf;
                    break;
                case "rc":
                    iconResId = R.drawable.ic_download_rc;
                    break;
                case "xml":
                    iconResId = R.drawable.ic_download_xml;
                    break;
                case "xapk":
                    iconResId = R.drawable.ic_download_apk;
                    break;
                case "wmv":
                    iconResId = R.drawable.ic_download_wmv;
                    break;
                case "cfg":
                    iconResId = R.drawable.ic_download_cfg;
                    break;
                case "htm":
                    iconResId = R.drawable.ic_download_htm;
                    break;
                case "png":
                    iconResId = R.drawable.ic_download_png;
                    break;
                case "wav":
                    iconResId = R.drawable.ic_download_wav;
                    break;
                case "txt":
                    iconResId = R.drawable.ic_download_txt;
                    break;
                default:
                    iconResId = R.drawable.ic_download_unknown;
                    break;
            }
            icon.setImageResource(iconResId);

            // Both visibilities are set because holders are recycled; a divider hidden for an
            // earlier first-of-day row would otherwise stay hidden.
            if (model.isIsFirstItemOfDay()) {
                ((RealmDownloadItemViewHolder) holder).mVDivider.setVisibility(View.GONE);
            } else {
                ((RealmDownloadItemViewHolder) holder).mVDivider.setVisibility(View.VISIBLE);
            }

            // Either condition alone marks the download finished: progress 100 with any state, or
            // state "Downloaded" at any progress. The finished look shows the time, the options
            // icon and the file size. Otherwise the row shows progress text such as "42%", the
            // clear button and the current speed. Each branch sets all four views for the same
            // recycling reason.
            if (TextUtils.equals("Downloaded", model.getState()) || model.getProgress() == 100) {
                ((RealmDownloadItemViewHolder) holder).mTvProgress.setVisibility(View.GONE);
                ((RealmDownloadItemViewHolder) holder).mIvClearDownload.setVisibility(View.GONE);
                ((RealmDownloadItemViewHolder) holder).mTvTime.setVisibility(View.VISIBLE);
                ((RealmDownloadItemViewHolder) holder).mIvOptions.setVisibility(View.VISIBLE);
                ((RealmDownloadItemViewHolder) holder).mTvDetail.setText(AppUtils.formatFileSize(model.getSize()));
            } else {
                ((RealmDownloadItemViewHolder) holder).mTvTime.setVisibility(View.GONE);
                ((RealmDownloadItemViewHolder) holder).mIvOptions.setVisibility(View.GONE);
                ((RealmDownloadItemViewHolder) holder).mTvProgress.setVisibility(View.VISIBLE);
                ((RealmDownloadItemViewHolder) holder).mIvClearDownload.setVisibility(View.VISIBLE);
                ((RealmDownloadItemViewHolder) holder).mTvProgress.setText(model.getProgress() + "%");
                ((RealmDownloadItemViewHolder) holder).mTvDetail.setText(AppUtils.formatFileSize(model.getCurrentSpeed()));
            }

            ((RealmDownloadItemViewHolder) holder).mTvTitle.setText(model.getTitle());

            // A null time clears the text, so a recycled row shows no other entry's time.
            if (model.getTimeDownload() != null)
                ((RealmDownloadItemViewHolder) holder).mTvTime.setText(model.getTimeDownload());
            else
                ((RealmDownloadItemViewHolder) holder).mTvTime.setText("");

            ((RealmDownloadItemViewHolder) holder).mIvClearDownload.setOnClickListener(v -> {
                if (listener != null) {
                    // Passes the entry's database id and the row's bind-time position.
                    listener.onClearDownloadClicked(model.getId(), position);
                }
            });

            ((RealmDownloadItemViewHolder) holder).mIvOptions.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOptionsClicked(model, position, ((RealmDownloadItemViewHolder) holder).mIvOptions);
                }
            });

            ((RealmDownloadItemViewHolder) holder).mRlContentClickable.setOnClickListener(v -> {
                // Completion is checked again when tapped, with the same two conditions as the
                // layout, so tapping an unfinished download does nothing.
                if (listener != null && (model.getProgress() == 100 || TextUtils.equals("Downloaded", model.getState()))) {
                    listener.onDownloadContentClicked(model.getPath(), model.getTitle());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Only type 0 gets the title layout; every other value gets the entry layout. Inflating
        // with attachToRoot false leaves attaching the view to RecyclerView.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_date_title, parent, false);
            return new RealmDownloadTitleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_lage_avatar, parent, false);
            return new RealmDownloadItemViewHolder(view);
        }
    }

    /**
     * Holds the views of one download row; ButterKnife.bind fills its public fields through the
     * class named after it with the "_ViewBinding" suffix.
     */
    public class RealmDownloadItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout mRlContentClickable;
        public RoundedImageView mIvIcon;
        public TextView mTvProgress;
        public TextView mTvTitle;
        public TextView mTvDetail;
        public TextView mTvTime;
        public AppCompatImageView mIvOptions;
        public AppCompatImageView mIvClearDownload;
        public View mVDivider;

        public RealmDownloadItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the date text of a header row, filled the same way by its own binding class.
     */
    public class RealmDownloadTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvDateTitle;

        public RealmDownloadTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
