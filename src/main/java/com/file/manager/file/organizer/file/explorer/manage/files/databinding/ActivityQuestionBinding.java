/*
 * Gives typed access to the views of the question screen layout: a save button, two cards, an edit
 * text, a spinner, a toolbar and the root. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up each required child by id in a fixed order. It throws naming the
 * first one missing; otherwise it returns an instance whose fields keep those references.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardAnswer;

  @NonNull
  public final MaterialCardView cardSpinner;

  @NonNull
  public final AppCompatEditText etAnswer;

  /**
   * Holds the root layout itself, so it and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar questionToolbar;

  @NonNull
  public final AppCompatSpinner spinnerQuestions;

  /**
   * Parameters follow field declaration order. The two MaterialCardView parameters sit side by
   * side, so swapping them at the call in bind would compile and bind the wrong card.
   */
  private ActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cardAnswer,
      @NonNull MaterialCardView cardSpinner, @NonNull AppCompatEditText etAnswer,
      @NonNull ConstraintLayout main, @NonNull MaterialToolbar questionToolbar,
      @NonNull AppCompatSpinner spinnerQuestions) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardAnswer = cardAnswer;
    this.cardSpinner = cardSpinner;
    this.etAnswer = etAnswer;
    this.main = main;
    this.questionToolbar = questionToolbar;
    this.spinnerQuestions = spinnerQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching by hand afterwards still lets a given parent provide
    // layout params. attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(AppResources.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the first missing id. If cardAnswer
    // and spinnerQuestions are both absent, only cardAnswer is named.
    int id;
    missingId: {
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

      id = AppResources.id.etAnswer;
      AppCompatEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // The root is cast, not found by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first four lookups have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.questionToolbar;
      MaterialToolbar questionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (questionToolbar == null) {
        break missingId;
      }

      id = AppResources.id.spinnerQuestions;
      AppCompatSpinner spinnerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuestions == null) {
        break missingId;
      }

      return new ActivityQuestionBinding((ConstraintLayout) rootView, btnSave, cardAnswer,
          cardSpinner, etAnswer, main, questionToolbar, spinnerQuestions);
    }
    // Only a break gets here; getResourceName gives the readable resource name used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
