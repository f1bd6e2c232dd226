/*
 * Binds the search screen's activity_search layout to final fields. The fields cover back and mic
 * buttons, the search field, a history list, a results list, result text views, a group, an
 * included empty-result view and an included selection bar. inflate creates the views and passes
 * the root to bind. bind finds each child by ID in declaration order and builds the instance
 * through the private constructor. The first child that is not found ends binding with a
 * NullPointerException carrying its resource name. A successful bind therefore has every field
 * non-null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout's top view, also exposed as main, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnMic;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as LayoutNoSearchFoundBinding, unlike the other screens' noItemFound, which use
   * LayoutNoFileFoundBinding.
   */
  @NonNull
  public final LayoutNoSearchFoundBinding noItemFound;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to all the views it references, so
   * it can show or hide several views in one call.
   */
  @NonNull
  public final Group searchGroup;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Typed as ConstraintLayout, not a toolbar widget, so toolbar methods are not available on it.
   */
  @NonNull
  public final ConstraintLayout searchToolbar;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final MaterialTextView txtResult;

  @NonNull
  public final MaterialTextView txtResultLbl;

  /**
   * Reached only from bind, after all twelve child lookups have succeeded.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnMic,
      @NonNull AppCompatEditText edtSearch, @NonNull RecyclerView historyRecyclerView,
      @NonNull ConstraintLayout main, @NonNull LayoutNoSearchFoundBinding noItemFound,
      @NonNull Group searchGroup, @NonNull RecyclerView searchRecyclerView,
      @NonNull ConstraintLayout searchToolbar, @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull MaterialTextView txtResult, @NonNull MaterialTextView txtResultLbl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMic = btnMic;
    this.edtSearch = edtSearch;
    this.historyRecyclerView = historyRecyclerView;
    this.main = main;
    this.noItemFound = noItemFound;
    this.searchGroup = searchGroup;
    this.searchRecyclerView = searchRecyclerView;
    this.searchToolbar = searchToolbar;
    this.selectionLayout = selectionLayout;
    this.txtResult = txtResult;
    this.txtResultLbl = txtResultLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root is left detached for the caller to attach.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, with layout params taken
    // from the parent if one is given. Attaching is done only on request afterwards.
    View root = inflater.inflate(AppResources.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for, and a null result breaks out of
    // this block. After the block, id identifies the first view that was not found.
    missingId: {
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnMic;
      AppCompatImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = AppResources.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout rather than a looked-up child. A root of another
      // type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      // Wraps the included empty-result view in its own binding class so its children are reached
      // through noItemFound.
      LayoutNoSearchFoundBinding binding_noItemFound = LayoutNoSearchFoundBinding.bind(noItemFound);

      id = AppResources.id.searchGroup;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = AppResources.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.searchToolbar;
      ConstraintLayout searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      // The selection bar is wrapped as LayoutSelectionBinding, matching the selectionLayout field
      // type.
      LayoutSelectionBinding binding_selectionLayout = LayoutSelectionBinding.bind(selectionLayout);

      id = AppResources.id.txtResult;
      MaterialTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = AppResources.id.txtResultLbl;
      MaterialTextView txtResultLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtResultLbl == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView and the public main are the same
      // object.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnBack, btnMic, edtSearch,
          historyRecyclerView, main, binding_noItemFound, searchGroup, searchRecyclerView,
          searchToolbar, binding_selectionLayout, txtResult, txtResultLbl);
    }
    // getResourceName maps the int ID to a package:type/entry name. For example, a missing btnMic
    // gives a message ending in id/btnMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
