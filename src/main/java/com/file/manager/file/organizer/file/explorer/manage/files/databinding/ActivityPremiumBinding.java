/*
 * Binds the premium screen layout to typed fields: two buttons, an animation view used under a
 * button-style name, six images, five text views and the root. inflate builds the layout and
 * passes the root to bind. bind finds every required child by id in a fixed order, stops at the
 * first one absent and throws an exception naming it. Otherwise it builds an instance whose fields
 * keep those references for its lifetime.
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

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMonthly;

  @NonNull
  public final MaterialButton btnOneTime;

  /**
   * Unlike btnMonthly and btnOneTime, this one is typed as a LottieAnimationView, not a
   * MaterialButton. Callers therefore get animation view methods here, and bind casts the found
   * view to that type.
   */
  @NonNull
  public final LottieAnimationView btnYearly;

  @NonNull
  public final AppCompatImageView imgAdFree;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCloud;

  @NonNull
  public final AppCompatImageView imgSecure;

  @NonNull
  public final AppCompatImageView imgUnlimited;

  /**
   * Holds the root layout itself, the same object getRoot returns, not a child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialTextView txtMonthly;

  @NonNull
  public final MaterialTextView txtOneTime;

  @NonNull
  public final MaterialTextView txtTitleOne;

  @NonNull
  public final MaterialTextView txtTitleTwo;

  @NonNull
  public final MaterialTextView txtYearDes;

  /**
   * The sixteen references are taken in the same order as the fields are declared. The call at the
   * end of bind must pass them in that order, because neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMonthly, @NonNull MaterialButton btnOneTime,
      @NonNull LottieAnimationView btnYearly, @NonNull AppCompatImageView imgAdFree,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCloud, @NonNull AppCompatImageView imgSecure,
      @NonNull AppCompatImageView imgUnlimited, @NonNull ConstraintLayout main,
      @NonNull MaterialTextView txtMonthly, @NonNull MaterialTextView txtOneTime,
      @NonNull MaterialTextView txtTitleOne, @NonNull MaterialTextView txtTitleTwo,
      @NonNull MaterialTextView txtYearDes) {
    this.rootView = rootView;
    this.btnMonthly = btnMonthly;
    this.btnOneTime = btnOneTime;
    this.btnYearly = btnYearly;
    this.imgAdFree = imgAdFree;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgCloud = imgCloud;
    this.imgSecure = imgSecure;
    this.imgUnlimited = imgUnlimited;
    this.main = main;
    this.txtMonthly = txtMonthly;
    this.txtOneTime = txtOneTime;
    this.txtTitleOne = txtTitleOne;
    this.txtTitleTwo = txtTitleTwo;
    this.txtYearDes = txtYearDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView below lets a given parent supply
    // layout params first. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Every lookup writes its id here before searching. A break leaves the id of the first view
    // not found, and only that view is reported even if later ones are also absent. For example,
    // if imgCloud and txtYearDes are both missing, the message names imgCloud.
    int id;
    missingId: {
      id = AppResources.id.btnMonthly;
      MaterialButton btnMonthly = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthly == null) {
        break missingId;
      }

      id = AppResources.id.btnOneTime;
      MaterialButton btnOneTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTime == null) {
        break missingId;
      }

      id = AppResources.id.btnYearly;
      LottieAnimationView btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = AppResources.id.imgAdFree;
      AppCompatImageView imgAdFree = ViewBindings.findChildViewById(rootView, id);
      if (imgAdFree == null) {
        break missingId;
      }

      id = AppResources.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = AppResources.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.imgCloud;
      AppCompatImageView imgCloud = ViewBindings.findChildViewById(rootView, id);
      if (imgCloud == null) {
        break missingId;
      }

      id = AppResources.id.imgSecure;
      AppCompatImageView imgSecure = ViewBindings.findChildViewById(rootView, id);
      if (imgSecure == null) {
        break missingId;
      }

      id = AppResources.id.imgUnlimited;
      AppCompatImageView imgUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (imgUnlimited == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // with ClassCastException. That failure comes only after the nine lookups above have
      // succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.txtMonthly;
      MaterialTextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = AppResources.id.txtOneTime;
      MaterialTextView txtOneTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOneTime == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleOne;
      MaterialTextView txtTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleOne == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleTwo;
      MaterialTextView txtTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleTwo == null) {
        break missingId;
      }

      id = AppResources.id.txtYearDes;
      MaterialTextView txtYearDes = ViewBindings.findChildViewById(rootView, id);
      if (txtYearDes == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, and main carries the same object, so both
      // refer to one view.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnMonthly, btnOneTime,
          btnYearly, imgAdFree, imgBackground, imgClose, imgCloud, imgSecure, imgUnlimited, main,
          txtMonthly, txtOneTime, txtTitleOne, txtTitleTwo, txtYearDes);
    }
    // Reached only by a break; the failing id is turned into its resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
