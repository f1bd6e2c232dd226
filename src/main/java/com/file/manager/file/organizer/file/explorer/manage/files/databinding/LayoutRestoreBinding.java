/*
 * Wraps the restore layout's root and its two buttons so callers can reach them as typed fields
 * instead of doing repeated lookups. Both inflate overloads inflate R.layout.layout_restore and
 * pass the root to bind. bind looks up each child id and builds the instance only when every one
 * is found; otherwise it throws an exception naming the missing id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnRestore;

  /**
   * Private, so bind is the only way an instance is made; each field is set once here and stays
   * non-null afterwards.
   */
  private LayoutRestoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnRestore) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRestore = btnRestore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; attaching happens below only on
    // request, and attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRestoreBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is updated before each lookup, so on break it holds the id that was not found: with
    // btnDelete present and btnRestore absent, the message names btnRestore.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new LayoutRestoreBinding((LinearLayoutCompat) rootView, btnDelete, btnRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
