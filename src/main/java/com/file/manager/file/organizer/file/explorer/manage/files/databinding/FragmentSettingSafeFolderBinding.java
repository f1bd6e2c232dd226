/*
 * Binds the fragment_setting_safe_folder layout, which holds a toolbar, a changeLock
 * HomeComponentView and a fingerPrint HomeComponentSwitchView. Both inflate overloads pass the
 * inflated root to bind. bind finds the three children by id in that order and throws a
 * NullPointerException naming the first one it cannot find, so no partly filled instance is ever
 * returned.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentSwitchView;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentView;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSettingSafeFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeComponentView changeLock;

  @NonNull
  public final HomeComponentSwitchView fingerPrint;

  @NonNull
  public final MaterialToolbar settingSafeToolbar;

  /**
   * Only stores references; the null checks are done by bind, the sole caller.
   */
  private FragmentSettingSafeFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeComponentView changeLock, @NonNull HomeComponentSwitchView fingerPrint,
      @NonNull MaterialToolbar settingSafeToolbar) {
    this.rootView = rootView;
    this.changeLock = changeLock;
    this.fingerPrint = fingerPrint;
    this.settingSafeToolbar = settingSafeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSafeFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSafeFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_setting_safe_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSafeFolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup breaks out here with id still naming the view that was not found.
    missingId: {
      id = R.id.changeLock;
      HomeComponentView changeLock = ViewBindings.findChildViewById(rootView, id);
      if (changeLock == null) {
        break missingId;
      }

      id = R.id.fingerPrint;
      // Typed HomeComponentSwitchView, unlike changeLock; a view with this id but another class
      // causes ClassCastException at this assignment instead of the missing-id error.
      HomeComponentSwitchView fingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrint == null) {
        break missingId;
      }

      id = R.id.settingSafeToolbar;
      MaterialToolbar settingSafeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingSafeToolbar == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the layout's root to be a ConstraintLayout.
      return new FragmentSettingSafeFolderBinding((ConstraintLayout) rootView, changeLock,
          fingerPrint, settingSafeToolbar);
    }
    // id is the failed lookup's id, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
