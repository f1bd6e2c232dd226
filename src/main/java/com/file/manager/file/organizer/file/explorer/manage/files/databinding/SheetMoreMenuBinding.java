/*
 * Binds the sheet_more_menu layout: a LinearLayoutCompat root, two nested LinearLayoutCompat
 * groups and thirteen buttons, all of them required. inflate builds the hierarchy and always
 * passes it to bind, which looks up each of the fifteen children in a fixed order and calls the
 * private constructor only once every lookup succeeds. findViewById-based lookups ignore
 * visibility, so a view that is hidden at runtime must still be present in the layout for bind to
 * succeed. A missing child stops the sequence at that point and produces an exception naming it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;

public final class SheetMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LinearLayoutCompat, so the view with this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException instead of giving the missing-view
   * message.
   */
  @NonNull
  public final LinearLayoutCompat audioLayout;

  @NonNull
  public final MaterialButton btnAddQueue;

  @NonNull
  public final MaterialButton btnCompress;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final MaterialButton btnExtractHere;

  @NonNull
  public final MaterialButton btnExtractTo;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnLock;

  @NonNull
  public final MaterialButton btnMove;

  @NonNull
  public final MaterialButton btnPlayNext;

  @NonNull
  public final MaterialButton btnRename;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Looked up last, so its absence is reported only when all fourteen earlier views were found.
   */
  @NonNull
  public final LinearLayoutCompat extractLayout;

  /**
   * Thirteen MaterialButton parameters sit side by side, so the argument order in bind must match
   * this list exactly; a swap still compiles and would, for example, store the copy button's view
   * in btnMove.
   */
  private SheetMoreMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat audioLayout, @NonNull MaterialButton btnAddQueue,
      @NonNull MaterialButton btnCompress, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnDetails,
      @NonNull MaterialButton btnExtractHere, @NonNull MaterialButton btnExtractTo,
      @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnLock,
      @NonNull MaterialButton btnMove, @NonNull MaterialButton btnPlayNext,
      @NonNull MaterialButton btnRename, @NonNull MaterialButton btnShare,
      @NonNull LinearLayoutCompat extractLayout) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.btnAddQueue = btnAddQueue;
    this.btnCompress = btnCompress;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.btnExtractHere = btnExtractHere;
    this.btnExtractTo = btnExtractTo;
    this.btnFavorite = btnFavorite;
    this.btnLock = btnLock;
    this.btnMove = btnMove;
    this.btnPlayNext = btnPlayNext;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.extractLayout = extractLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build the root's layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach always false; the explicit addView
    // that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.sheet_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetMoreMenuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups follow this order, and the break happens at the first failure; for example, with
      // btnLock and btnShare both absent, the message names btnLock's id and btnShare is never
      // looked up.
      id = AppResources.id.audioLayout;
      LinearLayoutCompat audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = AppResources.id.btnAddQueue;
      MaterialButton btnAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQueue == null) {
        break missingId;
      }

      id = AppResources.id.btnCompress;
      MaterialButton btnCompress = ViewBindings.findChildViewById(rootView, id);
      if (btnCompress == null) {
        break missingId;
      }

      id = AppResources.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = AppResources.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.id.btnDetails;
      MaterialButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = AppResources.id.btnExtractHere;
      MaterialButton btnExtractHere = ViewBindings.findChildViewById(rootView, id);
      if (btnExtractHere == null) {
        break missingId;
      }

      id = AppResources.id.btnExtractTo;
      MaterialButton btnExtractTo = ViewBindings.findChildViewById(rootView, id);
      if (btnExtractTo == null) {
        break missingId;
      }

      id = AppResources.id.btnFavorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = AppResources.id.btnLock;
      MaterialButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = AppResources.id.btnMove;
      MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = AppResources.id.btnPlayNext;
      MaterialButton btnPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNext == null) {
        break missingId;
      }

      id = AppResources.id.btnRename;
      MaterialButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = AppResources.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = AppResources.id.extractLayout;
      LinearLayoutCompat extractLayout = ViewBindings.findChildViewById(rootView, id);
      if (extractLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new SheetMoreMenuBinding((LinearLayoutCompat) rootView, audioLayout, btnAddQueue,
          btnCompress, btnCopy, btnDelete, btnDetails, btnExtractHere, btnExtractTo, btnFavorite,
          btnLock, btnMove, btnPlayNext, btnRename, btnShare, extractLayout);
    }
    // The name comes from rootView's own Resources, using the id that was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
