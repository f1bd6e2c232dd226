/*
 * Binds the no-search-found layout: a ConstraintLayout root holding an animation view and a title
 * text view. Either inflate method creates the tree and delegates to bind, and bind is the only
 * place a binding is built. bind checks the animation view first and then the title. If either is
 * absent, it throws with that view's resource name.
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

public final class LayoutNoSearchFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private constructor whose caller, bind, has already confirmed that both children exist.
   */
  private LayoutNoSearchFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSearchFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from the XML get no LayoutParams, so the
    // view that receives it must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSearchFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false here is deliberate, because the addView call below attaches; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.layout_no_search_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSearchFoundBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A break skips the constructor and reaches the error lines with id holding the last ID
    // searched, which is the missing one.
    missingId: {
      id = AppResources.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = AppResources.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutNoSearchFoundBinding((ConstraintLayout) rootView, animationView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
