package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrant;

  @NonNull
  public final LottieAnimationView imgIcon;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  private SheetPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrant, @NonNull LottieAnimationView imgIcon,
      @NonNull MaterialTextView txtDesc, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.imgIcon = imgIcon;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps root as the layout's own
    // ConstraintLayout, which the cast in bind depends on. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(AppResources.layout.sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnGrant, imgIcon, txtDesc and txtTitle in that order, so if several are missing only
   * the first is named. A view of another class found under the imgIcon id fails with a
   * ClassCastException, because the result is assigned to LottieAnimationView.
   */
  @NonNull
  public static SheetPermissionBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.btnGrant;
      MaterialButton btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = AppResources.id.imgIcon;
      LottieAnimationView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      // Reached only after all four lookups returned non-null views.
      return new SheetPermissionBinding((ConstraintLayout) rootView, btnGrant, imgIcon, txtDesc,
          txtTitle);
    }
    // Example: with txtDesc absent, btnGrant and imgIcon are found, id still holds
    // AppResources.id.txtDesc here, and the message ends in id/txtDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
