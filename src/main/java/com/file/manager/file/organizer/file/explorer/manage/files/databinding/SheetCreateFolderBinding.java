/*
 * Inflates or binds the sheet_create_folder layout and exposes two MaterialButtons, a
 * TextInputEditText and a MaterialTextView, along with the ConstraintLayout root. bind is the only
 * way to construct it. It looks up all four ids before calling the constructor and throws for the
 * first one that is absent.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SheetCreateFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * Looked up under AppResources.id.edtEmail; bind assigns it as a TextInputEditText, so a view of
   * another class with that id fails the assignment.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final MaterialTextView txtRenameLbl;

  private SheetCreateFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPositive,
      @NonNull TextInputEditText edtEmail, @NonNull MaterialTextView txtRenameLbl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.edtEmail = edtEmail;
    this.txtRenameLbl = txtRenameLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Passing false for attaching keeps the returned view
    // as the sheet root rather than parent.
    View root = inflater.inflate(AppResources.layout.sheet_create_folder, parent, false);
    // If this is true while parent is null, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCreateFolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // With btnCancel and btnPositive found but edtEmail missing, the block exits holding
    // AppResources.id.edtEmail, and txtRenameLbl is never searched.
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

      id = AppResources.id.edtEmail;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = AppResources.id.txtRenameLbl;
      MaterialTextView txtRenameLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtRenameLbl == null) {
        break missingId;
      }

      return new SheetCreateFolderBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          edtEmail, txtRenameLbl);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
