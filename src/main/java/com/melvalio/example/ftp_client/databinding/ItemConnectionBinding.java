/*
 * Gives typed access to one row of the item_connection layout: an image view and a text view under
 * a ConstraintLayout root. inflate creates the row and passes its root to bind, which finds both
 * children by ID and throws, naming the first missing one, when either is absent.
 */
package com.melvalio.example.ftp_client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalio.example.ftp_client.R_2;
import com.google.android.material.textview.MaterialTextView;

public final class ItemConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final MaterialTextView txtConnection;

  private ItemConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEdit, @NonNull MaterialTextView txtConnection) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.txtConnection = txtConnection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches here; parent only lends layout parameters, and attachToParent true
    // adds the row with addView, which needs a non-null parent.
    View root = inflater.inflate(R_2.layout.item_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionBinding bind(@NonNull View rootView) {
    int id;
    // If btnEdit is missing, the block breaks before txtConnection is looked up, so only btnEdit
    // is named in the error.
    missingId: {
      id = R_2.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R_2.id.txtConnection;
      MaterialTextView txtConnection = ViewBindings.findChildViewById(rootView, id);
      if (txtConnection == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new ItemConnectionBinding((ConstraintLayout) rootView, btnEdit, txtConnection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
