/*
 * Wraps the item_photo_grid layout: a FrameLayout root holding a photo image and a selection
 * image, kept as final fields. inflate builds the tree and passes it to bind, which finds both
 * children once by ID. A missing child ends bind with an exception naming that child.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class ItemPhotoGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final AppCompatImageView imgSelection;

  private ItemPhotoGridBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imgPhoto,
      @NonNull AppCompatImageView imgSelection) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.imgSelection = imgSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching happens after, through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_photo_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoGridBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // imgPhoto is checked before imgSelection. If both are missing, id still holds imgPhoto's ID
    // when the block exits, so only imgPhoto is reported.
    missingId: {
      id = AppResources.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      // The root must be a FrameLayout in the layout XML, or this cast throws ClassCastException.
      return new ItemPhotoGridBinding((FrameLayout) rootView, imgPhoto, imgSelection);
    }
    // Reached only by a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
