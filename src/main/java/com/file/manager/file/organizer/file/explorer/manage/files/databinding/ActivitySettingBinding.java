/*
 * Binds the activity_setting layout: a ConstraintLayout root holding one required
 * FragmentContainerView. inflate creates the views and calls bind, which looks up that single
 * child and builds the instance.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by AppResources.id.homeNavigationContainer; hosts fragments, so the screen's content
   * is supplied by whatever fragment is placed in it.
   */
  @NonNull
  public final FragmentContainerView homeNavigationContainer;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates detached, with no parent; the caller must attach getRoot().
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // With only one required child, a missing view throws directly instead of going through a
    // labeled block. The message uses the resource name of this ID.
    int id = AppResources.id.homeNavigationContainer;
    FragmentContainerView homeNavigationContainer = ViewBindings.findChildViewById(rootView, id);
    if (homeNavigationContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is reused as main. A root that is not a ConstraintLayout throws ClassCastException
    // here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySettingBinding((ConstraintLayout) rootView, homeNavigationContainer, main);
  }
}
