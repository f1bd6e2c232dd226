/*
 * Binds the viewer menu layout, exposing its LinearLayoutCompat root and the delete, more, set-as
 * and share buttons. Inflation of R.layout.layout_viewer_menu always flows into bind. bind finds
 * each button by id in a fixed order and creates the binding only after all four are found.
 * Callers therefore receive either a fully populated object or an exception that identifies the
 * first button absent from the layout.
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

public final class LayoutViewerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnSetAs;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Private and fed only by bind, so each button field is known to be non-null.
   */
  private LayoutViewerMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnMore,
      @NonNull MaterialButton btnSetAs, @NonNull MaterialButton btnShare) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnSetAs = btnSetAs;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the root is added below only when attachToParent is
    // true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.layout_viewer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewerMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Order is delete, more, set-as, share; the first lookup returning null ends the block with id
    // naming it, so a layout lacking btnSetAs and btnShare reports only btnSetAs.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSetAs;
      MaterialButton btnSetAs = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAs == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Runs only after all four buttons are found; a root other than LinearLayoutCompat makes
      // this cast throw.
      return new LayoutViewerMenuBinding((LinearLayoutCompat) rootView, btnDelete, btnMore, btnSetAs,
          btnShare);
    }
    // Resolves the recorded id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
