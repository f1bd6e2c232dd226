/*
 * Binds the selection layout's LinearLayoutCompat root and four buttons (copy, delete, more, move)
 * into one object. Callers either inflate R.layout.layout_selection through one of the inflate
 * overloads, or pass an already inflated root to bind directly. In both cases bind is the single
 * place where children are resolved. If any button is absent, no partial binding is returned; an
 * exception carrying that button's resource name is thrown instead.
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

public final class LayoutSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnMove;

  /**
   * Private constructor: instances exist only after bind has verified every child, so the public
   * fields can be read without null checks.
   */
  private LayoutSelectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnMore,
      @NonNull MaterialButton btnMove) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnMore = btnMore;
    this.btnMove = btnMove;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, yielding a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater, so the root is added manually below, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Four lookups in fixed order; id always holds the id being searched, so whichever lookup
    // fails first is the one reported, e.g. btnMore when btnCopy and btnDelete exist but btnMore
    // does not.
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

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMove;
      MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException after the
      // children were already found.
      return new LayoutSelectionBinding((LinearLayoutCompat) rootView, btnCopy, btnDelete, btnMore,
          btnMove);
    }
    // Converts the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
