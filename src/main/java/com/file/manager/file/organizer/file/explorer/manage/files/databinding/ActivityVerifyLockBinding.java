/*
 * Inflates or wraps the activity_verify_lock layout and exposes each of its required views as a
 * typed final field. Callers get an instance in one of two ways: inflate builds the view tree and
 * hands it to bind, or bind is called directly on an existing root. bind looks up every id in a
 * fixed order. It either returns a binding whose fields are all non-null, or throws a
 * NullPointerException that names the first id it could not find. After construction the class
 * holds no other state, and nothing is looked up again.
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

import com.andrognito.patternlockview.PatternLockView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.mukeshsolanki.OtpView;

public final class ActivityVerifyLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnForget;

  @NonNull
  public final MaterialButton deleteNumber;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final AppCompatImageView imgLock;

  /**
   * Not found by id: bind uses rootView itself here, so main and getRoot() always refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton none;

  /**
   * number0 through number9 are ten separate buttons, and each is resolved by its own id in bind;
   * the layout must contain all ten for bind to succeed.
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

  /**
   * otpView and patternLockView are both required at once, so the layout must hold both widgets
   * even if only one is in use at a time.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final MaterialToolbar verifyLockToolbar;

  private ActivityVerifyLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnForget, @NonNull MaterialButton deleteNumber,
      @NonNull MaterialTextView header, @NonNull AppCompatImageView imgLock,
      @NonNull ConstraintLayout main, @NonNull MaterialButton none,
      @NonNull MaterialButton number0, @NonNull MaterialButton number1,
      @NonNull MaterialButton number2, @NonNull MaterialButton number3,
      @NonNull MaterialButton number4, @NonNull MaterialButton number5,
      @NonNull MaterialButton number6, @NonNull MaterialButton number7,
      @NonNull MaterialButton number8, @NonNull MaterialButton number9,
      @NonNull OtpView otpView, @NonNull PatternLockView patternLockView,
      @NonNull ConstraintLayout pinLayout, @NonNull MaterialToolbar verifyLockToolbar) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.deleteNumber = deleteNumber;
    this.header = header;
    this.imgLock = imgLock;
    this.main = main;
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
    this.patternLockView = patternLockView;
    this.pinLayout = pinLayout;
    this.verifyLockToolbar = verifyLockToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the layout root's layout_ attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent; a
    // non-null parent is used only to build LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.activity_verify_lock, parent, false);
    // Passing true with a null parent fails here on parent.addView, so a caller that asks to
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyLockBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it; only a
    // complete set of views reaches the return.
    missingId: {
      id = AppResources.id.btnForget;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when the id is absent; a view of the wrong type would fail the assignment with a
      // ClassCastException, not a null.
      MaterialButton btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = AppResources.id.deleteNumber;
      MaterialButton deleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteNumber == null) {
        break missingId;
      }

      id = AppResources.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.imgLock;
      AppCompatImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      // A plain cast with no id lookup: a root that is not a ConstraintLayout throws
      // ClassCastException, and the missing-id message is never reached.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.none;
      MaterialButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = AppResources.id.number0;
      MaterialButton number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = AppResources.id.number1;
      MaterialButton number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = AppResources.id.number2;
      MaterialButton number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = AppResources.id.number3;
      MaterialButton number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = AppResources.id.number4;
      MaterialButton number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = AppResources.id.number5;
      MaterialButton number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = AppResources.id.number6;
      MaterialButton number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = AppResources.id.number7;
      MaterialButton number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = AppResources.id.number8;
      MaterialButton number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = AppResources.id.number9;
      MaterialButton number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = AppResources.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = AppResources.id.patternLockView;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = AppResources.id.pinLayout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = AppResources.id.verifyLockToolbar;
      MaterialToolbar verifyLockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyLockToolbar == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null views.
      return new ActivityVerifyLockBinding((ConstraintLayout) rootView, btnForget, deleteNumber,
          header, imgLock, main, none, number0, number1, number2, number3, number4, number5,
          number6, number7, number8, number9, otpView, patternLockView, pinLayout,
          verifyLockToolbar);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, if number5
    // and number9 were both absent, only number5 is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
