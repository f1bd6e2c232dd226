/*
 * Maps the item_application layout's ConstraintLayout root and its six children to final fields:
 * three images, a date text, a title text and a plain View. inflate builds the tree and calls
 * bind. bind checks every child by id in order and fails with the resource name of the first one
 * not found. Unlike the APK and archive list rows, this layout has no size text, so there is no
 * txtSize field.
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

public final class ItemApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final View view;

  /**
   * Private, and bind is the only path that creates a binding, so no field holds null.
   */
  private ItemApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgMore,
      @NonNull AppCompatImageView imgSelection, @NonNull MaterialTextView txtDate,
      @NonNull MaterialTextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgMore = imgMore;
    this.imgSelection = imgSelection;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed narrower than View so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params only; attachToRoot false keeps the
    // inflated row as the value passed to bind.
    View root = inflater.inflate(AppResources.layout.item_application, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
     parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplicationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id set, so the code after the block runs
    // only on failure.
    missingId: {
      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = AppResources.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a ConstraintLayout.
      return new ItemApplicationBinding((ConstraintLayout) rootView, imgIcon, imgMore, imgSelection,
          txtDate, txtTitle, view);
    }
    // For example, a layout that lacks only view passes the first five checks, and view's resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
