/*
 * Adapts a list of tab sessions to a list view and works out the pixel geometry the tab switcher
 * needs around the selected tab. Positions alternate between two lanes: even positions follow one
 * run of widths and odd positions another. A separate four-column grid uses square-ish cells. Most
 * helpers read selectedPosition, which setSelectedPosition updates while refreshing both the old
 * and the new row. dispatchExpand and dispatchCollapse turn a card's on-screen location into its
 * offset from a centred view and pass it to the registered TabAnimationListener.
 */
package com.garralia.light.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garralia.light.R;
import com.garralia.light.item.TabSessionItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseListAdapter;

public class TabSessionItemAdapter extends BaseListAdapter<TabSessionItem, TabSessionItemAdapter.TabSessionViewHolder> {
    public Context context;
    /**
     * getItemCount reads the size from this reference, not from the base class.
     */
    public ArrayList<TabSessionItem> items;
    /**
     * Index of the highlighted tab; setSelectedPosition treats an old value of -1 as no previous
     * selection.
     */
    public int selectedPosition = 0;

    /**
     * Only resetOffsets writes these fields; the dispatch methods declare locals of the same names
     * and leave the fields unchanged.
     */
    public int offsetX = 0;
    public int offsetY = 0;

    public TabAnimationListener listener;

    /**
     * The number of tabs of this adapter's mode, kept by MainActivity for ActivityMessageHandler.
     */
    public int tabCount;

    public interface TabAnimationListener {
        void onTabAnimate(TabSessionItem item, float offsetX, float offsetY, float width, float height);
    }

