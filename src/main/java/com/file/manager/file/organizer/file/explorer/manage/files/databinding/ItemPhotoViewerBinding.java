/*
 * Wraps the item_photo_viewer layout, whose root is itself a GestureImageView. The binding has no
 * child views to search for. inflate builds the view and bind wraps it, exposing the same view
 * both as the root and as imageViewer.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class ItemPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final GestureImageView rootView;

  @NonNull
  public final GestureImageView imageViewer;

  private ItemPhotoViewerBinding(@NonNull GestureImageView rootView,
      @NonNull GestureImageView imageViewer) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
  }

  @Override
  @NonNull
  public GestureImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against a container and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then calls parent.addView, which requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.item_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop null at runtime, so this check throws a named
    // NullPointerException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the image viewer, so both fields point to the same object.
    GestureImageView imageViewer = (GestureImageView) rootView;

    return new ItemPhotoViewerBinding((GestureImageView) rootView, imageViewer);
  }
}
