/*
 * Wires the main browser toolbar layout to a TopToolbar, filling the target's fields with views
 * found under the source view and attaching click listeners. It covers three groups of controls:
 * the address and tab area (left icon, search field, tab count, menu dots), the search edit bar
 * (clear and cancel, tap-to-search, back), and the find-in-page bar (query field, result text,
 * down, up, done). Everything runs once in the constructor on the UI thread. Plain containers and
 * text fields use the optional lookup. Each tappable control is fetched as a plain View, cast into
 * its field, then given a listener built from this binding and the target.
 */
package com.garralia.light.view.toolbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garralia.light.R;

import unnamed.TabCountClickListener;
import unnamed.ToolbarDotsClickListener;
import unnamed.ClearTextClickListener;
import unnamed.ToolbarCancelClickListener;
import unnamed.TapToSearchClickListener;
import unnamed.ToolbarBackClickListener;
import unnamed.FindDownClickListener;
import unnamed.FindUpClickListener;
import unnamed.FindDoneClickListener;
import unnamed.ViewFinder;

public class TopToolbar_ViewBinding implements Unbinder {
  @UiThread
  public TopToolbar_ViewBinding(TopToolbar target, View source) {
    // Containers and the search field only need a reference, for showing, hiding or reading text,
    // so they use the optional lookup and get no listener.
    target.mRlToolbarTop = ViewFinder.findOptionalViewAsType(source, R.id.rl_toolbar_top, "field 'mRlToolbarTop'", RelativeLayout.class);
    target.mIvToolbarLeft = ViewFinder.findOptionalViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", AppCompatImageView.class);
    target.mAtvSearch = ViewFinder.findOptionalViewAsType(source, R.id.atv_search, "field 'mAtvSearch'", AppCompatEditText.class);
    target.mRlTabInfo = ViewFinder.findOptionalViewAsType(source, R.id.rl_tab_info, "field 'mRlTabInfo'", RelativeLayout.class);
    target.mIvTabCount = ViewFinder.findOptionalViewAsType(source, R.id.iv_tab_count, "field 'mIvTabCount'", AppCompatImageView.class);
    // One local View is reused for every tappable control, so each listener must be attached
    // before the next lookup overwrites it.
    View view;
    // The tab count is read from its text view rather than from the icon behind it, so the tap
    // target is the text view.
    view = ViewFinder.findRequiredView(source, R.id.tv_tab_count, "field 'mTvTabCount' and method 'onTvTabCountClicked'");
    target.mTvTabCount = ViewFinder.findRequiredViewAsType(view, R.id.tv_tab_count, "field 'mTvTabCount'", TextView.class);
    view.setOnClickListener(new TabCountClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.iv_3dots, "field 'mIv3Dots' and method 'onIv3DotsClicked'");
    target.mIv3Dots = ViewFinder.findRequiredViewAsType(view, R.id.iv_3dots, "field 'mIv3Dots'", AppCompatImageView.class);
    view.setOnClickListener(new ToolbarDotsClickListener(this, target));
    target.mRlEditSearch = ViewFinder.findOptionalViewAsType(source, R.id.rl_edit_search, "field 'mRlEditSearch'", RelativeLayout.class);
    // The clear and cancel controls belong to the edit-search container bound on the line above.
    view = ViewFinder.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onIvClearTextClicked'");
    target.mIvClearText = ViewFinder.findRequiredViewAsType(view, R.id.iv_clear_text, "field 'mIvClearText'", AppCompatImageView.class);
    view.setOnClickListener(new ClearTextClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onTvCancelClicked'");
    target.mTvCancel = ViewFinder.findRequiredViewAsType(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view.setOnClickListener(new ToolbarCancelClickListener(this, target));
    // The tap-to-search row is bound both as a field and as a click target, so the target can show
    // or hide it and also react to taps.
    view = ViewFinder.findRequiredView(source, R.id.ll_tap_to_search, "field 'mLlTapToSearch' and method 'onClickTapToSearch'");
    target.mLlTapToSearch = ViewFinder.findRequiredViewAsType(view, R.id.ll_tap_to_search, "field 'mLlTapToSearch'", LinearLayout.class);
    view.setOnClickListener(new TapToSearchClickListener(this, target));
    // The field is named mIvBack but the id is iv_toolbar_back; any layout change must keep that
    // id or this required lookup breaks.
    view = ViewFinder.findRequiredView(source, R.id.iv_toolbar_back, "field 'mIvBack' and method 'onClickBack'");
    target.mIvBack = ViewFinder.findRequiredViewAsType(view, R.id.iv_toolbar_back, "field 'mIvBack'", AppCompatImageView.class);
    view.setOnClickListener(new ToolbarBackClickListener(this, target));
    // The find-in-page container, query field and result text are optional lookups and get no
    // listeners; only the down, up and done controls below receive taps.
    target.mLlFindInPage = ViewFinder.findOptionalViewAsType(source, R.id.ll_find_in_page, "field 'mLlFindInPage'", LinearLayout.class);
    target.mEdtFindInPage = ViewFinder.findOptionalViewAsType(source, R.id.edt_find_in_page, "field 'mEdtFindInPage'", AppCompatEditText.class);
    target.mTvFindInPageResult = ViewFinder.findOptionalViewAsType(source, R.id.tv_find_in_page_result, "field 'mTvFindInPageResult'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_find_down, "field 'mIvFindDown' and method 'onClickFindDown'");
    target.mIvFindDown = ViewFinder.findRequiredViewAsType(view, R.id.iv_find_down, "field 'mIvFindDown'", AppCompatImageView.class);
    view.setOnClickListener(new FindDownClickListener(this, target));
    view = ViewFinder.findRequiredView(source, R.id.iv_find_up, "field 'mIvFindUp' and method 'onClickFindUp'");
    target.mIvFindUp = ViewFinder.findRequiredViewAsType(view, R.id.iv_find_up, "field 'mIvFindUp'", AppCompatImageView.class);
    view.setOnClickListener(new FindUpClickListener(this, target));
    // The done control is an AppCompatTextView, not an image, so its field type differs from the
    // arrow buttons above.
    view = ViewFinder.findRequiredView(source, R.id.tv_done_find_in_page, "field 'mTvDone' and method 'onClickDone'");
    target.mTvDone = ViewFinder.findRequiredViewAsType(view, R.id.tv_done_find_in_page, "field 'mTvDone'", AppCompatTextView.class);
    view.setOnClickListener(new FindDoneClickListener(this, target));
  }

  @Override
  public void unbind() {
  }
}
