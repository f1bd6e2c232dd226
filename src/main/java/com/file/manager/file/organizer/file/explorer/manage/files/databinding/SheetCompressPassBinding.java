/*
 * Inflates the sheet_compress_pass layout, or wraps a view tree already inflated from it, and
 * holds typed references to its root ConstraintLayout and nine views found under that root. Both
 * inflate overloads pass the new root to bind. bind looks up each view by id and is the only
 * caller of the private constructor, so every instance has all nine references set. A layout that
 * lacks one of those ids, or whose root is not a ConstraintLayout, fails inside bind instead of
 * producing a partly filled object.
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

public final class SheetCompressPassBinding implements ViewBinding {
  /**
   * The view bind was given, kept as the ConstraintLayout it was cast to; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnShowPass;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final LinearLayoutCompat layoutPath;

  @NonNull
  public final ConstraintLayout passLayout;

  @NonNull
  public final MaterialTextView txtChangePath;

  @NonNull
  public final MaterialTextView txtCompressLbl;

  @NonNull
  public final MaterialTextView txtCompressPath;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the ten arguments is null.
   */
  private SheetCompressPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPositive,
      @NonNull MaterialButton btnShowPass, @NonNull AppCompatEditText edtPassword,
      @NonNull LinearLayoutCompat layoutPath, @NonNull ConstraintLayout passLayout,
      @NonNull MaterialTextView txtChangePath, @NonNull MaterialTextView txtCompressLbl,
      @NonNull MaterialTextView txtCompressPath) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.btnShowPass = btnShowPass;
    this.edtPassword = edtPassword;
    this.layoutPath = layoutPath;
    this.passLayout = passLayout;
    this.txtChangePath = txtChangePath;
    this.txtCompressLbl = txtCompressLbl;
    this.txtCompressPath = txtCompressPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static SheetCompressPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static SheetCompressPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater returns the parent, not the new root, when it
    // attaches. bind needs the sheet's own root, so attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.sheet_compress_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static SheetCompressPassBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in field order, and id always holds the id of the latest lookup, so at a break
    // it is the first absent view. For example, if btnCancel and btnPositive are found but
    // btnShowPass is not, the block exits with id set to AppResources.id.btnShowPass, and the
    // message names that id.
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

      id = AppResources.id.btnShowPass;
      MaterialButton btnShowPass = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPass == null) {
        break missingId;
      }

      id = AppResources.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = AppResources.id.layoutPath;
      LinearLayoutCompat layoutPath = ViewBindings.findChildViewById(rootView, id);
      if (layoutPath == null) {
        break missingId;
      }

      id = AppResources.id.passLayout;
      ConstraintLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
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

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException here,
      // after all nine lookups have succeeded.
      return new SheetCompressPassBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          btnShowPass, edtPassword, layoutPath, passLayout, txtChangePath, txtCompressLbl,
          txtCompressPath);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
