/*
 * Holds typed references to the six views of the dialog_copy_move layout under a ConstraintLayout
 * root: cancel and positive buttons, a LinearProgressIndicator and three text views. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each view by id and is the
 * only caller of the private constructor. It throws on the first view it cannot find, so a
 * returned object never holds a null view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class DialogCopyMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final LinearProgressIndicator currentProgress;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtPerc;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so every instance comes from bind, and only after all six lookups have returned
   * views.
   */
  private DialogCopyMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPositive,
      @NonNull LinearProgressIndicator currentProgress, @NonNull MaterialTextView txtDesc,
      @NonNull MaterialTextView txtPerc, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.currentProgress = currentProgress;
    this.txtDesc = txtDesc;
    this.txtPerc = txtPerc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use it for the root's layout
    // parameters without adding the view. Attaching happens below only when attachToParent is
    // true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.dialog_copy_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyMoveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Lookups search the views under rootView and run in field order, so a later view is checked
    // only if every earlier one was found.
    missingId: {
      id = AppResources.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = AppResources.id.currentProgress;
      LinearProgressIndicator currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = AppResources.id.txtDesc;
      MaterialTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtPerc;
      MaterialTextView txtPerc = ViewBindings.findChildViewById(rootView, id);
      if (txtPerc == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new DialogCopyMoveBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          currentProgress, txtDesc, txtPerc, txtTitle);
    }
    // Only the first missing view is reported. For example, if btnPositive is absent, id still
    // holds AppResources.id.btnPositive, and the message ends with a resource name of the form
    // package:id/btnPositive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
