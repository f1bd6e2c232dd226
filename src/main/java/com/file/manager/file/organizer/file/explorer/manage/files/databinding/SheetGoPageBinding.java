/*
 * Inflates or wraps the sheet_go_page layout, keeping its ConstraintLayout root, two buttons, a
 * text input and a label. Both inflate overloads finish in bind, which finds the four children in
 * a fixed order and then calls the private constructor. If any child is missing, bind throws with
 * that view's resource name instead of returning.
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

public final class SheetGoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * findChildViewById is generic, so if the view with this id is of another class, the assignment
   * in bind throws ClassCastException rather than breaking out to the missing-id message.
   */
  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final MaterialTextView txtRenameLbl;

  private SheetGoPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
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
  public static SheetGoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller owns adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetGoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that addView can attach the root explicitly; attachToParent true
    // with a null parent cannot work, since addView is called on it.
    View root = inflater.inflate(AppResources.layout.sheet_go_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetGoPageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order sets the reported id: with btnPositive and txtRenameLbl both absent, the loop stops
      // at btnPositive and never looks for the label.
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

      // Cast requires a ConstraintLayout root; otherwise ClassCastException follows the four
      // successful lookups.
      return new SheetGoPageBinding((ConstraintLayout) rootView, btnCancel, btnPositive, edtEmail,
          txtRenameLbl);
    }
    // The message carries the resource name of the single id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
