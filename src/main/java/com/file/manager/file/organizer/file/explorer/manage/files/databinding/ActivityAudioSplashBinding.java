/*
 * Binds the audio splash layout: a Lottie animation view, a config text view and an included
 * native-banner layout wrapped in its own binding. inflate builds the tree and calls bind, which
 * resolves each child by id in order and returns the binding, or throws naming the first id it did
 * not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAudioSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * Typed as a nested binding rather than a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutNativeMediumNewBinding layoutNativeBanner;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialTextView txtConfig;

  private ActivityAudioSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull LayoutNativeMediumNewBinding layoutNativeBanner,
      @NonNull ConstraintLayout main, @NonNull MaterialTextView txtConfig) {
    this.rootView = rootView;
    this.anim = anim;
    this.layoutNativeBanner = layoutNativeBanner;
    this.main = main;
    this.txtConfig = txtConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; attaching, when asked, is done by
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(AppResources.layout.activity_audio_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = AppResources.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = AppResources.id.layoutNativeBanner;
      // Looked up as a plain View because it is the root of an included layout; it is then passed
      // to LayoutNativeMediumNewBinding.bind, and any exception that call throws is not caught
      // here.
      View layoutNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeBanner == null) {
        break missingId;
      }
      LayoutNativeMediumNewBinding binding_layoutNativeBanner = LayoutNativeMediumNewBinding.bind(layoutNativeBanner);

      // Alias of the root; the cast throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.txtConfig;
      MaterialTextView txtConfig = ViewBindings.findChildViewById(rootView, id);
      if (txtConfig == null) {
        break missingId;
      }

      return new ActivityAudioSplashBinding((ConstraintLayout) rootView, anim,
          binding_layoutNativeBanner, main, txtConfig);
    }
    // id still holds the lookup that failed, e.g. AppResources.id.txtConfig if only that view is
    // absent, and getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
