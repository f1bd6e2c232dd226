/*
 * Turns the sheet_pdf_menu layout into an object holding typed references to its twenty-one named
 * views plus the root ConstraintLayout. Callers either use one of the two inflate overloads, which
 * both end in bind, or call bind directly on a view tree they already have. bind resolves every id
 * in a fixed order and builds the object only when all are found, so a constructed instance never
 * holds a null view. The object keeps no other state, and its references stay fixed for its
 * lifetime.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SheetPdfMenuBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appearanceLayout;

  @NonNull
  public final MaterialButton btnAppearance;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDetails;

  @NonNull
  public final MaterialButton btnFav;

  @NonNull
  public final MaterialButton btnPage;

  @NonNull
  public final MaterialButton btnRename;

  @NonNull
  public final MaterialButton btnScrollMode;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnViewMode;

  @NonNull
  public final MaterialCardView cardThumbnail;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final RelativeLayout pageLayout;

  @NonNull
  public final RelativeLayout scrollModeLayout;

  @NonNull
  public final MaterialTextView txtAppearanceMode;

  @NonNull
  public final MaterialTextView txtName;

  @NonNull
  public final MaterialTextView txtPage;

  @NonNull
  public final MaterialTextView txtScrollMode;

  @NonNull
  public final MaterialTextView txtSize;

  @NonNull
  public final MaterialTextView txtViewMode;

  @NonNull
  public final RelativeLayout viewModeLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * given references as they are and does no checking of its own.
   */
  private SheetPdfMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appearanceLayout, @NonNull MaterialButton btnAppearance,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnDetails,
      @NonNull MaterialButton btnFav, @NonNull MaterialButton btnPage,
      @NonNull MaterialButton btnRename, @NonNull MaterialButton btnScrollMode,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnViewMode,
      @NonNull MaterialCardView cardThumbnail, @NonNull AppCompatImageView imgThumbnail,
      @NonNull RelativeLayout pageLayout, @NonNull RelativeLayout scrollModeLayout,
      @NonNull MaterialTextView txtAppearanceMode, @NonNull MaterialTextView txtName,
      @NonNull MaterialTextView txtPage, @NonNull MaterialTextView txtScrollMode,
      @NonNull MaterialTextView txtSize, @NonNull MaterialTextView txtViewMode,
      @NonNull RelativeLayout viewModeLayout) {
    this.rootView = rootView;
    this.appearanceLayout = appearanceLayout;
    this.btnAppearance = btnAppearance;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.btnFav = btnFav;
    this.btnPage = btnPage;
    this.btnRename = btnRename;
    this.btnScrollMode = btnScrollMode;
    this.btnShare = btnShare;
    this.btnViewMode = btnViewMode;
    this.cardThumbnail = cardThumbnail;
    this.imgThumbnail = imgThumbnail;
    this.pageLayout = pageLayout;
    this.scrollModeLayout = scrollModeLayout;
    this.txtAppearanceMode = txtAppearanceMode;
    this.txtName = txtName;
    this.txtPage = txtPage;
    this.txtScrollMode = txtScrollMode;
    this.txtSize = txtSize;
    this.txtViewMode = txtViewMode;
    this.viewModeLayout = viewModeLayout;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, typed narrower than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attachment, so the inflated
   * root gets no layout params from a parent and is not added anywhere; the caller must place it.
   */
  @NonNull
  public static SheetPdfMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates sheet_pdf_menu, adds it to parent when asked, then binds it. attachToParent may be
   * true only with a non-null parent, because addView is called on parent directly.
   */
  @NonNull
  public static SheetPdfMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, so bind always receives the layout's own root rather than the parent that
    // attaching inflation would return.
    View root = inflater.inflate(AppResources.layout.sheet_pdf_menu, parent, false);
    // The view is added before bind runs, so if a view is missing, the root is already inside
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child below rootView and returns a binding holding all of them, or throws
   * if any is absent. rootView must be the layout's ConstraintLayout root, since the final cast
   * fails with a ClassCastException otherwise.
   */
  @NonNull
  public static SheetPdfMenuBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id for the error message.
    int id;
    // The block ends in a return, so the code after it runs only after a break, with id naming the
    // view that was not found.
    missingId: {
      id = AppResources.id.appearanceLayout;
      RelativeLayout appearanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (appearanceLayout == null) {
        break missingId;
      }

      id = AppResources.id.btnAppearance;
      MaterialButton btnAppearance = ViewBindings.findChildViewById(rootView, id);
      if (btnAppearance == null) {
        break missingId;
      }

      // Example: if the layout lacked btnDelete, appearanceLayout and btnAppearance would be
      // found, this lookup would return null, and the break would leave id equal to
      // AppResources.id.btnDelete, discarding the views found so far.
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

      id = AppResources.id.btnFav;
      MaterialButton btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = AppResources.id.btnPage;
      MaterialButton btnPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPage == null) {
        break missingId;
      }

      id = AppResources.id.btnRename;
      MaterialButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = AppResources.id.btnScrollMode;
      MaterialButton btnScrollMode = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollMode == null) {
        break missingId;
      }

      id = AppResources.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = AppResources.id.btnViewMode;
      MaterialButton btnViewMode = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMode == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so only the alphabetically first missing
      // view is reported; if btnFav and txtName were both absent, the message would name only
      // btnFav.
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

      id = AppResources.id.pageLayout;
      RelativeLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = AppResources.id.scrollModeLayout;
      RelativeLayout scrollModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollModeLayout == null) {
        break missingId;
      }

      id = AppResources.id.txtAppearanceMode;
      MaterialTextView txtAppearanceMode = ViewBindings.findChildViewById(rootView, id);
      if (txtAppearanceMode == null) {
        break missingId;
      }

      id = AppResources.id.txtName;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = AppResources.id.txtPage;
      MaterialTextView txtPage = ViewBindings.findChildViewById(rootView, id);
      if (txtPage == null) {
        break missingId;
      }

      id = AppResources.id.txtScrollMode;
      MaterialTextView txtScrollMode = ViewBindings.findChildViewById(rootView, id);
      if (txtScrollMode == null) {
        break missingId;
      }

      id = AppResources.id.txtSize;
      MaterialTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = AppResources.id.txtViewMode;
      MaterialTextView txtViewMode = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMode == null) {
        break missingId;
      }

      id = AppResources.id.viewModeLayout;
      RelativeLayout viewModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewModeLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new SheetPdfMenuBinding((ConstraintLayout) rootView, appearanceLayout, btnAppearance,
          btnDelete, btnDetails, btnFav, btnPage, btnRename, btnScrollMode, btnShare, btnViewMode,
          cardThumbnail, imgThumbnail, pageLayout, scrollModeLayout, txtAppearanceMode, txtName,
          txtPage, txtScrollMode, txtSize, txtViewMode, viewModeLayout);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so for
    // the example above the message ends in id/btnDelete instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads pass this exception straight through to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
