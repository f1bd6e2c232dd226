/*
 * Binds the category detail layout: a toolbar, a RecyclerView, a native-ad FrameLayout and three
 * included layouts for the bottom native ad, the selection bar and a shimmer banner, each kept as
 * a nested binding. inflate inflates the layout and calls bind. bind resolves the children by id
 * in a fixed order and builds the binding, throwing a NullPointerException that names the first
 * absent id. main and the private rootView are the same object.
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

public final class ActivityCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included layout, not the View itself; the same goes for
   * selectionLayout and shimmerLayout.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final RecyclerView catDetailRecyclerView;

  @NonNull
  public final MaterialToolbar catDetailToolbar;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  private ActivityCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative,
      @NonNull RecyclerView catDetailRecyclerView, @NonNull MaterialToolbar catDetailToolbar,
      @NonNull FrameLayout layoutNative, @NonNull ConstraintLayout main,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.catDetailRecyclerView = catDetailRecyclerView;
    this.catDetailToolbar = catDetailToolbar;
    this.layoutNative = layoutNative;
    this.main = main;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the return value is the layout's root; when
    // attachToParent is true the addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.activity_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // Only reached when bottomNative exists, so the nested bind receives a non-null view; an
      // exception from it is not caught here.
      LayoutNativeAdBinding binding_bottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.catDetailRecyclerView;
      RecyclerView catDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (catDetailRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.catDetailToolbar;
      MaterialToolbar catDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (catDetailToolbar == null) {
        break missingId;
      }

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // Cast of rootView; throws ClassCastException if the root is not a ConstraintLayout, after
      // the four lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      LayoutSelectionBinding binding_selectionLayout = LayoutSelectionBinding.bind(selectionLayout);

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding binding_shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      // All six lookups succeeded, so each @NonNull field gets a non-null value.
      return new ActivityCategoryDetailBinding((ConstraintLayout) rootView, binding_bottomNative,
          catDetailRecyclerView, catDetailToolbar, layoutNative, main, binding_selectionLayout,
          binding_shimmerLayout);
    }
    // id still holds the failed lookup; e.g. if catDetailToolbar is absent the message ends with
    // its resource name, since later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
