/*
 * Wraps the item_folder_list layout and exposes its seven required child views as typed final
 * fields under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind,
 * which can also take an existing view. bind checks each ID in a fixed order, starting with
 * dotView, and throws with the resource name of the first missing one; only a complete set reaches
 * the private constructor.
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
 * Every public field refers to a view found under the same root, and none is null once bind
 * returns.
 */
public final class ItemFolderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final MaterialTextView txtItems;

  @NonNull
  public final MaterialTextView txtSize;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final View view;

  private ItemFolderListBinding(@NonNull ConstraintLayout rootView, @NonNull View dotView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgSelection,
      @NonNull MaterialTextView txtItems, @NonNull MaterialTextView txtSize,
      @NonNull MaterialTextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.imgIcon = imgIcon;
    this.imgSelection = imgSelection;
    this.txtItems = txtItems;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only shapes the root's layout
    // parameters, and attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.item_folder_list, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // dotView is checked first, so a layout missing it fails with dotView's name even when later
      // views are also absent.
      id = AppResources.id.dotView;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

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

      id = AppResources.id.txtItems;
      MaterialTextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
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

      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout's root is not a ConstraintLayout, after
      // every lookup has already passed.
      return new ItemFolderListBinding((ConstraintLayout) rootView, dotView, imgIcon, imgSelection,
          txtItems, txtSize, txtTitle, view);
    }
    // Only the first failing ID is reported; with imgSelection and view both missing, the message
    // names imgSelection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
