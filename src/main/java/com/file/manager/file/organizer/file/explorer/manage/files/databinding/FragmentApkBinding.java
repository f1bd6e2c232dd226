/*
 * Gives the APK screen typed access to its list and to an included no-item-found layout wrapped in
 * its own binding. inflate builds the layout detached, attaches it to parent only when asked, and
 * passes it to bind. bind requires both children, casts the root to ConstraintLayout, and throws a
 * NullPointerException naming the first id it could not find.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class FragmentApkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView apkRecyclerView;

  /**
   * A nested binding, not a view, built in bind from the view with id noItemFound.
   */
  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  private FragmentApkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView apkRecyclerView, @NonNull LayoutNoFileFoundBinding noItemFound) {
    this.rootView = rootView;
    this.apkRecyclerView = apkRecyclerView;
    this.noItemFound = noItemFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the next step.
    View root = inflater.inflate(AppResources.layout.fragment_apk, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.apkRecyclerView;
      RecyclerView apkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (apkRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      // The raw view is wrapped here, and this binding rather than the view goes to the
      // constructor.
      LayoutNoFileFoundBinding bindingNoItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentApkBinding((ConstraintLayout) rootView, apkRecyclerView,
          bindingNoItemFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
