/*
 * Inflates item_header and binds its ConstraintLayout root, one AppCompatImageView and one
 * MaterialTextView into a ViewBinding. inflate creates the tree and delegates to bind, which
 * checks that both required children exist before building the instance.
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

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelection;

  /**
   * Holds the same object as rootView, so parentLayout and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialTextView txtHeader;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSelection, @NonNull ConstraintLayout parentLayout,
      @NonNull MaterialTextView txtHeader) {
    this.rootView = rootView;
    this.imgSelection = imgSelection;
    this.parentLayout = parentLayout;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs;
    // attaching happens afterwards, and only when attachToParent is set.
    View root = inflater.inflate(AppResources.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      // parentLayout is not looked up by id: it is the root itself, cast once here, so it cannot
      // be missing and no id is assigned for it.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Reassigning id here means a missing txtHeader is reported under its own id, not under
      // imgSelection's.
      id = AppResources.id.txtHeader;
      MaterialTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, imgSelection, parentLayout,
          txtHeader);
    }
    // Reached only through a break. For example, if imgSelection is present but txtHeader is
    // absent, the message names txtHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
