/*
 * Gives typed access to five views of the sheet_delete_file layout: two MaterialButtons, an
 * AppCompatCheckBox and two MaterialTextViews, all under a ConstraintLayout root. inflate builds
 * the tree and defers to bind. bind resolves ids in field order and stops at the first one not
 * found; otherwise it calls the private constructor with every reference set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetDeleteFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * The only AppCompatCheckBox in this binding; bind requires it to exist, so it is non-null once
   * constructed.
   */
  @NonNull
  public final AppCompatCheckBox permanentCheckBox;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  private SheetDeleteFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPositive,
      @NonNull AppCompatCheckBox permanentCheckBox, @NonNull MaterialTextView txtDesc,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.permanentCheckBox = permanentCheckBox;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDeleteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDeleteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the new root itself, which is what bind
    // needs.
    View root = inflater.inflate(AppResources.layout.sheet_delete_file, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added only after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDeleteFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Example: if permanentCheckBox is the first absent id, btnCancel and btnPositive were already
    // found, id holds AppResources.id.permanentCheckBox, and txtDesc and txtTitle are skipped.
    missingId: {
      id = AppResources.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = AppResources.id.permanentCheckBox;
      AppCompatCheckBox permanentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permanentCheckBox == null) {
        break missingId;
      }

      id = AppResources.id.txtDesc;
      MaterialTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new SheetDeleteFileBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          permanentCheckBox, txtDesc, txtTitle);
    }
    // getResourceName gives the readable package:type/name form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
