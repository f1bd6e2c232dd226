/*
 * Binds the sheet_ftp_menu layout, whose root is a LinearLayoutCompat holding two required
 * buttons. inflate creates the hierarchy and always passes it through bind, which finds both
 * buttons before calling the private constructor, or else throws naming the first one absent.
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

public final class SheetFtpMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnRename;

  private SheetFtpMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnRename) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFtpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFtpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent only when asked; in that case the parent
    // must be non-null.
    View root = inflater.inflate(AppResources.layout.sheet_ftp_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFtpMenuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // btnDelete is checked before btnRename, so if both are missing only the btnDelete id is
      // reported.
      id = AppResources.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.id.btnRename;
      MaterialButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a differently typed root throws ClassCastException
      // here.
      return new SheetFtpMenuBinding((LinearLayoutCompat) rootView, btnDelete, btnRename);
    }
    // id holds whichever button id was assigned last before the break, and that id is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
