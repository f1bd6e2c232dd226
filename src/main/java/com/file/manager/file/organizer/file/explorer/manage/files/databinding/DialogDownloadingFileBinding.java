/*
 * Binds the dialog_downloading_file layout, whose ConstraintLayout root holds a Lottie animation
 * view, a cancel button and a title text view. Both inflate overloads inflate the layout and hand
 * its root to bind. bind resolves the three views by id in field order and builds the object
 * through the private constructor. bind can also be called on its own with a view that was
 * inflated elsewhere.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogDownloadingFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialTextView txtTitle;

  private DialogDownloadingFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull MaterialButton btnCancel,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.anim = anim;
    this.btnCancel = btnCancel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout parameters here. The view is added separately,
    // so attachToParent alone decides attachment, and a true value with a null parent fails in
    // addView.
    View root = inflater.inflate(AppResources.layout.dialog_downloading_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = AppResources.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = AppResources.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after anim, btnCancel and txtTitle are all found; the cast assumes a
      // ConstraintLayout root.
      return new DialogDownloadingFileBinding((ConstraintLayout) rootView, anim, btnCancel,
          txtTitle);
    }
    // id holds whichever lookup failed. A missing btnCancel, for instance, gives a message naming
    // the btnCancel resource, and txtTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
