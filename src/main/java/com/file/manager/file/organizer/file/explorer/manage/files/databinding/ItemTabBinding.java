/*
 * Binds the item_tab layout, whose root is itself a MaterialTextView. The binding holds that
 * single view as both the root and txtTab, with no child lookups.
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

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView txtTab;

  private ItemTabBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView txtTab) {
    this.rootView = rootView;
    this.txtTab = txtTab;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation so that root is the MaterialTextView, not the parent; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is what turns a null root into an immediate error naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtTab is the root itself; a root of another type throws ClassCastException here.
    MaterialTextView txtTab = (MaterialTextView) rootView;

    return new ItemTabBinding((MaterialTextView) rootView, txtTab);
  }
}
