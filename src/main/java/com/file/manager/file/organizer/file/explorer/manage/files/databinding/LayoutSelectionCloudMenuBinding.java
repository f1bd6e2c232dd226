/*
 * Binds the cloud selection menu layout, exposing its root and its copy, delete, move and rename
 * buttons as final fields. The inflate methods load R.layout.layout_selection_cloud_menu,
 * optionally add the result to a parent, and then defer to bind. bind resolves the four buttons
 * one after another and only creates the object when all succeed. A missing button produces a
 * NullPointerException whose text names that button's resource id.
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

public final class LayoutSelectionCloudMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnMove;

  @NonNull
  public final MaterialButton btnRename;

  /**
   * Kept private so a binding is created only with every button already found by bind.
   */
  private LayoutSelectionCloudMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnMove, @NonNull MaterialButton btnRename) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnMove = btnMove;
    this.btnRename = btnRename;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionCloudMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached and has no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionCloudMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below runs only when attachToParent is true and throws
    // if parent is null in that case.
    View root = inflater.inflate(R.layout.layout_selection_cloud_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionCloudMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The search order is copy, delete, move, rename, and the first null breaks out with id still
    // set to that button; if only btnRename is missing, three lookups succeed and the message
    // names btnRename.
    missingId: {
      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMove;
      MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnRename;
      MaterialButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      // Constructed only when all four lookups returned a view; the root must be a
      // LinearLayoutCompat or the cast throws.
      return new LayoutSelectionCloudMenuBinding((LinearLayoutCompat) rootView, btnCopy, btnDelete,
          btnMove, btnRename);
    }
    // getResourceName gives the package:id/name form of the id that failed, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
