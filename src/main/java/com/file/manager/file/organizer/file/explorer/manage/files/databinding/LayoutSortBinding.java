/*
 * Binds the sort layout, where a MaterialCardView root holds three text views for date, name and
 * size. Callers inflate R.layout.layout_sort through either inflate overload, or call bind on an
 * existing root. bind checks the three text views in order. It returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutSortBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * These children are MaterialTextView, not buttons, and the lookups below return them with that
   * type.
   */
  @NonNull
  public final MaterialTextView btnDate;

  @NonNull
  public final MaterialTextView btnName;

  @NonNull
  public final MaterialTextView btnSize;

  /**
   * Private, so every instance comes from bind with all three text views confirmed non-null.
   */
  private LayoutSortBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView btnDate,
      @NonNull MaterialTextView btnName, @NonNull MaterialTextView btnSize) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnName = btnName;
    this.btnSize = btnSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so the card is returned detached without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Checks date, name, size in that order; with btnDate present and btnName missing, the break
    // leaves id as R.id.btnName and btnSize is not searched.
    missingId: {
      id = R.id.btnDate;
      MaterialTextView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnName;
      MaterialTextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btnSize;
      MaterialTextView btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; this cast runs only once all three children are
      // found.
      return new LayoutSortBinding((MaterialCardView) rootView, btnDate, btnName, btnSize);
    }
    // The failing id becomes a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
