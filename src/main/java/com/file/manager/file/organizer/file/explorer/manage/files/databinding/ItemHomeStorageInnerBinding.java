/*
 * Binds the item_home_storage_inner layout, a MaterialCardView root holding one AppCompatImageView
 * and two MaterialTextView children. It is used on its own through inflate, and
 * ItemHomeStorageBinding also calls bind on each nested view it finds under its own layout. bind
 * resolves imgIcon, txtDesc and txtName in order and throws on the first one missing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemHomeStorageInnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtName;

  private ItemHomeStorageInnerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull MaterialTextView txtDesc,
      @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtDesc = txtDesc;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStorageInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout_ attributes
    // until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStorageInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated card rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_home_storage_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStorageInnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are searched only under the rootView passed in, so several nested copies of this
      // layout can share the same ids and each binding sees only its own copy.
      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.txtDesc;
      MaterialTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtName;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // When called from ItemHomeStorageBinding, the nested view must have a MaterialCardView root
      // or this cast throws ClassCastException.
      return new ItemHomeStorageInnerBinding((MaterialCardView) rootView, imgIcon, txtDesc,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
