/*
 * Wraps the item_dropbox_folder layout and exposes its five required child views as typed final
 * fields under a ConstraintLayout root. Both inflate overloads inflate the layout and hand the
 * result to bind. bind finds each child in a set order, breaks out at the first one that is absent
 * and throws with its resource name, or else builds the binding.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are filled only from views that bind has confirmed exist, so none of them is ever null.
 */
public final class ItemDropboxFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final MaterialTextView txtCount;

  @NonNull
  public final MaterialTextView txtSize;

  @NonNull
  public final MaterialTextView txtTitle;

  private ItemDropboxFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgSelection,
      @NonNull MaterialTextView txtCount, @NonNull MaterialTextView txtSize,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelection = imgSelection;
    this.txtCount = txtCount;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropboxFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root receives no container layout parameters and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropboxFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false; the parent is used only to create matching
    // layout parameters, and attaching is handled below.
    View root = inflater.inflate(AppResources.layout.item_dropbox_folder, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropboxFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = AppResources.id.txtCount;
      MaterialTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = AppResources.id.txtSize;
      MaterialTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDropboxFolderBinding((ConstraintLayout) rootView, imgIcon, imgSelection,
          txtCount, txtSize, txtTitle);
    }
    // The ID named here is the first missing one in check order; if txtCount and txtTitle are both
    // absent, txtCount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
