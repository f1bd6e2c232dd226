/*
 * Binds the FTP connection screen, whose one required child is a FragmentContainerView that hosts
 * fragments, with the root exposed as main. Both inflate methods end in bind, which requires that
 * container and throws naming its id if it is absent.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class ActivityFtpConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bind looks up, so its id is the only one that can appear in the missing-view
   * message.
   */
  @NonNull
  public final FragmentContainerView homeNavigationContainer;

  @NonNull
  public final ConstraintLayout main;

  private ActivityFtpConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeNavigationContainer, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.homeNavigationContainer = homeNavigationContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFtpConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFtpConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; parent, if any, only supplies layout params and
    // must be non-null when attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(AppResources.layout.activity_ftp_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFtpConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.homeNavigationContainer;
      FragmentContainerView homeNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationContainer == null) {
        break missingId;
      }

      // The root itself fills main, so a root of another type throws ClassCastException here,
      // after the container was found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityFtpConnectionBinding((ConstraintLayout) rootView, homeNavigationContainer,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
