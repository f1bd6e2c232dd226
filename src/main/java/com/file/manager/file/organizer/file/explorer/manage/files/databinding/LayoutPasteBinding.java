/*
 * Binds the paste action bar, which has cancel, create-folder and paste buttons inside a
 * LinearLayoutCompat root. inflate builds the view tree and passes it to bind. bind finds the
 * three buttons in that order and throws a NullPointerException naming the first missing one. When
 * all three are present, bind keeps them in final fields, and getRoot returns the root container.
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

public final class LayoutPasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCreateFolder;

  @NonNull
  public final MaterialButton btnPaste;

  /**
   * Private; bind calls it only once all three buttons are non-null.
   */
  private LayoutPasteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCreateFolder,
      @NonNull MaterialButton btnPaste) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateFolder = btnCreateFolder;
    this.btnPaste = btnPaste;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the XML layout parameters of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent makes the root's LayoutParams match the parent type. Attachment is done by
    // the explicit addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run in the order btnCancel, btnCreateFolder, btnPaste. For example, if btnCancel is
    // found and btnCreateFolder is not, the break leaves id at btnCreateFolder, and the resulting
    // message reports that ID.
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

      id = AppResources.id.btnPaste;
      MaterialButton btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayoutCompat.
      return new LayoutPasteBinding((LinearLayoutCompat) rootView, btnCancel, btnCreateFolder,
          btnPaste);
    }
    // Translates the numeric ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
