/*
 * Wraps the sheet_delete layout: two MaterialButtons and two MaterialTextViews under a
 * ConstraintLayout root, resolved by id in bind and kept in final public fields. Both inflate
 * methods create the tree and pass its root to bind. Callers get either a fully populated binding
 * or a NullPointerException naming the missing id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private; bind passes the four views in lookup order, each already checked for null.
   */
  private SheetDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnPositive, @NonNull MaterialTextView txtDesc,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the sheet's own root because nothing is attached during inflation; that
    // root is what bind searches.
    View root = inflater.inflate(AppResources.layout.sheet_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDeleteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // If only txtTitle is missing, every earlier lookup succeeds and id holds
    // AppResources.id.txtTitle at the break, so that name appears in the message.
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

      // The root must be a ConstraintLayout, or this cast throws.
      return new SheetDeleteBinding((ConstraintLayout) rootView, btnCancel, btnPositive, txtDesc,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
