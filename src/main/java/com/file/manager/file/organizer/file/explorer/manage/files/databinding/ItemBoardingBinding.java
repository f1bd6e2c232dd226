/*
 * Binds the item_boarding layout, rooted in a ConstraintLayout, to its LottieAnimationView and two
 * text views. inflate builds the root and hands it to bind, which resolves each child by ID and
 * returns the binding or throws naming the first child that is absent.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class ItemBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgIntro;

  @NonNull
  public final AppCompatTextView introDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgIntro, @NonNull AppCompatTextView introDescription,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgIntro = imgIntro;
    this.introDescription = introDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while inflate still
    // returns the root that bind needs; attaching then happens via addView, which requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.item_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // If imgIntro is absent, id is left at imgIntro's ID and neither text lookup runs.
    missingId: {
      id = AppResources.id.imgIntro;
      LottieAnimationView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      // The resource ID is intro_description while the field is introDescription, so the name
      // reported on failure uses the underscore form.
      id = AppResources.id.intro_description;
      AppCompatTextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemBoardingBinding((ConstraintLayout) rootView, imgIntro, introDescription,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
