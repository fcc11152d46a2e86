/*
 * Holds typed references to ten views of the activity_forgot_password layout under a
 * RelativeLayout root: two ShowHidePasswordEditText fields, an AppCompatEditText, an
 * AppCompatButton and assorted text, image and layout views. inflate builds the layout and hands
 * the root to bind. bind resolves the views by ID one after another and either returns a complete
 * instance or stops at the first missing ID and throws NullPointerException with its resource
 * name. Nothing else is stored, so the binding reflects only the hierarchy it was given.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.online.R;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two password fields use ShowHidePasswordEditText; their capitalised names match the IDs
   * R.id.ForgotConfirmPassword and R.id.ForgotNewPassword exactly.
   */
  @NonNull
  public final ShowHidePasswordEditText ForgotConfirmPassword;

  @NonNull
  public final ShowHidePasswordEditText ForgotNewPassword;

  /**
   * AppCompatEditText rather than the password class; bind casts whatever view has this ID to that
   * type.
   */
  @NonNull
  public final AppCompatEditText ForgotPhone;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final ImageView badgesImg;

  @NonNull
  public final AppCompatButton forgotPasswordBT;

  @NonNull
  public final TextView loginTitleTv;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final LinearLayout whatsappnew;

  /**
   * Private constructor; callers go through bind, so every field is checked non-null first.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ShowHidePasswordEditText ForgotConfirmPassword,
      @NonNull ShowHidePasswordEditText ForgotNewPassword,
      @NonNull AppCompatEditText ForgotPhone, @NonNull TextView appNameTv,
      @NonNull ImageView badgesImg, @NonNull AppCompatButton forgotPasswordBT,
      @NonNull TextView loginTitleTv, @NonNull ImageView logo,
      @NonNull RelativeLayout progressbar2, @NonNull LinearLayout whatsappnew) {
    this.rootView = rootView;
    this.ForgotConfirmPassword = ForgotConfirmPassword;
    this.ForgotNewPassword = ForgotNewPassword;
    this.ForgotPhone = ForgotPhone;
    this.appNameTv = appNameTv;
    this.badgesImg = badgesImg;
    this.forgotPasswordBT = forgotPasswordBT;
    this.loginTitleTv = loginTitleTv;
    this.logo = logo;
    this.progressbar2 = progressbar2;
    this.whatsappnew = whatsappnew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the root itself for bind; a true attachToParent then adds it to parent,
    // which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is preceded by assigning id, so breaking out leaves id on the first missing view
    // in field order.
    missingId: {
      id = R.id.ForgotConfirmPassword;
      // The generic return is cast at this assignment, so a view with this ID but of another class
      // throws ClassCastException instead of reaching the null check.
      ShowHidePasswordEditText ForgotConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ForgotConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ForgotNewPassword;
      ShowHidePasswordEditText ForgotNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (ForgotNewPassword == null) {
        break missingId;
      }

      id = R.id.ForgotPhone;
      AppCompatEditText ForgotPhone = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPhone == null) {
        break missingId;
      }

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

      id = R.id.forgotPasswordBT;
      AppCompatButton forgotPasswordBT = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBT == null) {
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

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.whatsappnew;
      LinearLayout whatsappnew = ViewBindings.findChildViewById(rootView, id);
      if (whatsappnew == null) {
        break missingId;
      }

      // Runs only after all ten views are found; the cast assumes the layout's root element is a
      // RelativeLayout.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, ForgotConfirmPassword,
          ForgotNewPassword, ForgotPhone, appNameTv, badgesImg, forgotPasswordBT, loginTitleTv, logo,
          progressbar2, whatsappnew);
    }
    // If whatsappnew were the only missing view, the nine earlier lookups would pass and the
    // message would name the resource for R.id.whatsappnew, such as
    // com.selbelia.online:id/whatsappnew.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
