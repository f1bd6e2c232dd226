/*
 * Inflates item_home_storage and binds its ConstraintLayout root, a MaterialTextView, and two
 * nested views that are each bound through ItemHomeStorageInnerBinding. bind finds each nested
 * container by id and passes it straight to ItemHomeStorageInnerBinding.bind, so the inner
 * children are resolved while the outer layout is being bound. The two inner bindings have the
 * same type but wrap separate views.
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

public final class ItemHomeStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHomeStorageInnerBinding internalStorage;

  @NonNull
  public final ItemHomeStorageInnerBinding otherStorage;

  @NonNull
  public final MaterialTextView txtTitle;

  private ItemHomeStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeStorageInnerBinding internalStorage,
      @NonNull ItemHomeStorageInnerBinding otherStorage, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.internalStorage = internalStorage;
    this.otherStorage = otherStorage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; it is attached only
    // when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_home_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStorageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.internalStorage;
      // Kept as a plain View because only the nested binding needs its concrete type;
      // ItemHomeStorageInnerBinding.bind casts it to MaterialCardView.
      View internalStorage = ViewBindings.findChildViewById(rootView, id);
      if (internalStorage == null) {
        break missingId;
      }
      // If an inner child is missing, the inner bind throws its own NullPointerException naming
      // that child, before otherStorage or txtTitle is checked.
      ItemHomeStorageInnerBinding binding_internalStorage = ItemHomeStorageInnerBinding.bind(internalStorage);

      id = AppResources.id.otherStorage;
      View otherStorage = ViewBindings.findChildViewById(rootView, id);
      if (otherStorage == null) {
        break missingId;
      }
      // The inner ids are searched again, but under otherStorage, so the resulting fields come
      // from the second nested view and not the first.
      ItemHomeStorageInnerBinding binding_otherStorage = ItemHomeStorageInnerBinding.bind(otherStorage);

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHomeStorageBinding((ConstraintLayout) rootView, binding_internalStorage,
          binding_otherStorage, txtTitle);
    }
    // Reached only for ids looked up at this level; missing inner children are reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
