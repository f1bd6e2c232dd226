/*
 * Binds the item_recent_inner layout, whose root is a MaterialCardView with eight required child
 * views. inflate builds the view tree from that layout and passes its root to bind. bind looks up
 * each child by ID and either returns a binding with every public field set or throws. Callers get
 * the card through getRoot and the children through the final fields, none of which change after
 * construction.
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

public final class ItemRecentInnerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as MaterialCardView so
   * callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout imageVideoLayout;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgPlay;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final ConstraintLayout otherLayout;

  @NonNull
  public final MaterialTextView txtTit;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTypeLbl;

  /**
   * Private, so instances come only from bind, after all eight lookups have found their views.
   */
  private ItemRecentInnerBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout imageVideoLayout, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgPlay, @NonNull AppCompatImageView imgThumbnail,
      @NonNull ConstraintLayout otherLayout, @NonNull MaterialTextView txtTit,
      @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtTypeLbl) {
    this.rootView = rootView;
    this.imageVideoLayout = imageVideoLayout;
    this.imgIcon = imgIcon;
    this.imgPlay = imgPlay;
    this.imgThumbnail = imgThumbnail;
    this.otherLayout = otherLayout;
    this.txtTit = txtTit;
    this.txtTitle = txtTitle;
    this.txtTypeLbl = txtTypeLbl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params. With
    // attach set to true, LayoutInflater would return the parent instead of the inflated root, and
    // bind would search the wrong view. When attachToParent is true, parent must be non-null,
    // because parent.addView is called on it.
    View root = inflater.inflate(AppResources.layout.item_recent_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentInnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // not found. For example, if imageVideoLayout and imgIcon are found but imgPlay is not, the
    // message names imgPlay even when txtTit and later views are also missing.
    missingId: {
      id = AppResources.id.imageVideoLayout;
      ConstraintLayout imageVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoLayout == null) {
        break missingId;
      }

      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgPlay;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = AppResources.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.otherLayout;
      ConstraintLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = AppResources.id.txtTit;
      MaterialTextView txtTit = ViewBindings.findChildViewById(rootView, id);
      if (txtTit == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtTypeLbl;
      MaterialTextView txtTypeLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeLbl == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeeded; the cast throws ClassCastException if rootView
      // is not a MaterialCardView.
      return new ItemRecentInnerBinding((MaterialCardView) rootView, imageVideoLayout, imgIcon,
          imgPlay, imgThumbnail, otherLayout, txtTit, txtTitle, txtTypeLbl);
    }
    // Converts the numeric ID to its resource name, so the message shows which view is missing and
    // not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
