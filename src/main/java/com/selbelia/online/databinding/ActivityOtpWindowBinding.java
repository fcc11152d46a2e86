/*
 * Gives typed access to the views of the activity_otp_window layout, so callers use fields instead
 * of repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up thirteen child views by id and either hands them all to the private constructor or
 * throws an exception naming the first id it could not find. Because bind is the only route to the
 * constructor and runs every lookup first, every public field of an instance is non-null and never
 * changes afterwards.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.selbelia.online.R;

public final class ActivityOtpWindowBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final AppCompatButton OtpGo;

@NonNull
public final AppCompatTextView OtpNumber;

@NonNull
public final TextView OtpTimer;

@NonNull
public final LinearLayout bottomLayer;

@NonNull
public final ImageView imageLogo;

@NonNull
public final TextView otpNo;

@NonNull
public final Pinview pinview;

@NonNull
public final RelativeLayout progressbar2;

@NonNull
public final AppCompatTextView resendOTP;

@NonNull
public final TextView resendOTPTV;

@NonNull
public final RelativeLayout topLayer;

@NonNull
public final AppCompatTextView topText;

@NonNull
public final TextView withdrawMethodText;

/**
 * Private, so bind is the only way to create an instance; it only stores the references bind has
 * already checked for null.
 */
private ActivityOtpWindowBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton OtpGo,
        @NonNull AppCompatTextView OtpNumber, @NonNull TextView OtpTimer,
        @NonNull LinearLayout bottomLayer, @NonNull ImageView imageLogo, @NonNull TextView otpNo,
        @NonNull Pinview pinview, @NonNull RelativeLayout progressbar2,
        @NonNull AppCompatTextView resendOTP, @NonNull TextView resendOTPTV,
        @NonNull RelativeLayout topLayer, @NonNull AppCompatTextView topText,
        @NonNull TextView withdrawMethodText) {
    this.rootView = rootView;
    this.OtpGo = OtpGo;
    this.OtpNumber = OtpNumber;
    this.OtpTimer = OtpTimer;
    this.bottomLayer = bottomLayer;
    this.imageLogo = imageLogo;
    this.otpNo = otpNo;
    this.pinview = pinview;
    this.progressbar2 = progressbar2;
    this.resendOTP = resendOTP;
    this.resendOTPTV = resendOTPTV;
    this.topLayer = topLayer;
    this.topText = topText;
    this.withdrawMethodText = withdrawMethodText;
}

/**
 * Returns the same RelativeLayout that bind received, so the whole layout can be shown or added to
 * another hierarchy.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a parent,
 * and the root stays detached.
 */
@NonNull
public static ActivityOtpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityOtpWindowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_otp_window, parent, false);
    // Attaching is a separate step, and it needs a non-null parent because addView is called on it
    // directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Runs the lookups in a fixed order inside the labeled block. The first null breaks out past the
 * return, so the code after the block runs only when a view is missing. For example, if OtpTimer
 * is absent, Otp_Go and OtpNumber resolve, id still holds R.id.OtpTimer at the break, and the
 * message ends with a name such as com.selbelia.online:id/OtpTimer.
 */
@NonNull
public static ActivityOtpWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Otp_Go;
      AppCompatButton OtpGo = ViewBindings.findChildViewById(rootView, id);
      if (OtpGo == null) {
        break missingId;
      }

      id = R.id.OtpNumber;
      AppCompatTextView OtpNumber = ViewBindings.findChildViewById(rootView, id);
      if (OtpNumber == null) {
        break missingId;
      }

      id = R.id.OtpTimer;
      TextView OtpTimer = ViewBindings.findChildViewById(rootView, id);
      if (OtpTimer == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      LinearLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.otpNo;
      TextView otpNo = ViewBindings.findChildViewById(rootView, id);
      if (otpNo == null) {
        break missingId;
      }

      id = R.id.pinview;
      Pinview pinview = ViewBindings.findChildViewById(rootView, id);
      if (pinview == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.resendOTP;
      AppCompatTextView resendOTP = ViewBindings.findChildViewById(rootView, id);
      if (resendOTP == null) {
        break missingId;
      }

      id = R.id.resendOTPTV;
      TextView resendOTPTV = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPTV == null) {
        break missingId;
      }

      id = R.id.top_layer;
      RelativeLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.top_text;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.withdrawMethodText;
      TextView withdrawMethodText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMethodText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new ActivityOtpWindowBinding((RelativeLayout) rootView, OtpGo, OtpNumber, OtpTimer,
          bottomLayer, imageLogo, otpNo, pinview, progressbar2, resendOTP, resendOTPTV, topLayer,
          topText, withdrawMethodText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
