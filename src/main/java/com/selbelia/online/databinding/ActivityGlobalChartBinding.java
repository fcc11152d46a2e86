/*
 * Binds the activity_global_chart layout, which has a LinearLayout root, to its month and year
 * Spinners, a TableLayout inside a HorizontalScrollView, and several buttons and texts. inflate
 * creates the tree and passes its root to bind. bind resolves the nine ids in the order the fields
 * are declared, returns a filled binding, or throws naming the first missing id. The binding only
 * stores references; it does not fill the spinners or the table.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.online.R;

public final class ActivityGlobalChartBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot; the child fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBut;

  @NonNull
  public final TextView chartBannerTxt;

  /**
   * TableLayout resolved from R.id.globalTable. The binding only exposes the table, so its
   * contents depend entirely on the code that uses this field.
   */
  @NonNull
  public final TableLayout globalTable;

  /**
   * Both spinners are bound with no adapter or selection set here. Their contents depend entirely
   * on the caller.
   */
  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private constructor that only stores its arguments. It is reached only from bind, after every
   * argument has been null-checked.
   */
  private ActivityGlobalChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBut,
      @NonNull TextView chartBannerTxt, @NonNull TableLayout globalTable,
      @NonNull Spinner monthSpinner, @NonNull TextView noDataTxt,
      @NonNull RelativeLayout progressbar2, @NonNull HorizontalScrollView scrollContainer,
      @NonNull ImageView searchBtn, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.backBut = backBut;
    this.chartBannerTxt = chartBannerTxt;
    this.globalTable = globalTable;
    this.monthSpinner = monthSpinner;
    this.noDataTxt = noDataTxt;
    this.progressbar2 = progressbar2;
    this.scrollContainer = scrollContainer;
    this.searchBtn = searchBtn;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent for layout params but never attaches during inflation. This keeps root as the
    // LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_global_chart, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalChartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, it identifies the missing view.
    int id;
    missingId: {
      // Ids here are camelCase, such as R.id.backBut, and each must exist under the root with a
      // type matching the variable it is assigned to.
      id = R.id.backBut;
      ImageView backBut = ViewBindings.findChildViewById(rootView, id);
      if (backBut == null) {
        break missingId;
      }

      id = R.id.chartBannerTxt;
      TextView chartBannerTxt = ViewBindings.findChildViewById(rootView, id);
      if (chartBannerTxt == null) {
        break missingId;
      }

      id = R.id.globalTable;
      TableLayout globalTable = ViewBindings.findChildViewById(rootView, id);
      if (globalTable == null) {
        break missingId;
      }

      id = R.id.monthSpinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      // Resolved as a HorizontalScrollView; globalTable is resolved separately by its own id, not
      // through this container.
      id = R.id.scrollContainer;
      HorizontalScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityGlobalChartBinding((LinearLayout) rootView, backBut, chartBannerTxt,
          globalTable, monthSpinner, noDataTxt, progressbar2, scrollContainer, searchBtn,
          yearSpinner);
    }
    // For example, if both noDataTxt and searchBtn are absent, id is R.id.noDataTxt, because it is
    // checked first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
