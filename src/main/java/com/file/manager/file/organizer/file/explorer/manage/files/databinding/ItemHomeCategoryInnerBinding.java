/*
 * Inflates item_home_category_inner and binds its ConstraintLayout root, two AppCompatImageView
 * children (imgAddRemove and imgIcon) and one MaterialTextView (txtName). The inflate overloads
 * create the tree and pass its root to bind, and bind can also be called on a view that is already
 * inflated. bind looks up the three ids in order and stops at the first one missing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ItemHomeCategoryInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddRemove;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final MaterialTextView txtName;

  private ItemHomeCategoryInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAddRemove, @NonNull AppCompatImageView imgIcon,
      @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.imgAddRemove = imgAddRemove;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params;
    // those are applied only once a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; a true attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(AppResources.layout.item_home_category_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryInnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order imgAddRemove, imgIcon, txtName, so when several are absent the
      // exception names the earliest of them.
      id = AppResources.id.imgAddRemove;
      AppCompatImageView imgAddRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgAddRemove == null) {
        break missingId;
      }

      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.txtName;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeCategoryInnerBinding((ConstraintLayout) rootView, imgAddRemove, imgIcon,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
