/*
 * Inflates or wraps the sheet_exit_native layout, keeping its ConstraintLayout root, one text view
 * and a nested binding for an included block. bind finds the included view by id and hands it to
 * LayoutBottomNativeBinding.bind, so that child binding is built before the text view is looked
 * up. A failure in either step ends the call with an exception, never with a partial object.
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
import com.google.android.material.textview.MaterialTextView;

public final class SheetExitNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included block's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutBottomNativeBinding layoutNative;

  @NonNull
  public final MaterialTextView txtExitNative;

  private SheetExitNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBottomNativeBinding layoutNative,
      @NonNull MaterialTextView txtExitNative) {
    this.rootView = rootView;
    this.layoutNative = layoutNative;
    this.txtExitNative = txtExitNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetExitNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetExitNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the explicit addView does
    // the attaching and so needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.sheet_exit_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetExitNativeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = AppResources.id.layoutNative;
      View layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, before
      // txtExitNative is checked and without the missing-id message below.
      LayoutBottomNativeBinding binding_layoutNative = LayoutBottomNativeBinding.bind(layoutNative);

      id = AppResources.id.txtExitNative;
      MaterialTextView txtExitNative = ViewBindings.findChildViewById(rootView, id);
      if (txtExitNative == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SheetExitNativeBinding((ConstraintLayout) rootView, binding_layoutNative,
          txtExitNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
