/*
 * Binds the sheet_compress layout, a ConstraintLayout root, to twelve required child views held in
 * final fields: four buttons, two edit texts, a checkbox, two nested layouts and three text views.
 * inflate builds the tree and passes it to bind, which finds each id in a fixed order. bind
 * returns a binding only when every view exists, so callers never need null checks on its fields.
 * A missing view makes bind throw an exception that names the first absent id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetCompressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnCancel;

  public final MaterialButton btnPositive;

  public final MaterialButton btnShowPass;

  public final MaterialButton btnType;

  public final AppCompatEditText edtName;

  public final AppCompatEditText edtPassword;

  public final LinearLayoutCompat layoutPath;

  public final ConstraintLayout passLayout;

  public final AppCompatCheckBox passwordCheckBox;

  public final MaterialTextView txtChangePath;

  public final MaterialTextView txtCompressLbl;

  public final MaterialTextView txtCompressPath;

  /**
   * Private so that every instance comes from bind with all twelve views present.
   */
  private SheetCompressBinding(ConstraintLayout rootView, MaterialButton btnCancel,
      MaterialButton btnPositive, MaterialButton btnShowPass, MaterialButton btnType,
      AppCompatEditText edtName, AppCompatEditText edtPassword, LinearLayoutCompat layoutPath,
      ConstraintLayout passLayout, AppCompatCheckBox passwordCheckBox,
      MaterialTextView txtChangePath, MaterialTextView txtCompressLbl,
      MaterialTextView txtCompressPath) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.btnShowPass = btnShowPass;
    this.btnType = btnType;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.layoutPath = layoutPath;
    this.passLayout = passLayout;
    this.passwordCheckBox = passwordCheckBox;
    this.txtChangePath = txtChangePath;
    this.txtCompressLbl = txtCompressLbl;
    this.txtCompressPath = txtCompressPath;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetCompressBinding inflate(LayoutInflater inflater) {
    // Builds the tree with no parent, so the root has no parent LayoutParams until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  public static SheetCompressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so the returned view is this layout's root; parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(AppResources.layout.sheet_compress, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetCompressBinding bind(View rootView) {
    // Set just before each lookup so that after a break it still names the view that failed.
    int id;
    // Every break leaves this block and goes to the throw below, skipping the constructor call
    // entirely.
    missingId: {
      id = AppResources.id.btnCancel;
      // Finds views anywhere below the root's children, not only direct children, so views placed
      // inside layoutPath or passLayout are still found here.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = AppResources.id.btnShowPass;
      MaterialButton btnShowPass = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPass == null) {
        break missingId;
      }

      id = AppResources.id.btnType;
      MaterialButton btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = AppResources.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = AppResources.id.edtPassword;
      // edtPassword, passLayout and passwordCheckBox are all required; only whether each view
      // exists is checked, not whether it is visible.
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = AppResources.id.layoutPath;
      // layoutPath is looked up as a plain child view, so its own children are not bound
      // separately.
      LinearLayoutCompat layoutPath = ViewBindings.findChildViewById(rootView, id);
      if (layoutPath == null) {
        break missingId;
      }

      id = AppResources.id.passLayout;
      // passLayout is found after edtName and edtPassword, which affects which id is reported when
      // several are missing.
      ConstraintLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = AppResources.id.passwordCheckBox;
      AppCompatCheckBox passwordCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passwordCheckBox == null) {
        break missingId;
      }

      id = AppResources.id.txtChangePath;
      MaterialTextView txtChangePath = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePath == null) {
        break missingId;
      }

      id = AppResources.id.txtCompressLbl;
      MaterialTextView txtCompressLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtCompressLbl == null) {
        break missingId;
      }

      id = AppResources.id.txtCompressPath;
      // This is the last of the twelve lookups, so only after it can the method build a binding.
      MaterialTextView txtCompressPath = ViewBindings.findChildViewById(rootView, id);
      if (txtCompressPath == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // twelve lookups have succeeded.
      return new SheetCompressBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          btnShowPass, btnType, edtName, edtPassword, layoutPath, passLayout, passwordCheckBox,
          txtChangePath, txtCompressLbl, txtCompressPath);
    }
    // For example, if btnType and edtName are both missing, the three buttons before them pass and
    // btnType is the id named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
