/*
 * Binds content_home_layout to twenty-two required child views beneath a root RelativeLayout. The
 * views mix platform, AndroidX, Material and third-party widgets, such as an image slider and a
 * marquee text view. inflate produces the tree and passes its root to bind. bind checks every id
 * in a fixed order and constructs the binding only once all twenty-two resolve; otherwise it
 * throws, naming the first absent id. The constructed object keeps no state beyond these
 * references, so the views are read through its fields and the tree through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.github.cm.marqueetextview.MarqueeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.selbelia.online.R;

/**
 * Every view field is public, final and set once. The root stays private and is exposed only
 * through getRoot, the ViewBinding accessor.
 */
public final class ContentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bidinactive;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView btnMenuCustom;

  @NonNull
  public final MaterialTextView firstName;

  @NonNull
  public final LinearLayout homeAddPoint;

  @NonNull
  public final ImageSlider homeImageSlider;

  @NonNull
  public final LinearLayout homeTelegram;

  @NonNull
  public final LinearLayout homeWhatsapp;

  @NonNull
  public final SwipeRefreshLayout homeswipeRefresh;

  @NonNull
  public final MaterialTextView lastName;

  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final AppBarLayout myappbar;

  @NonNull
  public final RecyclerView myhomerecyclerview;

  @NonNull
  public final ImageView notificationicon;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final LinearLayout refreshBtn;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * If the view under R.id.toolbar is not a MaterialToolbar, the assignment in bind fails with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This one is a plain TextView while firstName and lastName are MaterialTextView, so only the
   * methods of each declared type are available on each field.
   */
  @NonNull
  public final TextView userpointtxttop;

  @NonNull
  public final LinearLayout walletLinear;

  @NonNull
  public final LinearLayout withdrawPoint;

  /**
   * Receives the root and each view in the same order as the fields. Many adjacent arguments share
   * a type, such as the eight LinearLayouts, so a swapped pair would compile without error. The
   * call in bind must therefore list them in exactly this order.
   */
  private ContentHomeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bidinactive, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ImageView btnMenuCustom, @NonNull MaterialTextView firstName,
      @NonNull LinearLayout homeAddPoint, @NonNull ImageSlider homeImageSlider,
      @NonNull LinearLayout homeTelegram, @NonNull LinearLayout homeWhatsapp,
      @NonNull SwipeRefreshLayout homeswipeRefresh, @NonNull MaterialTextView lastName,
      @NonNull LinearLayout linearmain, @NonNull MarqueeTextView marqueeText,
      @NonNull AppBarLayout myappbar, @NonNull RecyclerView myhomerecyclerview,
      @NonNull ImageView notificationicon, @NonNull RelativeLayout progressbar2,
      @NonNull LinearLayout refreshBtn, @NonNull LinearLayout titleContainer,
      @NonNull MaterialToolbar toolbar, @NonNull TextView userpointtxttop,
      @NonNull LinearLayout walletLinear, @NonNull LinearLayout withdrawPoint) {
    this.rootView = rootView;
    this.bidinactive = bidinactive;
    this.bottomNavigation = bottomNavigation;
    this.btnMenuCustom = btnMenuCustom;
    this.firstName = firstName;
    this.homeAddPoint = homeAddPoint;
    this.homeImageSlider = homeImageSlider;
    this.homeTelegram = homeTelegram;
    this.homeWhatsapp = homeWhatsapp;
    this.homeswipeRefresh = homeswipeRefresh;
    this.lastName = lastName;
    this.linearmain = linearmain;
    this.marqueeText = marqueeText;
    this.myappbar = myappbar;
    this.myhomerecyclerview = myhomerecyclerview;
    this.notificationicon = notificationicon;
    this.progressbar2 = progressbar2;
    this.refreshBtn = refreshBtn;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.userpointtxttop = userpointtxttop;
    this.walletLinear = walletLinear;
    this.withdrawPoint = withdrawPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree; it is equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets inflate give the root layout params that suit it. false makes inflate return the
    // layout root itself, so bind below receives the RelativeLayout and not parent.
    View root = inflater.inflate(R.layout.content_home_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so true must be paired with
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The twenty-two lookups run top to bottom and stop at the first null. For instance, if only
      // the image slider is absent, the first five lookups succeed and id is
      // R.id.home_image_slider at the break. The sixteen later views are never searched, and the
      // message names that id.
      id = R.id.bidinactive;
      RelativeLayout bidinactive = ViewBindings.findChildViewById(rootView, id);
      if (bidinactive == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btn_menu_custom;
      ImageView btnMenuCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuCustom == null) {
        break missingId;
      }

      id = R.id.first_name;
      MaterialTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.home_add_point;
      LinearLayout homeAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (homeAddPoint == null) {
        break missingId;
      }

      id = R.id.home_image_slider;
      ImageSlider homeImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (homeImageSlider == null) {
        break missingId;
      }

      id = R.id.homeTelegram;
      LinearLayout homeTelegram = ViewBindings.findChildViewById(rootView, id);
      if (homeTelegram == null) {
        break missingId;
      }

      id = R.id.homeWhatsapp;
      LinearLayout homeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (homeWhatsapp == null) {
        break missingId;
      }

      // The id is homeswipe_refresh while the field is homeswipeRefresh; only the part after the
      // underscore gets a capital.
      id = R.id.homeswipe_refresh;
      SwipeRefreshLayout homeswipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeswipeRefresh == null) {
        break missingId;
      }

      id = R.id.last_name;
      MaterialTextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.myappbar;
      AppBarLayout myappbar = ViewBindings.findChildViewById(rootView, id);
      if (myappbar == null) {
        break missingId;
      }

      id = R.id.myhomerecyclerview;
      RecyclerView myhomerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myhomerecyclerview == null) {
        break missingId;
      }

      id = R.id.notificationicon;
      ImageView notificationicon = ViewBindings.findChildViewById(rootView, id);
      if (notificationicon == null) {
        break missingId;
      }

      // Typed as RelativeLayout, so callers get container methods on this field, not progress-bar
      // ones.
      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      LinearLayout refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userpointtxttop;
      TextView userpointtxttop = ViewBindings.findChildViewById(rootView, id);
      if (userpointtxttop == null) {
        break missingId;
      }

      id = R.id.walletLinear;
      LinearLayout walletLinear = ViewBindings.findChildViewById(rootView, id);
      if (walletLinear == null) {
        break missingId;
      }

      id = R.id.withdraw_point;
      LinearLayout withdrawPoint = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPoint == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Argument order must match the
      // constructor's parameter list exactly, because many neighbouring arguments share a type.
      return new ContentHomeLayoutBinding((RelativeLayout) rootView, bidinactive, bottomNavigation,
          btnMenuCustom, firstName, homeAddPoint, homeImageSlider, homeTelegram, homeWhatsapp,
          homeswipeRefresh, lastName, linearmain, marqueeText, myappbar, myhomerecyclerview,
          notificationicon, progressbar2, refreshBtn, titleContainer, toolbar, userpointtxttop,
          walletLinear, withdrawPoint);
    }
    // Only a break reaches this point, so id holds the first failed lookup, and getResourceName
    // turns it into a readable name such as com.selbelia.online:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the block is left only by a break, at most one view is ever reported, even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
