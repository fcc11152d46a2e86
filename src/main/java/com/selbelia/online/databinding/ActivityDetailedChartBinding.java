/*
 * Holds typed references to three views of the activity_detailed_chart layout, whose root is a
 * LinearLayout rather than a RelativeLayout. inflate builds the layout and passes its root to
 * bind. bind looks the three views up by ID and returns them together, or throws naming the first
 * one that is missing.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.online.R;

public final class ActivityDetailedChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBut;

  @NonNull
  public final RecyclerView chartRecyclerView;

  @NonNull
  public final RelativeLayout progressbar2;

  private ActivityDetailedChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBut,
      @NonNull RecyclerView chartRecyclerView, @NonNull RelativeLayout progressbar2) {
    this.rootView = rootView;
    this.backBut = backBut;
    this.chartRecyclerView = chartRecyclerView;
    this.progressbar2 = progressbar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detailed_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedChartBinding bind(@NonNull View rootView) {
    int id;
    // Checks run backBut, then chartRecyclerView, then progressbar2; if the first two are both
    // missing only backBut is reported, since id is set before each lookup and the break skips the
    // rest.
    missingId: {
      id = R.id.backBut;
      ImageView backBut = ViewBindings.findChildViewById(rootView, id);
      if (backBut == null) {
        break missingId;
      }

      id = R.id.chartRecyclerView;
      RecyclerView chartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chartRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all three
      // lookups pass.
      return new ActivityDetailedChartBinding((LinearLayout) rootView, backBut, chartRecyclerView,
          progressbar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
