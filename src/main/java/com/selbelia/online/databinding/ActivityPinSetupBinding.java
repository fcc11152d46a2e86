/*
 * Binds the activity_pin_setup layout to typed fields: two text views, two images, a submit button
 * and a Pinview. Both inflate overloads inflate the layout and hand the root to bind. bind checks
 * the six children in a fixed order, then builds the binding or throws an exception naming the
 * first id it could not find. Every field of an instance is final and non-null, because the
 * private constructor runs only after all six lookups succeed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.selbelia.online.R;

public final class ActivityPinSetupBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView appNameTv;

@NonNull
public final ImageView badgesImg;

@NonNull
public final AppCompatButton btnSubmitPin;

@NonNull
public final TextView loginTitleTv;

@NonNull
public final ImageView logo;

/**
 * Pinview from the goodiebag library, found through the pin_view id.
 */
@NonNull
public final Pinview pinView;

/**
 * Reachable only from bind, so each argument has already been checked for null.
 */
private ActivityPinSetupBinding(@NonNull RelativeLayout rootView, @NonNull TextView appNameTv,
        @NonNull ImageView badgesImg, @NonNull AppCompatButton btnSubmitPin,
        @NonNull TextView loginTitleTv, @NonNull ImageView logo, @NonNull Pinview pinView) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.badgesImg = badgesImg;
    this.btnSubmitPin = btnSubmitPin;
    this.loginTitleTv = loginTitleTv;
    this.logo = logo;
    this.pinView = pinView;
}

/**
 * Returns the RelativeLayout that bind received.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Passes a null parent, so the root is left detached and its layout_ attributes are not resolved
 * against a parent.
 */
@NonNull
public static ActivityPinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPinSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent only shapes the layout params, and
    // attaching is done by the check below.
    View root = inflater.inflate(R.layout.activity_pin_setup, parent, false);
    if (attachToParent) {
        // A true flag with a null parent fails at this call.
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Each lookup sets id before searching, so when a break leaves the block, id names the failed
 * lookup. For example, if btn_submit_pin is absent, appNameTv and badgesImg resolve, the third
 * check breaks, and the exception names btn_submit_pin.
 */
@NonNull
public static ActivityPinSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.badgesImg;
      ImageView badgesImg = ViewBindings.findChildViewById(rootView, id);
      if (badgesImg == null) {
        break missingId;
      }

      id = R.id.btn_submit_pin;
      AppCompatButton btnSubmitPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPin == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pin_view;
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityPinSetupBinding((RelativeLayout) rootView, appNameTv, badgesImg,
          btnSubmitPin, loginTitleTv, logo, pinView);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
