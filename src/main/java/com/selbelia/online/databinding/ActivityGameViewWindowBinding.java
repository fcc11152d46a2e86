/*
 * Binds activity_game_view_window, a layout with a ScrollView root, to twenty named child views:
 * several RelativeLayout blocks, seven ImageViews, and an app bar with a toolbar. inflate produces
 * the tree and passes its root to bind. bind resolves every id in a fixed sequence, stops at the
 * first one that is missing, and raises an exception naming it. When all ids resolve, bind passes
 * the views to the private constructor in the same sequence, and the constructor stores them as
 * public final fields.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.selbelia.online.R;

public final class ActivityGameViewWindowBinding implements ViewBinding {
  /**
   * Held as a ScrollView, so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The RelativeLayout fields are resolved by their matching ids. The binding only holds them and
   * attaches no click handling.
   */
  @NonNull
  public final RelativeLayout doublepanagame;

  @NonNull
  public final RelativeLayout fullsangamgame;

  @NonNull
  public final RelativeLayout halfsangamgame;

  /**
   * ImageView fields bound from ids image01, image03 through image07, and image2. Each id is
   * looked up separately, so removing any one of them from the layout makes bind fail.
   */
  @NonNull
  public final ImageView image01;

  @NonNull
  public final ImageView image03;

  @NonNull
  public final ImageView image04;

  @NonNull
  public final ImageView image05;

  @NonNull
  public final ImageView image06;

  @NonNull
  public final ImageView image07;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final RelativeLayout jodidigitgame;

  @NonNull
  public final RelativeLayout layer1;

  @NonNull
  public final AppBarLayout myappbar;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final RelativeLayout singledigitgame;

  @NonNull
  public final RelativeLayout singlepanagame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout triplepanagame;

  @NonNull
  public final ImageView userbackbut;

  @NonNull
  public final TextView welcometxt;

  /**
   * Twenty-one parameters, many of the same type. Their order must match the new call in bind
   * argument for argument, or a view would be stored in the wrong field without any compile error.
   */
  private ActivityGameViewWindowBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout doublepanagame, @NonNull RelativeLayout fullsangamgame,
      @NonNull RelativeLayout halfsangamgame, @NonNull ImageView image01,
      @NonNull ImageView image03, @NonNull ImageView image04, @NonNull ImageView image05,
      @NonNull ImageView image06, @NonNull ImageView image07, @NonNull ImageView image2,
      @NonNull RelativeLayout jodidigitgame, @NonNull RelativeLayout layer1,
      @NonNull AppBarLayout myappbar, @NonNull RelativeLayout progressbar2,
      @NonNull RelativeLayout singledigitgame, @NonNull RelativeLayout singlepanagame,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout triplepanagame,
      @NonNull ImageView userbackbut, @NonNull TextView welcometxt) {
    this.rootView = rootView;
    this.doublepanagame = doublepanagame;
    this.fullsangamgame = fullsangamgame;
    this.halfsangamgame = halfsangamgame;
    this.image01 = image01;
    this.image03 = image03;
    this.image04 = image04;
    this.image05 = image05;
    this.image06 = image06;
    this.image07 = image07;
    this.image2 = image2;
    this.jodidigitgame = jodidigitgame;
    this.layer1 = layer1;
    this.myappbar = myappbar;
    this.progressbar2 = progressbar2;
    this.singledigitgame = singledigitgame;
    this.singlepanagame = singlepanagame;
    this.toolbar = toolbar;
    this.triplepanagame = triplepanagame;
    this.userbackbut = userbackbut;
    this.welcometxt = welcometxt;
  }

  /**
   * Returns the ScrollView held since construction, not a fresh lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameViewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameViewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches below if asked. This keeps root as the ScrollView
    // rather than the parent that attach-time inflation would return.
    View root = inflater.inflate(R.layout.activity_game_view_window, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameViewWindowBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, the error path knows which id failed.
    int id;
    // Any break jumps past the return to the throw at the end of the method. The block is left
    // normally only by returning a complete binding.
    missingId: {
      // Lookup order is fixed. For example, if image03 and toolbar are both missing, image03 is
      // checked earlier, so it is the one reported.
      id = R.id.doublepanagame;
      RelativeLayout doublepanagame = ViewBindings.findChildViewById(rootView, id);
      if (doublepanagame == null) {
        break missingId;
      }

      id = R.id.fullsangamgame;
      RelativeLayout fullsangamgame = ViewBindings.findChildViewById(rootView, id);
      if (fullsangamgame == null) {
        break missingId;
      }

      id = R.id.halfsangamgame;
      RelativeLayout halfsangamgame = ViewBindings.findChildViewById(rootView, id);
      if (halfsangamgame == null) {
        break missingId;
      }

      id = R.id.image01;
      ImageView image01 = ViewBindings.findChildViewById(rootView, id);
      if (image01 == null) {
        break missingId;
      }

      id = R.id.image03;
      ImageView image03 = ViewBindings.findChildViewById(rootView, id);
      if (image03 == null) {
        break missingId;
      }

      id = R.id.image04;
      ImageView image04 = ViewBindings.findChildViewById(rootView, id);
      if (image04 == null) {
        break missingId;
      }

      id = R.id.image05;
      ImageView image05 = ViewBindings.findChildViewById(rootView, id);
      if (image05 == null) {
        break missingId;
      }

      id = R.id.image06;
      ImageView image06 = ViewBindings.findChildViewById(rootView, id);
      if (image06 == null) {
        break missingId;
      }

      id = R.id.image07;
      ImageView image07 = ViewBindings.findChildViewById(rootView, id);
      if (image07 == null) {
        break missingId;
      }

      // image2 is checked after image07, so a layout missing both reports image07.
      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.jodidigitgame;
      RelativeLayout jodidigitgame = ViewBindings.findChildViewById(rootView, id);
      if (jodidigitgame == null) {
        break missingId;
      }

      id = R.id.layer1;
      RelativeLayout layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
        break missingId;
      }

      id = R.id.myappbar;
      AppBarLayout myappbar = ViewBindings.findChildViewById(rootView, id);
      if (myappbar == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.singledigitgame;
      RelativeLayout singledigitgame = ViewBindings.findChildViewById(rootView, id);
      if (singledigitgame == null) {
        break missingId;
      }

      id = R.id.singlepanagame;
      RelativeLayout singlepanagame = ViewBindings.findChildViewById(rootView, id);
      if (singlepanagame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.triplepanagame;
      RelativeLayout triplepanagame = ViewBindings.findChildViewById(rootView, id);
      if (triplepanagame == null) {
        break missingId;
      }

      id = R.id.userbackbut;
      ImageView userbackbut = ViewBindings.findChildViewById(rootView, id);
      if (userbackbut == null) {
        break missingId;
      }

      id = R.id.welcometxt;
      TextView welcometxt = ViewBindings.findChildViewById(rootView, id);
      if (welcometxt == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ScrollView.
      return new ActivityGameViewWindowBinding((ScrollView) rootView, doublepanagame,
          fullsangamgame, halfsangamgame, image01, image03, image04, image05, image06, image07,
          image2, jodidigitgame, layer1, myappbar, progressbar2, singledigitgame, singlepanagame,
          toolbar, triplepanagame, userbackbut, welcometxt);
    }
    // Converts the failing id into its resource name for the message, for example
    // package:id/triplepanagame when triplepanagame is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so a binding with null fields is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
