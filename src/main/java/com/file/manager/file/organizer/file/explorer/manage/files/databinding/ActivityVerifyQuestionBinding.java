/*
 * Binds the activity_verify_question layout to typed fields: inflate builds the view tree, and
 * bind resolves every required view by id. bind either returns a fully populated binding or throws
 * a NullPointerException that names the first id in its lookup order that was absent. The fields
 * are final and are set once in the private constructor.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityVerifyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnForget;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardAnswer;

  @NonNull
  public final MaterialCardView cardSpinner;

  @NonNull
  public final AppCompatEditText edtAnswer;

  /**
   * Not a child lookup: it is rootView cast to ConstraintLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialTextView txtQuestion;

  @NonNull
  public final MaterialToolbar verifyQuestionToolbar;

  /**
   * Only bind calls this, once all seven child lookups and the root cast have succeeded.
   */
  private ActivityVerifyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnForget, @NonNull MaterialButton btnSave,
      @NonNull MaterialCardView cardAnswer, @NonNull MaterialCardView cardSpinner,
      @NonNull AppCompatEditText edtAnswer, @NonNull ConstraintLayout main,
      @NonNull MaterialTextView txtQuestion, @NonNull MaterialToolbar verifyQuestionToolbar) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnSave = btnSave;
    this.cardAnswer = cardAnswer;
    this.cardSpinner = cardSpinner;
    this.edtAnswer = edtAnswer;
    this.main = main;
    this.txtQuestion = txtQuestion;
    this.verifyQuestionToolbar = verifyQuestionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout itself; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.activity_verify_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break out of this block leaves id naming the view that
    // was not found.
    missingId: {
      id = AppResources.id.btnForget;
      MaterialButton btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = AppResources.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.id.cardAnswer;
      MaterialCardView cardAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cardAnswer == null) {
        break missingId;
      }

      id = AppResources.id.cardSpinner;
      MaterialCardView cardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cardSpinner == null) {
        break missingId;
      }

      id = AppResources.id.edtAnswer;
      AppCompatEditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      // Placed between the lookups but does not change id; a root of another type throws
      // ClassCastException here instead of the message below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.txtQuestion;
      MaterialTextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = AppResources.id.verifyQuestionToolbar;
      MaterialToolbar verifyQuestionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyQuestionToolbar == null) {
        break missingId;
      }

      return new ActivityVerifyQuestionBinding((ConstraintLayout) rootView, btnForget, btnSave,
          cardAnswer, cardSpinner, edtAnswer, main, txtQuestion, verifyQuestionToolbar);
    }
    // Builds a readable package:type/entry name from id for the exception; later views are never
    // checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
