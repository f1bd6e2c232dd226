/*
 * Binds the create-lock layout, whose root holds a FragmentContainerView. inflate builds the tree
 * and passes the root to bind, which finds the container by id and returns the binding, or throws
 * a NullPointerException naming that id when it is absent.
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

public final class ActivityCreateLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeNavigationContainer;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityCreateLockBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityCreateLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root; attaching is left to addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_create_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view, reported below.
    int id;
    missingId: {
      id = AppResources.id.homeNavigationContainer;
      FragmentContainerView homeNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationContainer == null) {
        break missingId;
      }

      // Cast of the root; throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCreateLockBinding((ConstraintLayout) rootView, homeNavigationContainer,
          main);
    }
    // Reached only when the container lookup failed, so id is
    // AppResources.id.homeNavigationContainer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
