/*
 * Holds typed references to the views of the dialog_write_permission layout, whose root is a
 * ConstraintLayout. Either inflate overload turns the layout resource into a view tree and hands
 * it to bind. bind looks up the button, card, image and title by id, and throws a
 * NullPointerException naming the first one it cannot find. The root also serves as
 * writePermissionsDialogHolder, so that field and getRoot return the same object.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.simplemobiletools.commons.R_2;

public final class DialogWritePermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCardView cardImage;

  @NonNull
  public final AppCompatImageView imgOne;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child, so the
   * holder is expected to be the root itself.
   */
  @NonNull
  public final ConstraintLayout writePermissionsDialogHolder;

  private DialogWritePermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialCardView cardImage,
      @NonNull AppCompatImageView imgOne, @NonNull MaterialTextView txtTitle,
      @NonNull ConstraintLayout writePermissionsDialogHolder) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardImage = cardImage;
    this.imgOne = imgOne;
    this.txtTitle = txtTitle;
    this.writePermissionsDialogHolder = writePermissionsDialogHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWritePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWritePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so LayoutInflater returns the inflated view rather than
    // the parent. The parent is still passed so that its layout params are generated for the root,
    // and the view is then added by hand below.
    View root = inflater.inflate(R_2.layout.dialog_write_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWritePermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the view that was not
      // found. The checks run in the order btnDone, cardImage, imgOne, txtTitle, so the first
      // missing one is the one reported.
      id = R_2.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R_2.id.cardImage;
      MaterialCardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R_2.id.imgOne;
      AppCompatImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R_2.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      ConstraintLayout writePermissionsDialogHolder = (ConstraintLayout) rootView;

      return new DialogWritePermissionBinding((ConstraintLayout) rootView, btnDone, cardImage,
          imgOne, txtTitle, writePermissionsDialogHolder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
