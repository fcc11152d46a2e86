/*
 * Gives typed access to the views of the activity_payment_process layout: three card views, a
 * button, a konfetti view, images and text views. The inflate overloads create the layout and
 * delegate to bind. bind resolves twelve child views in a fixed order and then either constructs
 * the binding or throws an exception naming the first id that was not found. Instances hold only
 * non-null, final references, because the constructor is private and is reached only after every
 * lookup succeeds.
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

import com.google.android.material.card.MaterialCardView;
import com.selbelia.online.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class ActivityPaymentProcessBinding implements ViewBinding {
/**
 * Private root; callers reach it through getRoot.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final MaterialCardView btnGpay;

@NonNull
public final MaterialCardView btnPaytm;

@NonNull
public final MaterialCardView btnPhonepe;

@NonNull
public final TextView btnSaveQr;

@NonNull
public final AppCompatButton btnUniversal;

@NonNull
public final RelativeLayout header;

@NonNull
public final ImageView ivBack;

@NonNull
public final ImageView ivQrCode;

/**
 * View type from the konfetti library, bound like any other child; this class calls nothing on it.
 */
@NonNull
public final KonfettiView konfettiView;

@NonNull
public final TextView tvAmount;

@NonNull
public final TextView tvStatus;

@NonNull
public final TextView tvTimer;

/**
 * Only bind calls this, after confirming that each argument is non-null; the constructor just
 * stores them.
 */
private ActivityPaymentProcessBinding(@NonNull RelativeLayout rootView,
        @NonNull MaterialCardView btnGpay, @NonNull MaterialCardView btnPaytm,
        @NonNull MaterialCardView btnPhonepe, @NonNull TextView btnSaveQr,
        @NonNull AppCompatButton btnUniversal, @NonNull RelativeLayout header,
        @NonNull ImageView ivBack, @NonNull ImageView ivQrCode,
        @NonNull KonfettiView konfettiView, @NonNull TextView tvAmount, @NonNull TextView tvStatus,
        @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnGpay = btnGpay;
    this.btnPaytm = btnPaytm;
    this.btnPhonepe = btnPhonepe;
    this.btnSaveQr = btnSaveQr;
    this.btnUniversal = btnUniversal;
    this.header = header;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.konfettiView = konfettiView;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
}

/**
 * Returns the RelativeLayout given to bind, narrowed from View so callers need no cast.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

/**
 * Delegates with a null parent and no attaching, so the root's layout_ attributes have no parent
 * to be resolved against.
 */
@NonNull
public static ActivityPaymentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPaymentProcessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller wants attaching; the parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.activity_payment_process, parent, false);
    // Attaching happens here instead, so bind always receives the inflated root itself; a true
    // flag with a null parent fails on this call.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * The labeled block lets each failed lookup jump straight to the shared error path with id still
 * set. For example, if btnSaveQr is missing, the three card lookups succeed, the break leaves id
 * as R.id.btnSaveQr, and the exception names that id.
 */
@NonNull
public static ActivityPaymentProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGpay;
      MaterialCardView btnGpay = ViewBindings.findChildViewById(rootView, id);
      if (btnGpay == null) {
        break missingId;
      }

      id = R.id.btnPaytm;
      MaterialCardView btnPaytm = ViewBindings.findChildViewById(rootView, id);
      if (btnPaytm == null) {
        break missingId;
      }

      id = R.id.btnPhonepe;
      MaterialCardView btnPhonepe = ViewBindings.findChildViewById(rootView, id);
      if (btnPhonepe == null) {
        break missingId;
      }

      id = R.id.btnSaveQr;
      TextView btnSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveQr == null) {
        break missingId;
      }

      id = R.id.btnUniversal;
      AppCompatButton btnUniversal = ViewBindings.findChildViewById(rootView, id);
      if (btnUniversal == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityPaymentProcessBinding((RelativeLayout) rootView, btnGpay, btnPaytm,
          btnPhonepe, btnSaveQr, btnUniversal, header, ivBack, ivQrCode, konfettiView, tvAmount,
          tvStatus, tvTimer);
    }
    // Converts the recorded id into its full resource name so the exception names the view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
