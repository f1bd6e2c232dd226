/*
 * Inflates or wraps the sheet_copy_move layout, whose root is a LinearLayoutCompat, and keeps
 * references to seven views: six HomeComponentView instances and one MaterialTextView. inflate
 * creates the tree and hands its root to bind. bind finds each view by id in declaration order,
 * then either builds the binding with all seven or throws naming the first id it could not find.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentView;
import com.google.android.material.textview.MaterialTextView;

public final class SheetCopyMoveBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayoutCompat, so the layout's root must be that class
   * or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * bind assigns the lookup result to a HomeComponentView, so a view of another class under this
   * id fails that assignment with ClassCastException.
   */
  @NonNull
  public final HomeComponentView dropBox;

  @NonNull
  public final HomeComponentView externalStorage;

  @NonNull
  public final HomeComponentView ftp;

  @NonNull
  public final HomeComponentView googleDrive;

  @NonNull
  public final HomeComponentView internalStorage;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final HomeComponentView usb;

  private SheetCopyMoveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HomeComponentView dropBox, @NonNull HomeComponentView externalStorage,
      @NonNull HomeComponentView ftp, @NonNull HomeComponentView googleDrive,
      @NonNull HomeComponentView internalStorage, @NonNull MaterialTextView txtTitle,
      @NonNull HomeComponentView usb) {
    this.rootView = rootView;
    this.dropBox = dropBox;
    this.externalStorage = externalStorage;
    this.ftp = ftp;
    this.googleDrive = googleDrive;
    this.internalStorage = internalStorage;
    this.txtTitle = txtTitle;
    this.usb = usb;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetCopyMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetCopyMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation, so the returned view is the sheet root that bind
    // expects.
    View root = inflater.inflate(AppResources.layout.sheet_copy_move, parent, false);
    // When true, parent must be non-null; addView appends the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetCopyMoveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Checks stop at the first null, so at most one id is ever reported. For example, with dropBox
    // and externalStorage found but ftp missing, id equals AppResources.id.ftp when the block
    // exits, and googleDrive, internalStorage, txtTitle and usb are not searched.
    missingId: {
      id = AppResources.id.dropBox;
      HomeComponentView dropBox = ViewBindings.findChildViewById(rootView, id);
      if (dropBox == null) {
        break missingId;
      }

      id = AppResources.id.externalStorage;
      HomeComponentView externalStorage = ViewBindings.findChildViewById(rootView, id);
      if (externalStorage == null) {
        break missingId;
      }

      id = AppResources.id.ftp;
      HomeComponentView ftp = ViewBindings.findChildViewById(rootView, id);
      if (ftp == null) {
        break missingId;
      }

      id = AppResources.id.googleDrive;
      HomeComponentView googleDrive = ViewBindings.findChildViewById(rootView, id);
      if (googleDrive == null) {
        break missingId;
      }

      id = AppResources.id.internalStorage;
      HomeComponentView internalStorage = ViewBindings.findChildViewById(rootView, id);
      if (internalStorage == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.usb;
      HomeComponentView usb = ViewBindings.findChildViewById(rootView, id);
      if (usb == null) {
        break missingId;
      }

      return new SheetCopyMoveBinding((LinearLayoutCompat) rootView, dropBox, externalStorage, ftp,
          googleDrive, internalStorage, txtTitle, usb);
    }
    // Only the id of the failed lookup reaches here; getResourceName resolves it to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
