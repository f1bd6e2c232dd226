/*
 * Binds the path-selection bar: three buttons for cancel, create-folder and done inside a
 * LinearLayoutCompat root. Callers either inflate the layout_path_selection resource or pass an
 * existing view to bind. Either way, bind checks each button in turn and throws with the first
 * missing ID's resource name. Otherwise it returns a binding whose final fields hold the buttons,
 * with the root available through getRoot.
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

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;

public final class LayoutPathSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCreateFolder;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Only bind calls this private constructor, after all three lookups have succeeded.
   */
  private LayoutPathSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCreateFolder,
      @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateFolder = btnCreateFolder;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPathSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so LayoutParams from the root's XML attributes are not created; the eventual
    // container decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPathSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the type of LayoutParams, but addView does the attaching, and it throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_path_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPathSelectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each step records the ID before searching. A null result exits the block with that ID, so,
    // for example, a missing btnDone after two found buttons yields a message naming btnDone.
    missingId: {
      id = AppResources.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnCreateFolder;
      MaterialButton btnCreateFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFolder == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new LayoutPathSelectionBinding((LinearLayoutCompat) rootView, btnCancel,
          btnCreateFolder, btnDone);
    }
    // Looks up the resource name of the ID that failed, so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
