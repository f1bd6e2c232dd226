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

public final class SheetRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final MaterialTextView txtRenameLbl;

  private SheetRenameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnPositive, @NonNull TextInputEditText edtEmail,
      @NonNull MaterialTextView txtRenameLbl) {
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
  public static SheetRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's ConstraintLayout and not
    // parent. It is then added manually when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.sheet_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnCancel, btnPositive, edtEmail and txtRenameLbl in that order; the first one absent
   * decides the error message. rootView must be the layout's ConstraintLayout root for the final
   * cast.
   */
  @NonNull
  public static SheetRenameBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id for the error message.
    int id;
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
      // The text field is found under the edtEmail id and must be a TextInputEditText; another
      // view class there throws a ClassCastException at this assignment.
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = AppResources.id.txtRenameLbl;
      MaterialTextView txtRenameLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtRenameLbl == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new SheetRenameBinding((ConstraintLayout) rootView, btnCancel, btnPositive, edtEmail,
          txtRenameLbl);
    }
    // Example: with btnPositive and txtRenameLbl both missing, the second lookup already breaks,
    // so the message ends in id/btnPositive and txtRenameLbl is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
