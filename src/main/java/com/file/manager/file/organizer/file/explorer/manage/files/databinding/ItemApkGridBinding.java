/*
 * Holds direct references to the icon image, selection image and title text inside the
 * item_apk_grid layout, whose root is a MaterialCardView. There is no model or change tracking, so
 * callers set the views themselves. The inflate overloads funnel into bind, which finds each child
 * by id once and throws a NullPointerException naming the first id it cannot find.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemApkGridBinding implements ViewBinding {
  /**
   * bind casts the passed view to MaterialCardView, so a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final MaterialTextView txtTitle;

  private ItemApkGridBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgSelection,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelection = imgSelection;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the card itself; it is
    // added by hand below when requested.
    View root = inflater.inflate(AppResources.layout.item_apk_grid, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkGridBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Checks run in the order imgIcon, imgSelection, txtTitle; if the last two are both missing,
    // the message names imgSelection.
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

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemApkGridBinding((MaterialCardView) rootView, imgIcon, imgSelection, txtTitle);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
