/*
 * Wraps the layout_chart_table_header view tree, whose LinearLayout root has no children looked up
 * by id, so the binding holds only that root. Both inflate overloads end in bind, which only
 * checks for null and casts.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selbelia.online.R;

@SuppressWarnings("checkstyle:LineLength")
public final class LayoutChartTableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChartTableHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartTableHeaderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutChartTableHeaderBinding((LinearLayout) rootView);
  }
}
