/*
 * Binds the activity_home layout, whose root is a DrawerLayout holding a navigation view and an
 * included content_home layout. bind resolves content_home and wraps it in its own
 * ContentHomeLayoutBinding, reuses the root itself as the drawer, then resolves nav_view. Either a
 * missing id or a failure inside the nested bind stops construction.
 */
package com.selbelia.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.selbelia.online.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A nested binding for the included content view, giving access to that layout's views through a
   * second binding object.
   */
  @NonNull
  public final ContentHomeLayoutBinding contentHome;

  /**
   * The same object as rootView, stored under a second name, because the drawer is the layout root
   * itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull ContentHomeLayoutBinding contentHome, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.contentHome = contentHome;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards if asked, so root stays the DrawerLayout.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_home;
      // Looked up as a plain View, because only the included layout's root is needed here before
      // it is handed to the nested bind.
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      // Runs before nav_view is checked, so any exception thrown by the nested bind surfaces ahead
      // of a missing nav_view.
      ContentHomeLayoutBinding binding_contentHome = ContentHomeLayoutBinding.bind(contentHome);

      // No lookup is needed here; the cast itself requires the root to be a DrawerLayout, or it
      // throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_contentHome, drawerLayout,
          navView);
    }
    // Reached only for content_home or nav_view. The name reported is whichever of the two failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
