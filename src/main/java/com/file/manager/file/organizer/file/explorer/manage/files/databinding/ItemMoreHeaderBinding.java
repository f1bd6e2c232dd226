/*
 * Wraps the item_more_header layout, whose root is a single MaterialTextView, in a ViewBinding;
 * there are no child fields, so the root is the only view exposed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMoreHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemMoreHeaderBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated text view unattached unless attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(AppResources.layout.item_more_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreHeaderBinding bind(@NonNull View rootView) {
    // A null input throws with the message rootView rather than failing in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any root that is not a MaterialTextView.
    return new ItemMoreHeaderBinding((MaterialTextView) rootView);
  }
}
