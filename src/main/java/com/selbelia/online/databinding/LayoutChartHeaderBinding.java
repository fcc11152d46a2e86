/*
 * Inflates or wraps the layout_chart_header view tree and exposes its LinearLayout root and four
 * child views as typed fields. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order and either builds an instance or throws, naming the first id it could not find.
 * The constructor is private and called only from bind, so every instance holds non-null views.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.online.R;

@SuppressWarnings("checkstyle:LineLength")
public final class LayoutChartHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameLayoutTxt;

  @NonNull
  public final TextView gameTitleTxt;

  @NonNull
  public final LinearLayout monthSelector;

  @NonNull
  public final TextView selectedMonthTxt;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private LayoutChartHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView gameLayoutTxt,
      @NonNull TextView gameTitleTxt, @NonNull LinearLayout monthSelector,
      @NonNull TextView selectedMonthTxt) {
    this.rootView = rootView;
    this.gameLayoutTxt = gameLayoutTxt;
    this.gameTitleTxt = gameTitleTxt;
    this.monthSelector = monthSelector;
    this.selectedMonthTxt = selectedMonthTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflating separate from attaching; a parent, when given, only supplies
    // layout parameters for the new root. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_chart_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.gameLayoutTxt;
      TextView gameLayoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameLayoutTxt == null) {
        break missingId;
      }

      id = R.id.gameTitleTxt;
      TextView gameTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTxt == null) {
        break missingId;
      }

      id = R.id.monthSelector;
      LinearLayout monthSelector = ViewBindings.findChildViewById(rootView, id);
      if (monthSelector == null) {
        break missingId;
      }

      id = R.id.selectedMonthTxt;
      TextView selectedMonthTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthTxt == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other view class throws
      // ClassCastException instead of the missing-view error.
      return new LayoutChartHeaderBinding((LinearLayout) rootView, gameLayoutTxt, gameTitleTxt,
          monthSelector, selectedMonthTxt);
    }
    // getResourceName turns the int id into its package-qualified name, so a missing
    // selectedMonthTxt gives a message ending in id/selectedMonthTxt rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
