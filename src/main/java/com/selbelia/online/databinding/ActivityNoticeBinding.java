/*
 * Gives typed access to the root LinearLayout and four child views of the activity_notice layout:
 * a MaterialCardView, a TextView, a RecyclerView and a RelativeLayout. inflate builds the tree and
 * hands the root to bind. bind resolves all four ids in order and throws on the first absent one.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selbelia.online.R;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView backBtn;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RecyclerView noticeRecyclerView;

  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Private: reached only from bind, once all four views are non-null.
   */
  private ActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView backBtn, @NonNull TextView noDataTxt,
      @NonNull RecyclerView noticeRecyclerView, @NonNull RelativeLayout progressBar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.noDataTxt = noDataTxt;
    this.noticeRecyclerView = noticeRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching happens next and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out leaves the failing id for the message
    // below.
    missingId: {
      id = R.id.backBtn;
      MaterialCardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.noticeRecyclerView;
      RecyclerView noticeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecyclerView == null) {
        break missingId;
      }

      // The view with id progressBar must be a RelativeLayout or a subclass, since the assignment
      // casts to that type.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout, else it throws ClassCastException.
      return new ActivityNoticeBinding((LinearLayout) rootView, backBtn, noDataTxt, noticeRecyclerView,
          progressBar);
    }
    // Example: if backBtn and noDataTxt resolve but noticeRecyclerView does not, id holds
    // R.id.noticeRecyclerView and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
