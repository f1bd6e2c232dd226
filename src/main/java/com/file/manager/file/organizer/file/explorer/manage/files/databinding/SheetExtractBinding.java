/*
 * Inflates or wraps the sheet_extract layout and exposes seven required child views alongside its
 * ConstraintLayout root. inflate builds the hierarchy and always passes it to bind, which checks
 * the children in a fixed order and calls the private constructor only when every one is present.
 * The first absent view in that order decides the error message, and nothing is returned in that
 * case.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetExtractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final LinearLayoutCompat layoutPath;

  @NonNull
  public final MaterialTextView txtChangePath;

  @NonNull
  public final MaterialTextView txtCompressLbl;

  @NonNull
  public final MaterialTextView txtCompressPath;

  /**
   * Several parameters share a type (two buttons, three text views), so the argument order in bind
   * must match this signature exactly; a swap would still compile and would put, for example, the
   * txtCompressPath view in txtChangePath.
   */
  private SheetExtractBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPositive,
      @NonNull AppCompatEditText edtName, @NonNull LinearLayoutCompat layoutPath,
      @NonNull MaterialTextView txtChangePath, @NonNull MaterialTextView txtCompressLbl,
      @NonNull MaterialTextView txtCompressPath) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.edtName = edtName;
    this.layoutPath = layoutPath;
    this.txtChangePath = txtChangePath;
    this.txtCompressLbl = txtCompressLbl;
    this.txtCompressPath = txtCompressPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetExtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.sheet_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExtractBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // for example, if edtName and txtCompressPath are both missing, the message names edtName's
      // id.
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

      id = AppResources.id.edtName;
      AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = AppResources.id.layoutPath;
      LinearLayoutCompat layoutPath = ViewBindings.findChildViewById(rootView, id);
      if (layoutPath == null) {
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
      MaterialTextView txtCompressPath = ViewBindings.findChildViewById(rootView, id);
      if (txtCompressPath == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here, after
      // all seven lookups.
      return new SheetExtractBinding((ConstraintLayout) rootView, btnCancel, btnPositive, edtName,
          layoutPath, txtChangePath, txtCompressLbl, txtCompressPath);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
