/*
 * Holds typed references to the views of the fragment_pin_lock layout: a toolbar, header and
 * description texts, an image, an OtpView, ten digit buttons, a delete button and a button named
 * none. Both inflate overloads inflate the layout and pass the resulting root to bind. bind looks
 * up each child by id in a fixed order and builds the instance through the private constructor
 * only when all seventeen are found. The first id that cannot be found ends the lookup and is
 * reported by its resource name in a NullPointerException, so a layout edit that drops or renames
 * one of these ids fails at bind time.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mukeshsolanki.OtpView;

/**
 * Every field is final and set once in the private constructor, so an instance never changes which
 * views it points to; the only way to get one is through bind, directly or via inflate.
 */
public final class FragmentPinLockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to ConstraintLayout,
   * so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteNumber;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final MaterialButton none;

  /**
   * The ten digit buttons number0 through number9 are separate fields, each filled from its own id
   * in bind rather than held in an array.
   */
  @NonNull
  public final MaterialButton number0;

  @NonNull
  public final MaterialButton number1;

  @NonNull
  public final MaterialButton number2;

  @NonNull
  public final MaterialButton number3;

  @NonNull
  public final MaterialButton number4;

  @NonNull
  public final MaterialButton number5;

  @NonNull
  public final MaterialButton number6;

  @NonNull
  public final MaterialButton number7;

  @NonNull
  public final MaterialButton number8;

  @NonNull
  public final MaterialButton number9;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final MaterialToolbar pinLockToolbar;

  private FragmentPinLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteNumber, @NonNull MaterialTextView description,
      @NonNull MaterialTextView header, @NonNull AppCompatImageView imageView3,
      @NonNull MaterialButton none, @NonNull MaterialButton number0,
      @NonNull MaterialButton number1, @NonNull MaterialButton number2,
      @NonNull MaterialButton number3, @NonNull MaterialButton number4,
      @NonNull MaterialButton number5, @NonNull MaterialButton number6,
      @NonNull MaterialButton number7, @NonNull MaterialButton number8,
      @NonNull MaterialButton number9, @NonNull OtpView otpView,
      @NonNull MaterialToolbar pinLockToolbar) {
    this.rootView = rootView;
    this.deleteNumber = deleteNumber;
    this.description = description;
    this.header = header;
    this.imageView3 = imageView3;
    this.none = none;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.otpView = otpView;
    this.pinLockToolbar = pinLockToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout parameters and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinLockBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each failed lookup jumps past the return to the error path, leaving id set to the id that
    // just failed.
    missingId: {
      id = R.id.deleteNumber;
      // findChildViewById searches the views below rootView and gives null when none has the id;
      // that null is the only thing that breaks out of the block.
      MaterialButton deleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumber == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.none;
      MaterialButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.number0;
      MaterialButton number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number1;
      MaterialButton number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      MaterialButton number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      MaterialButton number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      MaterialButton number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      MaterialButton number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      MaterialButton number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number7;
      MaterialButton number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number8;
      MaterialButton number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number9;
      MaterialButton number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.pinLockToolbar;
      MaterialToolbar pinLockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pinLockToolbar == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPinLockBinding((ConstraintLayout) rootView, deleteNumber, description,
          header, imageView3, none, number0, number1, number2, number3, number4, number5, number6,
          number7, number8, number9, otpView, pinLockToolbar);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
