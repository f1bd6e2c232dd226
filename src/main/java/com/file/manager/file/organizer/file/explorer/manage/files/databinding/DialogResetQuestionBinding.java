/*
 * Gives typed access to the five views of the dialog_reset_question layout under a
 * ConstraintLayout root: cancel and positive buttons, an AppCompatCheckBox named
 * permanentCheckBox, and description and title text views. Inflation goes through bind, which
 * checks each id in turn and throws on the first one that is absent. Callers read the checkbox and
 * wire the buttons through the public fields, because the class adds no listeners itself.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogResetQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final AppCompatCheckBox permanentCheckBox;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Only bind calls this, after all five views have been found.
   */
  private DialogResetQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnPositive,
      @NonNull AppCompatCheckBox permanentCheckBox, @NonNull MaterialTextView txtDesc,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPositive = btnPositive;
    this.permanentCheckBox = permanentCheckBox;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogResetQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout
    // parameters. The view is added below only when asked, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_reset_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetQuestionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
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

      id = AppResources.id.permanentCheckBox;
      // findChildViewById is generic, so a view with this id that is not an AppCompatCheckBox
      // fails the implied cast on this assignment with ClassCastException instead of taking the
      // missing-view path.
      AppCompatCheckBox permanentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permanentCheckBox == null) {
        break missingId;
      }

      id = AppResources.id.txtDesc;
      MaterialTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogResetQuestionBinding((ConstraintLayout) rootView, btnCancel, btnPositive,
          permanentCheckBox, txtDesc, txtTitle);
    }
    // With permanentCheckBox absent, for example, id was last set to
    // AppResources.id.permanentCheckBox. That resource's name goes into the NullPointerException,
    // and txtDesc and txtTitle are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
