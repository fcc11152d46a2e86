/*
 * Binds one home-list card layout to typed references for its twelve named child views, so callers
 * reach them as fields instead of repeated id lookups. Both inflate overloads end in bind, and a
 * root that is already inflated can go to bind directly. bind resolves every child in a fixed
 * order and builds the binding only when all are found; the first absent child aborts with an
 * exception naming its id. An instance holds nothing but these final view references, set once in
 * the constructor.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selbelia.online.R;
import com.romainpiel.shimmer.ShimmerTextView;

public final class RecyclerHomeSingleItemBinding implements ViewBinding {
  /**
   * Root card of the layout, kept private and reached through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout gameChartTV;

  @NonNull
  public final ImageView gamePlayTV;

  @NonNull
  public final LinearLayout homerecycleMainlayout;

  @NonNull
  public final LinearLayout marketStatusContainer;

  @NonNull
  public final TextView marketStatusText;

  @NonNull
  public final TextView recycCloseTimeTxt;

  @NonNull
  public final TextView recycGamenametxt;

  @NonNull
  public final TextView recycOpentimetxt;

  /**
   * Declared as the shimmer library's text view, so the layout's view with this id must be that
   * class or a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ShimmerTextView recycScorecardtxtn;

  @NonNull
  public final TextView timerTxt;

  @NonNull
  public final TextView todayResult;

  @NonNull
  public final TextView yesterdayResult;

  /**
   * Private so bind is the only way to build an instance, which keeps every field non-null.
   */
  private RecyclerHomeSingleItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout gameChartTV, @NonNull ImageView gamePlayTV,
      @NonNull LinearLayout homerecycleMainlayout, @NonNull LinearLayout marketStatusContainer,
      @NonNull TextView marketStatusText, @NonNull TextView recycCloseTimeTxt,
      @NonNull TextView recycGamenametxt, @NonNull TextView recycOpentimetxt,
      @NonNull ShimmerTextView recycScorecardtxtn, @NonNull TextView timerTxt,
      @NonNull TextView todayResult, @NonNull TextView yesterdayResult) {
    this.rootView = rootView;
    this.gameChartTV = gameChartTV;
    this.gamePlayTV = gamePlayTV;
    this.homerecycleMainlayout = homerecycleMainlayout;
    this.marketStatusContainer = marketStatusContainer;
    this.marketStatusText = marketStatusText;
    this.recycCloseTimeTxt = recycCloseTimeTxt;
    this.recycGamenametxt = recycGamenametxt;
    this.recycOpentimetxt = recycOpentimetxt;
    this.recycScorecardtxtn = recycScorecardtxtn;
    this.timerTxt = timerTxt;
    this.todayResult = todayResult;
    this.yesterdayResult = yesterdayResult;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static RecyclerHomeSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag calls addView on it.
   */
  @NonNull
  public static RecyclerHomeSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it, so the attach below happens once, through addView.
    View root = inflater.inflate(R.layout.recycler_home_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from this layout, such as one a list adapter holds; lookups
   * run in field order and stop at the first miss.
   */
  @NonNull
  public static RecyclerHomeSingleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.gameChartTV;
      LinearLayout gameChartTV = ViewBindings.findChildViewById(rootView, id);
      if (gameChartTV == null) {
        break missingId;
      }

      id = R.id.gamePlayTV;
      ImageView gamePlayTV = ViewBindings.findChildViewById(rootView, id);
      if (gamePlayTV == null) {
        break missingId;
      }

      id = R.id.homerecycle_mainlayout;
      LinearLayout homerecycleMainlayout = ViewBindings.findChildViewById(rootView, id);
      if (homerecycleMainlayout == null) {
        break missingId;
      }

      id = R.id.market_status_container;
      LinearLayout marketStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketStatusContainer == null) {
        break missingId;
      }

      id = R.id.market_status_text;
      TextView marketStatusText = ViewBindings.findChildViewById(rootView, id);
      if (marketStatusText == null) {
        break missingId;
      }

      id = R.id.recyc_close_time_txt;
      TextView recycCloseTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (recycCloseTimeTxt == null) {
        break missingId;
      }

      id = R.id.recyc_gamenametxt;
      TextView recycGamenametxt = ViewBindings.findChildViewById(rootView, id);
      if (recycGamenametxt == null) {
        break missingId;
      }

      id = R.id.recyc_opentimetxt;
      TextView recycOpentimetxt = ViewBindings.findChildViewById(rootView, id);
      if (recycOpentimetxt == null) {
        break missingId;
      }

      id = R.id.recyc_scorecardtxtn;
      ShimmerTextView recycScorecardtxtn = ViewBindings.findChildViewById(rootView, id);
      if (recycScorecardtxtn == null) {
        break missingId;
      }

      id = R.id.timer_txt;
      TextView timerTxt = ViewBindings.findChildViewById(rootView, id);
      if (timerTxt == null) {
        break missingId;
      }

      id = R.id.today_result;
      TextView todayResult = ViewBindings.findChildViewById(rootView, id);
      if (todayResult == null) {
        break missingId;
      }

      id = R.id.yesterday_result;
      TextView yesterdayResult = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a MaterialCardView, so bind must get
      // the layout's root, not one of its children.
      return new RecyclerHomeSingleItemBinding((MaterialCardView) rootView, gameChartTV, gamePlayTV,
          homerecycleMainlayout, marketStatusContainer, marketStatusText, recycCloseTimeTxt,
          recycGamenametxt, recycOpentimetxt, recycScorecardtxtn, timerTxt, todayResult,
          yesterdayResult);
    }
    // Example: with timer_txt absent, id still holds its value and the message reads "Missing
    // required view with ID: com.selbelia.online:id/timer_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
