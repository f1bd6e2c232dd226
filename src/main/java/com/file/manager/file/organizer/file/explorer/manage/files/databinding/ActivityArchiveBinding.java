/*
 * Binds the archive screen's layout: a list, a toolbar, a native-ad container, and four included
 * layouts for an ad, an empty-state view, a selection bar and a shimmer banner. inflate creates
 * the tree from the layout resource and always ends in bind. bind resolves every required child by
 * id and wraps the included views in their own bindings. It throws a NullPointerException carrying
 * the resource name of the first missing id. The resulting object is immutable, and main and
 * getRoot refer to the same root view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Each field is final and non-null once construction finishes.
 */
public final class ActivityArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView archiveRecyclerView;

  @NonNull
  public final MaterialToolbar archiveToolbar;

  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Binding for the included empty-state layout, built from the view found under this id.
   */
  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Private, so bind is the only place that creates an instance.
   */
  private ActivityArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView archiveRecyclerView, @NonNull MaterialToolbar archiveToolbar,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull LayoutNoFileFoundBinding noItemFound,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.archiveRecyclerView = archiveRecyclerView;
    this.archiveToolbar = archiveToolbar;
    this.bottomNative = bottomNative;
    this.layoutNative = layoutNative;
    this.main = main;
    this.noItemFound = noItemFound;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out, id still holds the
    // id that failed.
    missingId: {
      id = AppResources.id.archiveRecyclerView;
      RecyclerView archiveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (archiveRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.archiveToolbar;
      MaterialToolbar archiveToolbar = ViewBindings.findChildViewById(rootView, id);
      if (archiveToolbar == null) {
        break missingId;
      }

      id = AppResources.id.bottomNative;
      // Included layouts are searched as plain Views; their typed binding is built only after this
      // null check passes.
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      LayoutNativeAdBinding bindingBottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // main is the root itself, which findChildViewById does not search, so it comes from a cast
      // that throws ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      // Wraps the empty-state view, and anything the nested bind throws propagates out of this
      // bind.
      LayoutNoFileFoundBinding bindingNoItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      LayoutSelectionBinding bindingSelectionLayout = LayoutSelectionBinding.bind(selectionLayout);

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding bindingShimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      // rootView and main are the same object, and the four included layouts are passed as
      // bindings.
      return new ActivityArchiveBinding((ConstraintLayout) rootView, archiveRecyclerView,
          archiveToolbar, bindingBottomNative, layoutNative, main, bindingNoItemFound,
          bindingSelectionLayout, bindingShimmerLayout);
    }
    // Only runs after a break, turning the stored id into a readable package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
