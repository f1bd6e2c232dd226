/*
 * Holds the four AppCompatEditText fields of the dialog_smb_connection layout (edtIpAdress,
 * edtPassword, edtPort and edtUserName) under a LinearLayoutCompat root rather than a
 * ConstraintLayout. Either inflate overload builds the tree and delegates to bind. bind fetches
 * each field by id in that order and stops at the first one missing. The edit texts are exposed
 * directly, so reading and checking their text is left to callers.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class DialogSmbConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edtIpAdress;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtPort;

  @NonNull
  public final AppCompatEditText edtUserName;

  /**
   * Only bind calls this, after all four edit texts have been found.
   */
  private DialogSmbConnectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtIpAdress, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatEditText edtPort, @NonNull AppCompatEditText edtUserName) {
    this.rootView = rootView;
    this.edtIpAdress = edtIpAdress;
    this.edtPassword = edtPassword;
    this.edtPort = edtPort;
    this.edtUserName = edtUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static DialogSmbConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmbConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that attachToParent alone decides whether the root is
    // added; a true value needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_smb_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmbConnectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.edtIpAdress;
      AppCompatEditText edtIpAdress = ViewBindings.findChildViewById(rootView, id);
      if (edtIpAdress == null) {
        break missingId;
      }

      id = AppResources.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = AppResources.id.edtPort;
      AppCompatEditText edtPort = ViewBindings.findChildViewById(rootView, id);
      if (edtPort == null) {
        break missingId;
      }

      id = AppResources.id.edtUserName;
      AppCompatEditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; a different root class throws
      // ClassCastException here.
      return new DialogSmbConnectionBinding((LinearLayoutCompat) rootView, edtIpAdress, edtPassword,
          edtPort, edtUserName);
    }
    // If edtPort is missing, for instance, id holds AppResources.id.edtPort, the message names
    // that resource, and edtUserName is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
