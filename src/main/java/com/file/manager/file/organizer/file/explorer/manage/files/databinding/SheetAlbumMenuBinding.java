/*
 * Binds the sheet_album_menu layout, whose root is a LinearLayoutCompat, to three buttons, a
 * thumbnail image and two text views held in final fields. inflate creates the view tree and
 * passes it to bind. bind finds each required view by id and returns a complete binding, or throws
 * naming the first id it could not find.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetAlbumMenuBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat so getRoot can return the layout's real root type.
   */
  private final LinearLayoutCompat rootView;

  public final MaterialButton btnAddQueue;

  public final MaterialButton btnPlay;

  public final MaterialButton btnPlayNext;

  public final AppCompatImageView imgThumbnail;

  public final MaterialTextView txtDetail;

  public final MaterialTextView txtTitle;

  /**
   * Only bind calls this, after checking that all six child views exist.
   */
  private SheetAlbumMenuBinding(LinearLayoutCompat rootView, MaterialButton btnAddQueue,
      MaterialButton btnPlay, MaterialButton btnPlayNext, AppCompatImageView imgThumbnail,
      MaterialTextView txtDetail, MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnAddQueue = btnAddQueue;
    this.btnPlay = btnPlay;
    this.btnPlayNext = btnPlayNext;
    this.imgThumbnail = imgThumbnail;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static SheetAlbumMenuBinding inflate(LayoutInflater inflater) {
    // Builds a detached tree with no parent LayoutParams; the caller places the root afterwards.
    return inflate(inflater, null, false);
  }

  public static SheetAlbumMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach is kept false so the inflater returns this layout's root rather than parent.
    View root = inflater.inflate(AppResources.layout.sheet_album_menu, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetAlbumMenuBinding bind(View rootView) {
    // Updated before each lookup so the failure path below can report exactly which view was
    // missing.
    int id;
    // A break out of this block skips the return and jumps to the throw; only a run in which every
    // lookup succeeds returns.
    missingId: {
      id = AppResources.id.btnAddQueue;
      MaterialButton btnAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQueue == null) {
        break missingId;
      }

      id = AppResources.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = AppResources.id.btnPlayNext;
      MaterialButton btnPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNext == null) {
        break missingId;
      }

      id = AppResources.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.txtDetail;
      MaterialTextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even when all six
      // children were found.
      return new SheetAlbumMenuBinding((LinearLayoutCompat) rootView, btnAddQueue, btnPlay,
          btnPlayNext, imgThumbnail, txtDetail, txtTitle);
    }
    // If btnPlay and txtTitle are both missing, only btnPlay is reported, because lookups stop at
    // the first failure in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
