/*
 * Binds the activity_payment_webview layout to typed fields for its back button, header, progress
 * bar and WebView. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves the four children in order and constructs the binding only when all of them exist;
 * otherwise it throws an exception naming the first missing id.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.online.R;

public final class ActivityPaymentWebviewBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView backButton;

@NonNull
public final RelativeLayout headerLayout;

@NonNull
public final ProgressBar paymentProgressBar;

@NonNull
public final WebView paymentWebview;

/**
 * Private, so bind is the sole caller; it stores the four children and the root.
 */
private ActivityPaymentWebviewBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView backButton, @NonNull RelativeLayout headerLayout,
        @NonNull ProgressBar paymentProgressBar, @NonNull WebView paymentWebview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.paymentProgressBar = paymentProgressBar;
    this.paymentWebview = paymentWebview;
}

/**
 * Returns the RelativeLayout that bind was given as its argument.
 */
@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the attachToParent flag is applied on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_payment_webview, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Lookups run in field order. For example, a layout lacking payment_progress_bar passes the first
 * two checks, then breaks with id set to R.id.payment_progress_bar, and the exception reports that
 * name.
 */
@NonNull
public static ActivityPaymentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.payment_progress_bar;
      ProgressBar paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBar == null) {
        break missingId;
      }

      id = R.id.payment_webview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityPaymentWebviewBinding((RelativeLayout) rootView, backButton,
          headerLayout, paymentProgressBar, paymentWebview);
    }
    // getResourceName gives the package:type/entry form of the id recorded by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
