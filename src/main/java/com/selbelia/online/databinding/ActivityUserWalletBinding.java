/*
 * Gives the wallet screen typed references to six image views icon1 to icon6, six
 * MaterialCardViews, a text view, another image view and a RelativeLayout. Both inflate overloads
 * produce a detached or attached tree and then call bind, which finds the fifteen required views
 * among the root's children one by one. Only when all are found does it call the private
 * constructor. Otherwise it throws a NullPointerException naming the first id it could not find.
 * The root is a CoordinatorLayout, exposed through getRoot.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selbelia.online.R;

/**
 * Instances do not change after construction: every field is final and is assigned once, in the
 * constructor.
 */
public final class ActivityUserWalletBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final MaterialCardView menuAddFunds;

  @NonNull
  public final MaterialCardView menuBidHistory;

  @NonNull
  public final MaterialCardView menuTransactionHistory;

  @NonNull
  public final MaterialCardView menuWinHistory;

  @NonNull
  public final MaterialCardView menuWithdrawFunds;

  @NonNull
  public final MaterialCardView menuWithdrawHistory;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final TextView updatedpointtxt;

  @NonNull
  public final ImageView userbackbut;

  /**
   * Reached only through bind once all fifteen views are found, so none of these arguments is
   * null.
   */
  private ActivityUserWalletBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull MaterialCardView menuAddFunds,
      @NonNull MaterialCardView menuBidHistory,
      @NonNull MaterialCardView menuTransactionHistory, @NonNull MaterialCardView menuWinHistory,
      @NonNull MaterialCardView menuWithdrawFunds,
      @NonNull MaterialCardView menuWithdrawHistory, @NonNull RelativeLayout progressbar2,
      @NonNull TextView updatedpointtxt, @NonNull ImageView userbackbut) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.menuAddFunds = menuAddFunds;
    this.menuBidHistory = menuBidHistory;
    this.menuTransactionHistory = menuTransactionHistory;
    this.menuWinHistory = menuWinHistory;
    this.menuWithdrawFunds = menuWithdrawFunds;
    this.menuWithdrawHistory = menuWithdrawHistory;
    this.progressbar2 = progressbar2;
    this.updatedpointtxt = updatedpointtxt;
    this.userbackbut = userbackbut;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is nothing to attach to and no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The following check adds the root only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields. id is overwritten at each step, so at a break it
    // holds exactly the id that failed.
    missingId: {
      id = R.id.icon1;
      // Found views are cast to the declared type on assignment. A view with this id but of
      // another type throws ClassCastException instead of breaking out.
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      // The card lookups follow the same pattern. With all six icons present but menu_add_funds
      // absent, the search stops here and none of the later ids is checked.
      id = R.id.menu_add_funds;
      MaterialCardView menuAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (menuAddFunds == null) {
        break missingId;
      }

      id = R.id.menu_bid_history;
      MaterialCardView menuBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuBidHistory == null) {
        break missingId;
      }

      id = R.id.menu_transaction_history;
      MaterialCardView menuTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuTransactionHistory == null) {
        break missingId;
      }

      id = R.id.menu_win_history;
      MaterialCardView menuWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuWinHistory == null) {
        break missingId;
      }

      id = R.id.menu_withdraw_funds;
      MaterialCardView menuWithdrawFunds = ViewBindings.findChildViewById(rootView, id);
      if (menuWithdrawFunds == null) {
        break missingId;
      }

      id = R.id.menu_withdraw_history;
      MaterialCardView menuWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.updatedpointtxt;
      TextView updatedpointtxt = ViewBindings.findChildViewById(rootView, id);
      if (updatedpointtxt == null) {
        break missingId;
      }

      id = R.id.userbackbut;
      ImageView userbackbut = ViewBindings.findChildViewById(rootView, id);
      if (userbackbut == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, or this cast fails after all the lookups have
      // already succeeded.
      return new ActivityUserWalletBinding((CoordinatorLayout) rootView, icon1, icon2, icon3, icon4,
          icon5, icon6, menuAddFunds, menuBidHistory, menuTransactionHistory, menuWinHistory,
          menuWithdrawFunds, menuWithdrawHistory, progressbar2, updatedpointtxt, userbackbut);
    }
    // In the example above, id is R.id.menu_add_funds and the name ends in id/menu_add_funds. The
    // message is then "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
