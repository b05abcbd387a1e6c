/*
 * Lists search suggestions in a RecyclerView as section header rows and suggestion rows taken from
 * a plain List. Header rows only show a title. Suggestion rows show either a URL or an add-text
 * icon. Their taps go through the listener to the activity held by a SearchClickHandler, which
 * either loads the text or fills the toolbar search field. The listener must be a
 * SearchClickHandler, because each tap casts it to that type.
 */
package com.garralia.light.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.SuggestionItem;

import java.util.List;

import unnamed.SearchClickHandler;

public class SearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Read on every count, type and bind; as a plain List, changes reach the screen only after the
     * adapter is notified.
     */
    public List<SuggestionItem> suggestions;
    public SearchClickListener listener;

    /**
     * Declares no methods; the click code casts the listener to SearchClickHandler to reach its
     * activity, so any other implementation throws ClassCastException on tap.
     */
    public interface SearchClickListener {
    }

    public SearchItemAdapter(Context context, List<SuggestionItem> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    // 0 = section header, 1 = suggestion entry
    @Override
    public int getItemViewType(int position) {
        return suggestions.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the item at the holder's adapter position rather than the position parameter.
        SuggestionItem model = suggestions.get(holder.getAdapterPosition());

        if (holder instanceof SearchItemViewHolder) {
            ((SearchItemViewHolder) holder).mTvTitle.setText(model.getTitle());
            // A non-null URL picks the address look, and a tap passes that URL to loadUrlOrSearch.
            // A null URL shows the add-text icon instead, and a tap passes the title.
            if (model.getUrl() != null) {
                ((SearchItemViewHolder) holder).mTvAddTextSearch.setVisibility(View.GONE);
                ((SearchItemViewHolder) holder).mTvUrl.setVisibility(View.VISIBLE);
                ((SearchItemViewHolder) holder).mTvUrl.setText(model.getUrl());
                ((SearchItemViewHolder) holder).mLLSearchItem.setOnClickListener(v -> {
                    if (listener != null) {
                        ((SearchClickHandler) listener).activity.loadUrlOrSearch(model.getUrl());
                    }
                });
            } else {
                ((SearchItemViewHolder) holder).mTvUrl.setVisibility(View.GONE);
                ((SearchItemViewHolder) holder).mTvAddTextSearch.setVisibility(View.VISIBLE);


                ((SearchItemViewHolder) holder).mLLSearchItem.setOnClickListener(v -> {
                    if (listener != null) {
                        ((SearchClickHandler) listener).activity.loadUrlOrSearch(model.getTitle());
                    }
                });

                // Copies the suggestion into the toolbar's search field
                ((SearchItemViewHolder) holder).mTvAddTextSearch.setOnClickListener(v -> {
                    if (listener != null) {
                        ((SearchClickHandler) listener).activity.mTopToolbar.setTextToSearch(model.getTitle());
                    }
                });
            }
        } else {
            ((SearchHeaderViewHolder) holder).mTvHeaderTitle.setText(model.getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only type 1 gets the suggestion layout; every other value gets the header. Both are
        // inflated from the adapter's stored context rather than the parent's.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
            return new SearchItemViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_search_header, parent, false);
            return new SearchHeaderViewHolder(view);
        }
    }

    /**
     * Views of one suggestion row, filled by ButterKnife.bind through the matching "_ViewBinding"
     * class.
     */
    class SearchItemViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView mTvTitle;
        public AppCompatTextView mTvUrl;
        public AppCompatImageView mTvAddTextSearch;
        public LinearLayout mLLSearchItem;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SearchHeaderViewHolder extends RecyclerView.ViewHolder{

        public AppCompatTextView mTvHeaderTitle;

        public SearchHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
