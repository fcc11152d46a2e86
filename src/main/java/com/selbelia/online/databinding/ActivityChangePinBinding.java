/*
 * View binding for the change-PIN layout. inflate creates the layout and passes it to bind, which
 * looks up each child by id, fails at once if any is missing, and keeps the views in final fields.
 * Callers either inflate a fresh layout or call bind on a view that already holds it, and getRoot
 * gives the view to set as content. The constructor is private and only bind calls it, so every
 * field is non-null once construction succeeds.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.selbelia.online.R;

/**
 * Binds the five views of R.layout.activity_change_pin, rooted at a LinearLayout.
 */
public final class ActivityChangePinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitChangePin;

  @NonNull
  public final ImageView imgEyeNew;

  @NonNull
  public final ImageView imgEyeOld;

  @NonNull
  public final Pinview pinViewNew;

  @NonNull
  public final Pinview pinViewOld;

  private ActivityChangePinBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmitChangePin, @NonNull ImageView imgEyeNew,
      @NonNull ImageView imgEyeOld, @NonNull Pinview pinViewNew, @NonNull Pinview pinViewOld) {
    this.rootView = rootView;
    this.btnSubmitChangePin = btnSubmitChangePin;
    this.imgEyeNew = imgEyeNew;
    this.imgEyeOld = imgEyeOld;
    this.pinViewNew = pinViewNew;
    this.pinViewOld = pinViewOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Used for activity content: nothing is attached, and the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and then added by hand, so bind always gets the
    // layout's own root, never the parent; parent still supplies the layout params. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so when a view is missing, the break leaves id naming
    // exactly that view for the error message.
    missingId: {
      id = R.id.btn_submit_change_pin;
      AppCompatButton btnSubmitChangePin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChangePin == null) {
        break missingId;
      }

      id = R.id.img_eye_new;
      ImageView imgEyeNew = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeNew == null) {
        break missingId;
      }

      id = R.id.img_eye_old;
      ImageView imgEyeOld = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeOld == null) {
        break missingId;
      }

      id = R.id.pin_view_new;
      Pinview pinViewNew = ViewBindings.findChildViewById(rootView, id);
      if (pinViewNew == null) {
        break missingId;
      }

      id = R.id.pin_view_old;
      Pinview pinViewOld = ViewBindings.findChildViewById(rootView, id);
      if (pinViewOld == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout.
      return new ActivityChangePinBinding((LinearLayout) rootView, btnSubmitChangePin, imgEyeNew,
          imgEyeOld, pinViewNew, pinViewOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
