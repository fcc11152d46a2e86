/*
 * Binds one chart-list card, with a MaterialCardView root, to its four named children: an image, a
 * RelativeLayout, a text view and a LinearLayout. Both inflate overloads end in bind. bind finds
 * the four by id in order and creates the binding only if all are there, otherwise throwing with
 * the missing id's resource name. The binding only holds final references and does not set text,
 * listeners or images.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selbelia.online.R;

public final class SingleItemChartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chartIconLarge;

  /**
   * Looked up as a child by id; it is a different view from rootView, which is the card.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView singleGamenameTxt;

  @NonNull
  public final LinearLayout viewBtnContainer;

  private SingleItemChartBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chartIconLarge, @NonNull RelativeLayout parentLayout,
      @NonNull TextView singleGamenameTxt, @NonNull LinearLayout viewBtnContainer) {
    this.rootView = rootView;
    this.chartIconLarge = chartIconLarge;
    this.parentLayout = parentLayout;
    this.singleGamenameTxt = singleGamenameTxt;
    this.viewBtnContainer = viewBtnContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleItemChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, as addView is called on it; a false one uses
   * parent only for layout params.
   */
  @NonNull
  public static SingleItemChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_item_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view, so a layout missing two of these ids reports only the
   * earlier one in field order.
   */
  @NonNull
  public static SingleItemChartBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.chart_icon_large;
      ImageView chartIconLarge = ViewBindings.findChildViewById(rootView, id);
      if (chartIconLarge == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.single_gamenameTxt;
      TextView singleGamenameTxt = ViewBindings.findChildViewById(rootView, id);
      if (singleGamenameTxt == null) {
        break missingId;
      }

      id = R.id.view_btn_container;
      LinearLayout viewBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnContainer == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView for this cast to succeed.
      return new SingleItemChartBinding((MaterialCardView) rootView, chartIconLarge, parentLayout,
          singleGamenameTxt, viewBtnContainer);
    }
    // For example, without view_btn_container the message ends in
    // com.selbelia.online:id/view_btn_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
