/*
 * Binds the item_storage_grid layout, whose root is a MaterialCardView with five required
 * children: container, imgIcon, imgSelection, imgThumbnail and txtTitle. inflate creates the tree
 * from the layout and passes its root to bind. bind resolves each child by ID and returns a fully
 * populated binding, or throws naming the first absent view. Every field is final and is set only
 * through the private constructor.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemStorageGridBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so the only way to obtain an instance is inflate or bind, which guarantee that all
   * five children were found.
   */
  private ItemStorageGridBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgSelection, @NonNull AppCompatImageView imgThumbnail,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgIcon = imgIcon;
    this.imgSelection = imgSelection;
    this.imgThumbnail = imgThumbnail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the card itself, which bind needs.
    // Attachment happens manually below and requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_storage_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookups run in a fixed order, and id is overwritten before each one. If container is
    // present but imgIcon and txtTitle are both missing, the break happens at imgIcon, and that is
    // the name reported.
    missingId: {
      id = AppResources.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = AppResources.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five children were found; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemStorageGridBinding((MaterialCardView) rootView, container, imgIcon,
          imgSelection, imgThumbnail, txtTitle);
    }
    // Translates id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
