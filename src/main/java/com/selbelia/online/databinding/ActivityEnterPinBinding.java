/*
 * Holds typed references to nine views of the activity_enter_pin layout under a RelativeLayout
 * root, including a Pinview from an external library and an AppCompatButton. The inflate overloads
 * build the layout and delegate to bind. bind looks each view up by ID in field order and returns
 * an instance only when all nine are found; otherwise it throws naming the first missing ID.
 * Fields are final and public, so callers read views straight off the instance.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.selbelia.online.R;

public final class ActivityEnterPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name follows the ID R.id.Security_forgetpin, which keeps its leading
   * capital.
   */
  @NonNull
  public final LinearLayout SecurityForgetpin;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final TextView backToLoginTv;

  @NonNull
  public final ImageView badgesImg;

  @NonNull
  public final AppCompatButton btnVerifyPin;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as Pinview, so the layout element with ID pin_view must be that class or a subclass,
   * otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final Pinview pinView;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final TextView securityEnterpintext;

  private ActivityEnterPinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout SecurityForgetpin, @NonNull TextView appNameTv,
      @NonNull TextView backToLoginTv, @NonNull ImageView badgesImg,
      @NonNull AppCompatButton btnVerifyPin, @NonNull ImageView logo, @NonNull Pinview pinView,
      @NonNull RelativeLayout progressbar2, @NonNull TextView securityEnterpintext) {
    this.rootView = rootView;
    this.SecurityForgetpin = SecurityForgetpin;
    this.appNameTv = appNameTv;
    this.backToLoginTv = backToLoginTv;
    this.badgesImg = badgesImg;
    this.btnVerifyPin = btnVerifyPin;
    this.logo = logo;
    this.pinView = pinView;
    this.progressbar2 = progressbar2;
    this.securityEnterpintext = securityEnterpintext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attach is false; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPinBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; on a break it names the view that was not found, and the
    // lookups after it never run.
    missingId: {
      id = R.id.Security_forgetpin;
      LinearLayout SecurityForgetpin = ViewBindings.findChildViewById(rootView, id);
      if (SecurityForgetpin == null) {
        break missingId;
      }

      id = R.id.appNameTv;
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.backToLoginTv;
      TextView backToLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginTv == null) {
        break missingId;
      }

      id = R.id.badgesImg;
      ImageView badgesImg = ViewBindings.findChildViewById(rootView, id);
      if (badgesImg == null) {
        break missingId;
      }

      id = R.id.btn_verify_pin;
      AppCompatButton btnVerifyPin = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPin == null) {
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

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.security_enterpintext;
      TextView securityEnterpintext = ViewBindings.findChildViewById(rootView, id);
      if (securityEnterpintext == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires a RelativeLayout
      // root.
      return new ActivityEnterPinBinding((RelativeLayout) rootView, SecurityForgetpin, appNameTv,
          backToLoginTv, badgesImg, btnVerifyPin, logo, pinView, progressbar2, securityEnterpintext);
    }
    // For example, without btn_verify_pin in the layout, the message ends with the resource name
    // of R.id.btn_verify_pin, such as com.selbelia.online:id/btn_verify_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
