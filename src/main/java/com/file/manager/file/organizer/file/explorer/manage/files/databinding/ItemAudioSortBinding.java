/*
 * Binds the item_audio_sort layout, rooted in a ConstraintLayout, to four typed children: an
 * AppCompatImageView, a MaterialButton, a plain View and a MaterialTextView. inflate creates the
 * root and passes it to bind, which looks each child up by ID in field order and throws naming the
 * first one absent; the binding's fields are final and set once.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAudioSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOrder;

  @NonNull
  public final MaterialButton btnSort;

  @NonNull
  public final View divSort;

  @NonNull
  public final MaterialTextView txtTotal;

  private ItemAudioSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnOrder, @NonNull MaterialButton btnSort, @NonNull View divSort,
      @NonNull MaterialTextView txtTotal) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnSort = btnSort;
    this.divSort = divSort;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(AppResources.layout.item_audio_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSortBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run btnOrder, btnSort, divSort, txtTotal; a missing divSort stops the search there
    // and its ID is reported even if txtTotal is also missing.
    missingId: {
      id = AppResources.id.btnOrder;
      AppCompatImageView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = AppResources.id.btnSort;
      MaterialButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = AppResources.id.divSort;
      View divSort = ViewBindings.findChildViewById(rootView, id);
      if (divSort == null) {
        break missingId;
      }

      id = AppResources.id.txtTotal;
      MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ItemAudioSortBinding((ConstraintLayout) rootView, btnOrder, btnSort, divSort,
          txtTotal);
    }
    // Resolves the failed numeric ID to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
