/*
 * Inflates or wraps the sheet_detail layout and keeps typed references to its ConstraintLayout
 * root and six required child views. Both inflate overloads end in bind, which looks each child up
 * by id once and then either builds the instance or throws, so callers never receive a partly
 * filled object. The fields are final and set only by the private constructor, so they keep
 * pointing at the views of the hierarchy they were bound from.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class SheetDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialDivider div;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout propertiesHolder;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final MaterialTextView txtTitleLbl;

  private SheetDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnDone,
      @NonNull MaterialDivider div, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout propertiesHolder, @NonNull MaterialTextView txtTitle,
      @NonNull MaterialTextView txtTitleLbl) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.div = div;
    this.imgIcon = imgIcon;
    this.propertiesHolder = propertiesHolder;
    this.txtTitle = txtTitle;
    this.txtTitleLbl = txtTitleLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, while still passing the
    // parent so the inflater can build the root's layout params; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.sheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = AppResources.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.div;
      MaterialDivider div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.propertiesHolder;
      LinearLayout propertiesHolder = ViewBindings.findChildViewById(rootView, id);
      if (propertiesHolder == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleLbl;
      MaterialTextView txtTitleLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLbl == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after all six lookups succeed.
      return new SheetDetailBinding((ConstraintLayout) rootView, btnDone, div, imgIcon,
          propertiesHolder, txtTitle, txtTitleLbl);
    }
    // Example: if btnDone and div are found but imgIcon is not, id still holds the imgIcon id
    // here, and the two views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
