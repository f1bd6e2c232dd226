/*
 * Inflates item_home_category, whose LinearLayoutCompat root wraps a single RecyclerView, and
 * exposes both through a ViewBinding. With only one required child, bind checks it directly rather
 * than through a labeled block.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class ItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView homeCategoryRecyclerView;

  private ItemHomeCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView homeCategoryRecyclerView) {
    this.rootView = rootView;
    this.homeCategoryRecyclerView = homeCategoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attachToRoot so that it returns the inflated LinearLayoutCompat
    // instead of parent. addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryBinding bind(@NonNull View rootView) {
    int id = AppResources.id.homeCategoryRecyclerView;
    RecyclerView homeCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing RecyclerView fails at once with a NullPointerException naming the resource, so a
    // caller never receives a half-bound instance.
    if (homeCategoryRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root of the bound view is not a LinearLayoutCompat.
    return new ItemHomeCategoryBinding((LinearLayoutCompat) rootView, homeCategoryRecyclerView);
  }
}
