/*
 * Binds the item_video_grid layout, whose root is a FrameLayout with three required children:
 * imgSelection, imgVideo and txtTime. inflate builds the tree and passes its root to bind. bind
 * finds each child by ID, then builds the binding or throws naming the first missing view.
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
import com.google.android.material.textview.MaterialTextView;

public final class ItemVideoGridBinding implements ViewBinding {
  /**
   * Private; read through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final AppCompatImageView imgVideo;

  @NonNull
  public final MaterialTextView txtTime;

  /**
   * Private, so a binding always has all three children present.
   */
  private ItemVideoGridBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgSelection, @NonNull AppCompatImageView imgVideo,
      @NonNull MaterialTextView txtTime) {
    this.rootView = rootView;
    this.imgSelection = imgSelection;
    this.imgVideo = imgVideo;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the FrameLayout; attaching by hand afterwards
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // imgSelection is checked first, then imgVideo, then txtTime. If only txtTime is missing, id
    // has just been set to txtTime when the break occurs, so the message names txtTime.
    missingId: {
      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = AppResources.id.imgVideo;
      AppCompatImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = AppResources.id.txtTime;
      MaterialTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemVideoGridBinding((FrameLayout) rootView, imgSelection, imgVideo, txtTime);
    }
    // Resolves id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
