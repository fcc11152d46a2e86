/*
 * Gives typed access to the root RelativeLayout and sixteen child views of the
 * activity_manual_payment layout, including image views, text views, a ScrollView, a ProgressBar
 * and two LinearLayouts. inflate turns the layout into a view tree and bind collects the views
 * from it. bind checks them in a fixed order and builds the holder only when all sixteen are
 * present. Otherwise it throws, naming the first absent id.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.online.R;

public final class ActivityManualPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every other field holds a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView copyUpiButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView receiptPreview;

  @NonNull
  public final ProgressBar submitLoader;

  @NonNull
  public final LinearLayout submitPaymentButton;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView upiIdText;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final LinearLayout uploadReceiptButton;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final ImageView userbackbut;

  /**
   * Private, so only bind can create an instance, after its null checks. The argument order must
   * match the call at the end of bind.
   */
  private ActivityManualPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView copyUpiButton, @NonNull TextView errorMessage,
      @NonNull RelativeLayout header, @NonNull ScrollView mainScroll,
      @NonNull TextView paymentAmount, @NonNull RelativeLayout progressbar2,
      @NonNull ImageView qrCodeImage, @NonNull ImageView receiptPreview,
      @NonNull ProgressBar submitLoader, @NonNull LinearLayout submitPaymentButton,
      @NonNull TextView submitText, @NonNull TextView upiIdText, @NonNull ImageView uploadIcon,
      @NonNull LinearLayout uploadReceiptButton, @NonNull TextView uploadText,
      @NonNull ImageView userbackbut) {
    this.rootView = rootView;
    this.copyUpiButton = copyUpiButton;
    this.errorMessage = errorMessage;
    this.header = header;
    this.mainScroll = mainScroll;
    this.paymentAmount = paymentAmount;
    this.progressbar2 = progressbar2;
    this.qrCodeImage = qrCodeImage;
    this.receiptPreview = receiptPreview;
    this.submitLoader = submitLoader;
    this.submitPaymentButton = submitPaymentButton;
    this.submitText = submitText;
    this.upiIdText = upiIdText;
    this.uploadIcon = uploadIcon;
    this.uploadReceiptButton = uploadReceiptButton;
    this.uploadText = uploadText;
    this.userbackbut = userbackbut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the layout's own root, which bind
    // needs. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_manual_payment, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before calling findChildViewById, so id names the lookup that ran
    // last. On a null result the break exits with it, skipping the remaining lookups and the
    // return.
    missingId: {
      id = R.id.copy_upi_button;
      // Only descendants of rootView are searched. The result is cast to ImageView on assignment,
      // so a view of another class at this id throws ClassCastException.
      ImageView copyUpiButton = ViewBindings.findChildViewById(rootView, id);
      if (copyUpiButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      // The id progressbar2 is bound as a RelativeLayout, while submit_loader below is the
      // ProgressBar.
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.receipt_preview;
      ImageView receiptPreview = ViewBindings.findChildViewById(rootView, id);
      if (receiptPreview == null) {
        break missingId;
      }

      id = R.id.submit_loader;
      ProgressBar submitLoader = ViewBindings.findChildViewById(rootView, id);
      if (submitLoader == null) {
        break missingId;
      }

      id = R.id.submit_payment_button;
      LinearLayout submitPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPaymentButton == null) {
        break missingId;
      }

      id = R.id.submit_text;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.upi_id_text;
      TextView upiIdText = ViewBindings.findChildViewById(rootView, id);
      if (upiIdText == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.upload_receipt_button;
      LinearLayout uploadReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadReceiptButton == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.userbackbut;
      ImageView userbackbut = ViewBindings.findChildViewById(rootView, id);
      if (userbackbut == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a RelativeLayout.
      return new ActivityManualPaymentBinding((RelativeLayout) rootView, copyUpiButton, errorMessage,
          header, mainScroll, paymentAmount, progressbar2, qrCodeImage, receiptPreview, submitLoader,
          submitPaymentButton, submitText, upiIdText, uploadIcon, uploadReceiptButton, uploadText,
          userbackbut);
    }
    // Example: with copy_upi_button present but error_message absent, the second lookup breaks
    // with id equal to R.id.error_message. The message then reads Missing required view with ID:
    // followed by a name of the form package:id/error_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a layout that
    // lacks any of these sixteen views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
