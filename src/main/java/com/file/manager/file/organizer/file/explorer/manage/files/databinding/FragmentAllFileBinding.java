/*
 * Collects the all-files screen's views: the sort controls, the file list, a move-up card, a
 * result text and an included no-item-found layout. inflate builds the layout detached, attaches
 * it to parent only on request, and passes it to bind. bind finds eight children by id in the same
 * order as the fields, wraps the included noItemFound view in its own LayoutNoFileFoundBinding,
 * casts the root to ConstraintLayout, and throws a NullPointerException naming the first id it
 * could not find.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAllFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOrder;

  @NonNull
  public final MaterialButton btnSort;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available on it without a
   * cast.
   */
  @NonNull
  public final View divSort;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final MaterialCardView imgMoveUp;

  /**
   * A nested binding built from the view with id noItemFound; the included layout's children are
   * reached through its fields.
   */
  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  /**
   * A ConstraintLayout inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final MaterialTextView txtResult;

  private FragmentAllFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnOrder, @NonNull MaterialButton btnSort,
      @NonNull View divSort, @NonNull RecyclerView fileRecyclerView,
      @NonNull MaterialCardView imgMoveUp, @NonNull LayoutNoFileFoundBinding noItemFound,
      @NonNull ConstraintLayout sortLayout, @NonNull MaterialTextView txtResult) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.btnSort = btnSort;
    this.divSort = divSort;
    this.fileRecyclerView = fileRecyclerView;
    this.imgMoveUp = imgMoveUp;
    this.noItemFound = noItemFound;
    this.sortLayout = sortLayout;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, for a caller that adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, if asked for, happens on the next step so
    // bind always gets the layout's own root.
    View root = inflater.inflate(AppResources.layout.fragment_all_file, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null breaks out with id still set to that view's id, so
      // later views are not checked.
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

      id = AppResources.id.fileRecyclerView;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.imgMoveUp;
      MaterialCardView imgMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveUp == null) {
        break missingId;
      }

      id = AppResources.id.noItemFound;
      // Looked up as a plain View, then handed to LayoutNoFileFoundBinding.bind for the typed
      // lookups inside the included layout.
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      LayoutNoFileFoundBinding bindingNoItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = AppResources.id.sortLayout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = AppResources.id.txtResult;
      MaterialTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all eight lookups succeed.
      return new FragmentAllFileBinding((ConstraintLayout) rootView, btnOrder, btnSort, divSort,
          fileRecyclerView, imgMoveUp, bindingNoItemFound, sortLayout, txtResult);
    }
    // The message carries the full resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