    public TabSessionItemAdapter(Context context, ArrayList<TabSessionItem> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Takes the card's top-left corner in window coordinates and adds the padding. It then
     * subtracts half the space left around a centred viewWidth by viewHeight box, so the listener
     * gets the card's shift from the centre. Example: screen 1080 wide, view 800, card at x 100,
     * padding 20 gives 100 + 20 - 140 = -20. Height uses the portrait screen height less the
     * status bar. Nothing happens when no listener is set.
     */
    public void dispatchExpand(TabSessionItem item, int padding, int viewWidth, int viewHeight, View card) {
        int[] location = new int[2];
        card.getLocationInWindow(location);
        int offsetX = location[0];
        int offsetY = location[1];
        if (listener != null)
            listener.onTabAnimate(
                    item,
                    offsetX + padding - (AppUtils.getDisplayWidthPixels() - viewWidth) / 2f,
                    offsetY + padding - (AppUtils.getPortraitScreenHeight() - AppUtils.getStatusBarHeight(context) - viewHeight) / 2f,
                    viewWidth,
                    viewHeight);
    }

    /**
     * Same calculation as dispatchExpand, but centred against getDisplayWidth and getDisplayHeight
     * with no status bar term.
     */
    public void dispatchCollapse(TabSessionItem item, int padding, int viewWidth, int viewHeight, View card) {
        int[] location = new int[2];
        card.getLocationInWindow(location);
        int offsetX = location[0];
        int offsetY = location[1];
        if (listener != null)
            listener.onTabAnimate(
                    item,
                    offsetX + padding - (AppUtils.getDisplayWidth() - viewWidth) / 2f,
                    offsetY + padding - (AppUtils.getDisplayHeight() - viewHeight) / 2f,
                    viewWidth,
                    viewHeight);
    }

    /**
     * Right edge of a position within its lane, equal to getPrefixSpan plus that card's own width.
     * With a half width of 540 the widths are 675 and 810, so position 2 ends at 675 + 810 = 1485
     * and position 3 at 810 + 810 = 1620.
     */
    public int getTotalSpan(int position) {
        return position % 2 == 0 ?
                getColumnWidth(0) + getColumnWidth(1) * (position / 2) :
                getColumnWidth(1) + getColumnWidth(1) * (position / 2);
    }

    /**
     * Index 0 is the narrower leading card of the even lane, at 5/4 of half the screen; every
     * other card is 3/2 of it. Integer division truncates, so 541 gives 676.
     */
    public final int getColumnWidth(int columnIndex) {
        return columnIndex == 0 ?
                getHalfScreenWidth() * 5 / 4 :
                getHalfScreenWidth() * 3 / 2;
    }

    /**
     * Left edge of a position within its lane. Positions 0 and 1 each start a lane at 0. An even
     * position follows the 675 leading card plus (p-2)/2 cards of 810, and an odd one follows p/2
     * cards of 810. So 4 gives 1485 and 3 gives 810.
     */
    public int getPrefixSpan(int position) {
        if (position <= 1) return 0;
        return position % 2 == 0 ?
                getColumnWidth(0) + getColumnWidth(1) * ((position - 2) / 2) :
                getColumnWidth(1) * (position / 2);
    }

    /**
     * Both rows are notified so the old one loses its highlight and the new one gains it.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition != -1) notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * The selection's grid row (four tabs per row) times the row height, plus a 20dp margin.
     */
    public int getTopOffset() {
        return (selectedPosition / 4) * getRowHeight() + AppUtils.dpToPx(20.0F);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public TabSessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabSessionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_session, parent, false));
    }

    /**
     * Shows the tab's thumbnail, strokes the selected tab, and on a tap passes the card's shift
     * from the centre to the TabAnimationListener through dispatchExpand.
     */
    @Override
    public void onBindViewHolder(@NonNull TabSessionViewHolder holder, int position) {
        TabSessionItem item = items.get(position);
        RoundedImageView card = holder.mIvTabSession;
        card.setImageBitmap(item.getBitmap());
        card.setBorderColor(position == selectedPosition ? context.getResources().getColor(R.color.blue_stroke_tab_item_selected) : Color.TRANSPARENT);
        card.setOnClickListener(v -> dispatchExpand(item, 0, card.getWidth(), card.getHeight(), card));
    }

    /**
     * Uses the leading width only when the first tab is selected, matching getColumnWidth index 0.
     */
    public int getItemInnerWidth() {
        int padding = AppUtils.dpToPx(40.0F);
        return selectedPosition == 0 ? (getHalfScreenWidth() * 5 / 4) - padding : (getHalfScreenWidth() * 3 / 2) - padding;
    }

    public int getCardWidth() {
        int padding = AppUtils.dpToPx(40.0F);
        return getHalfScreenWidth() - padding;
    }

    public final int getHalfScreenWidth() {
        return AppUtils.getDisplayWidthPixels() / 2;
    }

    /**
     * Odd positions move across by half the screen width on top of the 20dp margin.
     */
    public int getStaggerShift() {
        int left = AppUtils.dpToPx(20.0F);
        return selectedPosition % 2 != 0 ? left + getHalfScreenWidth() : left;
    }

    /**
     * getPrefixSpan of the selected position plus a 20dp margin; at positions 0 and 1 only the
     * margin remains.
     */
    public int getPositionOffset() {
        int leftMargin = AppUtils.dpToPx(20.0F);

        if (selectedPosition <= 1) return leftMargin;
        return (selectedPosition % 2 == 0 ?
                getColumnWidth(0) + getColumnWidth(1) * ((selectedPosition - 2) / 2) :
                getColumnWidth(1) * (selectedPosition / 2)) + leftMargin;
    }

    public void resetOffsets() {
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * With a 1080 wide display a cell is 270 and a row is 1350/4 = 337 after truncation.
     */
    public final int getRowHeight() {
        return getCellWidth() * 5 / 4;
    }

    public int getCellInnerWidth() {
        int padding = AppUtils.dpToPx(40.0F);
        return getCellWidth() - padding;
    }

    public final int getCellWidth() {
        return AppUtils.getDisplayWidth() / 4;
    }

    /**
     * 20dp plus one cell width per column. Selection 6 is column 2, giving margin + 540 for
     * 270-wide cells.
     */
    public int getColumnOffset() {
        int leftMargin = AppUtils.dpToPx(20.0F);
        return selectedPosition % 4 == 0 ? leftMargin : leftMargin + getCellWidth() * (selectedPosition % 4);
    }

    /**
     * One row plus one more per full group of four, so 4 tabs give two rows and 3 tabs give one.
     */
    public int getBottomOffset(int size) {
        return getRowHeight() + getRowHeight() * (size / 4);
    }

    public int getCardInnerHeight() {
        int padding = AppUtils.dpToPx(40.0F);
        return getCellWidth() * 5 / 4 - padding;
    }

    public int getRowOffset(int position) {
        return (position / 4) * getRowHeight();
    }

    /**
     * ButterKnife.bind fills mIvTabSession through the generated binding class, so the field is
     * null until the constructor runs.
     */
    public class TabSessionViewHolder extends BaseListAdapter.BaseViewHolder {
        public RoundedImageView mIvTabSession;

        public TabSessionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
