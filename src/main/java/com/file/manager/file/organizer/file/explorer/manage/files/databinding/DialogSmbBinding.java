/*
 * Binds the dialog_smb layout: a ConstraintLayout root around one RecyclerView named
 * smbRecyclerView. inflate creates the view tree and hands it to bind. bind either builds the
 * binding or throws with the name of the missing id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class DialogSmbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView smbRecyclerView;

  /**
   * Private, and bind calls it only once smbRecyclerView has been found.
   */
  private DialogSmbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView smbRecyclerView) {
    this.rootView = rootView;
    this.smbRecyclerView = smbRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout parameters. The view is added to it only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.dialog_smb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmbBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.smbRecyclerView;
      RecyclerView smbRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smbRecyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new DialogSmbBinding((ConstraintLayout) rootView, smbRecyclerView);
    }
    // There is only one lookup, so reaching this line means smbRecyclerView was absent and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
