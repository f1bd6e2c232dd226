/*
 * Holds the application selection layout's root together with its four buttons as final typed
 * fields. Inflating R.layout.layout_selection_application always goes through bind. bind checks
 * the children in a fixed order (info, more, share, uninstall) and constructs the binding only if
 * all four exist. Callers get back either a complete binding or a NullPointerException that names
 * the first absent button.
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

public final class LayoutSelectionApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnInfo;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnUnInstall;

  /**
   * Only reachable from bind, which guarantees none of these arguments is null.
   */
  private LayoutSelectionApplicationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnInfo, @NonNull MaterialButton btnMore,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnUnInstall) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnMore = btnMore;
    this.btnShare = btnShare;
    this.btnUnInstall = btnUnInstall;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are split: the parent is used only for layout params here, and
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_selection_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionApplicationBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run in declaration order and the first null ends the block; if btnInfo and btnMore
    // exist but btnShare does not, id equals R.id.btnShare at the break and btnUnInstall is never
    // searched.
    missingId: {
      id = R.id.btnInfo;
      MaterialButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnUnInstall;
      MaterialButton btnUnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUnInstall == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new LayoutSelectionApplicationBinding((LinearLayoutCompat) rootView, btnInfo, btnMore,
          btnShare, btnUnInstall);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message reads
    // like "Missing required view with ID: <package>:id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
