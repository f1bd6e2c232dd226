/*
 * Holds direct references to the children of the item_album layout: a ConstraintLayout root with
 * an image button, a card holding an image, and three text views. Unlike the data-binding holders
 * it keeps no model and no change tracking; the caller sets the views itself. The inflate
 * overloads funnel into bind, which looks up each child by id once. If any child is missing, bind
 * throws a NullPointerException naming the first missing id, so a constructed instance holds only
 * non-null views.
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

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAlbumMore;

  @NonNull
  public final MaterialCardView cardThumbnail;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final MaterialTextView txtArtist;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTotalSong;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAlbumMore, @NonNull MaterialCardView cardThumbnail,
      @NonNull AppCompatImageView imgThumbnail, @NonNull MaterialTextView txtArtist,
      @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtTotalSong) {
    this.rootView = rootView;
    this.btnAlbumMore = btnAlbumMore;
    this.cardThumbnail = cardThumbnail;
    this.imgThumbnail = imgThumbnail;
    this.txtArtist = txtArtist;
    this.txtTitle = txtTitle;
    this.txtTotalSong = txtTotalSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the item root rather than the parent;
    // the parent, if given, supplies the layout parameters.
    View root = inflater.inflate(AppResources.layout.item_album, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order; if both txtArtist and txtTitle are missing, the message names
    // txtArtist, the first one checked.
    missingId: {
      id = AppResources.id.btnAlbumMore;
      AppCompatImageView btnAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumMore == null) {
        break missingId;
      }

      id = AppResources.id.cardThumbnail;
      MaterialCardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.txtArtist;
      MaterialTextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtTotalSong;
      MaterialTextView txtTotalSong = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSong == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ItemAlbumBinding((ConstraintLayout) rootView, btnAlbumMore, cardThumbnail,
          imgThumbnail, txtArtist, txtTitle, txtTotalSong);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
