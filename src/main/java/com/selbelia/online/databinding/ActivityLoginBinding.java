/*
 * Gives typed access to the root RelativeLayout and nineteen child views of the activity_login
 * layout, among them an AppCompatEditText, a ShowHidePasswordEditText and an AppCompatButton.
 * inflate builds the tree from the layout and passes its root to bind, while bind alone wraps a
 * tree built elsewhere. bind resolves every id in declaration order before constructing the
 * holder, so an instance never has a null view field. Any absent id aborts with an exception
 * instead.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final ImageView badgesImg;

  @NonNull
  public final LinearLayout callLinear;

  @NonNull
  public final TextView callNumber;

  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final AppCompatButton loginLoginBT;

  @NonNull
  public final TextView loginSignUpTV;

  @NonNull
  public final TextView loginTitleTv;

  /**
   * Typed as ShowHidePasswordEditText from a third-party library, so the layout must use that
   * class at this id or bind fails.
   */
  @NonNull
  public final ShowHidePasswordEditText loginUserPassword;

  @NonNull
  public final AppCompatEditText loginUserPhone;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final LinearLayout telegramLinear;

  @NonNull
  public final TextView telegramNumber;

  @NonNull
  public final TextView whatsAppNumber;

  @NonNull
  public final TextView whatsAppText;

  @NonNull
  public final LinearLayout whatsLinear;

  @NonNull
  public final LinearLayout whatsappnew;

  /**
   * Private: bind is the only path that creates an instance, and it passes views already checked
   * for null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView appNameTv,
      @NonNull ImageView badgesImg, @NonNull LinearLayout callLinear,
      @NonNull TextView callNumber, @NonNull LinearLayout contactInfo,
      @NonNull TextView loginForgotPassword, @NonNull AppCompatButton loginLoginBT,
      @NonNull TextView loginSignUpTV, @NonNull TextView loginTitleTv,
      @NonNull ShowHidePasswordEditText loginUserPassword,
      @NonNull AppCompatEditText loginUserPhone, @NonNull ImageView logo,
      @NonNull RelativeLayout progressbar2, @NonNull LinearLayout telegramLinear,
      @NonNull TextView telegramNumber, @NonNull TextView whatsAppNumber,
      @NonNull TextView whatsAppText, @NonNull LinearLayout whatsLinear,
      @NonNull LinearLayout whatsappnew) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.badgesImg = badgesImg;
    this.callLinear = callLinear;
    this.callNumber = callNumber;
    this.contactInfo = contactInfo;
    this.loginForgotPassword = loginForgotPassword;
    this.loginLoginBT = loginLoginBT;
    this.loginSignUpTV = loginSignUpTV;
    this.loginTitleTv = loginTitleTv;
    this.loginUserPassword = loginUserPassword;
    this.loginUserPhone = loginUserPhone;
    this.logo = logo;
    this.progressbar2 = progressbar2;
    this.telegramLinear = telegramLinear;
    this.telegramNumber = telegramNumber;
    this.whatsAppNumber = whatsAppNumber;
    this.whatsAppText = whatsAppText;
    this.whatsLinear = whatsLinear;
    this.whatsappnew = whatsappnew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the XML root, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching manually keeps the returned value the layout root. parent must be non-null here,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup. When a lookup returns null, the break carries
    // that id out of the block and no later view is searched.
    missingId: {
      id = R.id.appNameTv;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast on assignment, so a view of another class at this id throws
      // ClassCastException.
      TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.badgesImg;
      ImageView badgesImg = ViewBindings.findChildViewById(rootView, id);
      if (badgesImg == null) {
        break missingId;
      }

      id = R.id.callLinear;
      LinearLayout callLinear = ViewBindings.findChildViewById(rootView, id);
      if (callLinear == null) {
        break missingId;
      }

      id = R.id.callNumber;
      TextView callNumber = ViewBindings.findChildViewById(rootView, id);
      if (callNumber == null) {
        break missingId;
      }

      id = R.id.contactInfo;
      LinearLayout contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.loginForgotPassword;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.loginLoginBT;
      AppCompatButton loginLoginBT = ViewBindings.findChildViewById(rootView, id);
      if (loginLoginBT == null) {
        break missingId;
      }

      id = R.id.loginSignUpTV;
      TextView loginSignUpTV = ViewBindings.findChildViewById(rootView, id);
      if (loginSignUpTV == null) {
        break missingId;
      }

      id = R.id.loginTitleTv;
      TextView loginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleTv == null) {
        break missingId;
      }

      id = R.id.loginUserPassword;
      ShowHidePasswordEditText loginUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPassword == null) {
        break missingId;
      }

      // The field name is the camel-cased form of the id login_user_phone, while most ids here
      // already match their fields.
      id = R.id.login_user_phone;
      AppCompatEditText loginUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginUserPhone == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      // Looked up as a RelativeLayout, so the view with this id must be a RelativeLayout or a
      // subclass of it.
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.telegramLinear;
      LinearLayout telegramLinear = ViewBindings.findChildViewById(rootView, id);
      if (telegramLinear == null) {
        break missingId;
      }

      id = R.id.telegramNumber;
      TextView telegramNumber = ViewBindings.findChildViewById(rootView, id);
      if (telegramNumber == null) {
        break missingId;
      }

      id = R.id.whatsAppNumber;
      TextView whatsAppNumber = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppNumber == null) {
        break missingId;
      }

      id = R.id.whatsAppText;
      TextView whatsAppText = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppText == null) {
        break missingId;
      }

      id = R.id.whatsLinear;
      LinearLayout whatsLinear = ViewBindings.findChildViewById(rootView, id);
      if (whatsLinear == null) {
        break missingId;
      }

      id = R.id.whatsappnew;
      LinearLayout whatsappnew = ViewBindings.findChildViewById(rootView, id);
      if (whatsappnew == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups succeed. The cast requires the inflated root to be
      // a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, appNameTv, badgesImg, callLinear,
          callNumber, contactInfo, loginForgotPassword, loginLoginBT, loginSignUpTV, loginTitleTv,
          loginUserPassword, loginUserPhone, logo, progressbar2, telegramLinear, telegramNumber,
          whatsAppNumber, whatsAppText, whatsLinear, whatsappnew);
    }
    // Example: if appNameTv through loginUserPassword are found but login_user_phone is not, id
    // holds R.id.login_user_phone. getResourceName turns it into a name like
    // com.selbelia.online:id/login_user_phone for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local can both be named missingId because Java keeps labels and variables
    // in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
