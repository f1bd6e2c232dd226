/*
 * Gives typed access to the views of the activity_pdf_splash layout: a LottieAnimationView, an
 * included native banner layout and a text view under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind, which checks anim, layoutNativeBanner and txtConfig in that order.
 * bind throws a NullPointerException naming the first id it cannot find.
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
import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPdfSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * A binding over the included layout, made by LayoutNativeMediumNewBinding.bind, and not the
   * container view itself.
   */
  @NonNull
  public final LayoutNativeMediumNewBinding layoutNativeBanner;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialTextView txtConfig;

  /**
   * Only reached from bind, after every reference has been checked.
   */
  private ActivityPdfSplashBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPdfSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when requested, is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.layoutNativeBanner;
      View layoutNativeBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeBanner == null) {
        break missingId;
      }
      // If the include is missing one of its own views, the nested bind throws before txtConfig is
      // checked.
      LayoutNativeMediumNewBinding binding_layoutNativeBanner = LayoutNativeMediumNewBinding.bind(layoutNativeBanner);

      // main is the root itself, so the root must be a ConstraintLayout or this cast throws.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txtConfig;
      MaterialTextView txtConfig = ViewBindings.findChildViewById(rootView, id);
      if (txtConfig == null) {
        break missingId;
      }

      return new ActivityPdfSplashBinding((ConstraintLayout) rootView, anim,
          binding_layoutNativeBanner, main, txtConfig);
    }
    // id still holds the value set just before the failed lookup. For example, a missing txtConfig
    // produces a message ending with id/txtConfig.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
