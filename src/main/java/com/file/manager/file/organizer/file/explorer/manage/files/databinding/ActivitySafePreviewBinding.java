/*
 * Binds the activity_safe_preview layout, which has three required children: a GestureImageView
 * from the alexvasilkov gestures library, a toolbar, and an included layout wrapped as
 * LayoutRestoreBinding. inflate creates the views and hands the root to bind. bind finds each
 * child by ID, stops with a NullPointerException naming the first one absent, and otherwise fills
 * the final fields through the private constructor.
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

import com.alexvasilkov.gestures.views.GestureImageView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySafePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GestureImageView imageViewer;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The included menu view is exposed as a LayoutRestoreBinding, so its buttons are reached
   * through this field.
   */
  @NonNull
  public final LayoutRestoreBinding previewMenu;

  @NonNull
  public final MaterialToolbar previewToolbar;

  /**
   * Called only by bind after all three lookups succeed.
   */
  private ActivitySafePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GestureImageView imageViewer, @NonNull ConstraintLayout main,
      @NonNull LayoutRestoreBinding previewMenu, @NonNull MaterialToolbar previewToolbar) {
    this.rootView = rootView;
    this.imageViewer = imageViewer;
    this.main = main;
    this.previewMenu = previewMenu;
    this.previewToolbar = previewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivitySafePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it receives addView.
   */
  @NonNull
  public static ActivitySafePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is a separate step so the
    // view given to bind is always the layout's root.
    View root = inflater.inflate(AppResources.layout.activity_safe_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, and a miss breaks to the throw below. The exception
    // therefore names the exact view that was not found.
    missingId: {
      id = AppResources.id.image_viewer;
      GestureImageView imageViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      // main and rootView are the same object. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.previewMenu;
      View previewMenu = ViewBindings.findChildViewById(rootView, id);
      if (previewMenu == null) {
        break missingId;
      }
      LayoutRestoreBinding binding_previewMenu = LayoutRestoreBinding.bind(previewMenu);

      id = AppResources.id.previewToolbar;
      MaterialToolbar previewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewToolbar == null) {
        break missingId;
      }

      return new ActivitySafePreviewBinding((ConstraintLayout) rootView, imageViewer, main,
          binding_previewMenu, previewToolbar);
    }
    // getResourceName converts the int ID to a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
