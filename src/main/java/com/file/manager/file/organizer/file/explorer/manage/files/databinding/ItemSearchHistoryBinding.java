/*
 * Binds the item_search_history layout, whose root is a RelativeLayout holding two required
 * children, imgSearchDel and txtName. inflate builds the tree and hands its root to bind. bind
 * finds both children by ID or throws, naming the first one it could not find.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgSearchDel;

  @NonNull
  public final MaterialTextView txtName;

  private ItemSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgSearchDel, @NonNull MaterialTextView txtName) {
    this.rootView = rootView;
    this.imgSearchDel = imgSearchDel;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the inflated
    // RelativeLayout rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(AppResources.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // imgSearchDel is searched first, so if both children are absent, the exception names
    // imgSearchDel.
    missingId: {
      id = AppResources.id.imgSearchDel;
      AppCompatImageView imgSearchDel = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchDel == null) {
        break missingId;
      }

      id = AppResources.id.txtName;
      MaterialTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSearchHistoryBinding((RelativeLayout) rootView, imgSearchDel, txtName);
    }
    // At this point id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
