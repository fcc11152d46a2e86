/*
 * Binds the notification view tree, whose root is a MaterialCardView, to a nested MaterialCardView
 * and three TextViews. The inflate overloads create the tree and pass it to bind. bind fetches
 * children in the order bellContainer, date, message, title and builds the instance only if all
 * four exist; otherwise it throws, naming the first missing id.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selbelia.online.R;

@SuppressWarnings("checkstyle:LineLength")
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Separate from rootView even though both are MaterialCardViews; bind finds it by the id
   * bellContainer.
   */
  @NonNull
  public final MaterialCardView bellContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private NotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView bellContainer, @NonNull TextView date, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bellContainer = bellContainer;
    this.date = date;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, so when attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bellContainer;
      MaterialCardView bellContainer = ViewBindings.findChildViewById(rootView, id);
      if (bellContainer == null) {
        break missingId;
      }

      // If date is missing, bellContainer has already been found, id is R.id.date at the break,
      // and message and title are never looked up.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new NotificationBinding((MaterialCardView) rootView, bellContainer, date, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
