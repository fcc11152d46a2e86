/*
 * Gives the betting screen typed references to its tab layout, pager, three text views and an
 * image view. Inflating goes through bind, which checks each required id in turn and builds the
 * object only when all of them resolve. Otherwise it throws a NullPointerException naming the
 * first absent id. getRoot returns the top LinearLayout so callers can place the whole tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selbelia.online.R;

public final class ActivityUnifiedBettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout bettingTabLayout;

  @NonNull
  public final ViewPager2 bettingViewPager;

  @NonNull
  public final TextView bidWindowTitle;

  @NonNull
  public final TextView tvBigJodiTimer;

  @NonNull
  public final TextView tvMainTimer;

  @NonNull
  public final ImageView userbackbut;

  /**
   * Only reached from bind after all six lookups succeed, which is what keeps every public field
   * non-null.
   */
  private ActivityUnifiedBettingBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout bettingTabLayout, @NonNull ViewPager2 bettingViewPager,
      @NonNull TextView bidWindowTitle, @NonNull TextView tvBigJodiTimer,
      @NonNull TextView tvMainTimer, @NonNull ImageView userbackbut) {
    this.rootView = rootView;
    this.bettingTabLayout = bettingTabLayout;
    this.bettingViewPager = bettingViewPager;
    this.bidWindowTitle = bidWindowTitle;
    this.tvBigJodiTimer = tvBigJodiTimer;
    this.tvMainTimer = tvMainTimer;
    this.userbackbut = userbackbut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnifiedBettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: there is no parent, so no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnifiedBettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens below only on request, and then parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_unified_betting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnifiedBettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id it was searching for.
    missingId: {
      id = R.id.bettingTabLayout;
      // findChildViewById searches the root's children, not the root itself. If the found view is
      // not a TabLayout, this assignment throws ClassCastException rather than yielding null.
      TabLayout bettingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bettingTabLayout == null) {
        break missingId;
      }

      id = R.id.bettingViewPager;
      ViewPager2 bettingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bettingViewPager == null) {
        break missingId;
      }

      id = R.id.bid_window_title;
      TextView bidWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidWindowTitle == null) {
        break missingId;
      }

      id = R.id.tvBigJodiTimer;
      TextView tvBigJodiTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBigJodiTimer == null) {
        break missingId;
      }

      id = R.id.tvMainTimer;
      TextView tvMainTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTimer == null) {
        break missingId;
      }

      id = R.id.userbackbut;
      ImageView userbackbut = ViewBindings.findChildViewById(rootView, id);
      if (userbackbut == null) {
        break missingId;
      }

      return new ActivityUnifiedBettingBinding((LinearLayout) rootView, bettingTabLayout,
          bettingViewPager, bidWindowTitle, tvBigJodiTimer, tvMainTimer, userbackbut);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing pager would be
    // reported with a name ending in id/bettingViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
