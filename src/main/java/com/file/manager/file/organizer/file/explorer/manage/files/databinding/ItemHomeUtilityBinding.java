/*
 * Inflates item_home_utility and binds its LinearLayoutCompat root together with the single
 * RecyclerView inside it. bind checks that one child directly and throws a NullPointerException
 * naming the id when it is absent.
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

public final class ItemHomeUtilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView homeUtilityRecyclerView;

  private ItemHomeUtilityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView homeUtilityRecyclerView) {
    this.rootView = rootView;
    this.homeUtilityRecyclerView = homeUtilityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeUtilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeUtilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root; addView runs only for attachToParent
    // true and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_home_utility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeUtilityBinding bind(@NonNull View rootView) {
    // The single lookup needs no labeled block; id is kept only to build the error message.
    int id = AppResources.id.homeUtilityRecyclerView;
    RecyclerView homeUtilityRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (homeUtilityRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    return new ItemHomeUtilityBinding((LinearLayoutCompat) rootView, homeUtilityRecyclerView);
  }
}
