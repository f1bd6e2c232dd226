/*
 * Binds the category screen's layout: a toolbar, a tab bar over a MyViewPager, a native-ad frame,
 * and three included layouts (bottom native ad, selection bar, shimmer banner), each wrapped in
 * its own nested binding. inflate creates the tree and hands its root to bind. bind resolves the
 * children by id one after another and either builds the binding or throws a NullPointerException
 * naming the first missing id. The same root object is stored as both rootView and main.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyViewPager;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final MyViewPager catViewPager;

  @NonNull
  public final TabLayout categoryTab;

  @NonNull
  public final MaterialToolbar categoryToolbar;

  /**
   * A plain FrameLayout, unlike bottomNative and shimmerLayout, which are held as bindings of
   * included layouts.
   */
  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull MyViewPager catViewPager,
      @NonNull TabLayout categoryTab, @NonNull MaterialToolbar categoryToolbar,
      @NonNull FrameLayout layoutNative, @NonNull ConstraintLayout main,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.catViewPager = catViewPager;
    this.categoryTab = categoryTab;
    this.categoryToolbar = categoryToolbar;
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
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's root, which bind needs; the addView below does the
    // attaching.
    View root = inflater.inflate(AppResources.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = AppResources.id.bottomNative;
      // Included layouts are found as plain Views and only then wrapped; the null check must come
      // first, since the wrapping bind is handed the found view.
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      LayoutNativeAdBinding binding_bottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.catViewPager;
      MyViewPager catViewPager = ViewBindings.findChildViewById(rootView, id);
      if (catViewPager == null) {
        break missingId;
      }

      id = AppResources.id.categoryTab;
      TabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = AppResources.id.categoryToolbar;
      MaterialToolbar categoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (categoryToolbar == null) {
        break missingId;
      }

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // Cast of the root itself; it throws ClassCastException for a non-ConstraintLayout root, and
      // only runs once the five lookups above have succeeded.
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

      // Reached only when all seven lookups succeeded; the three included layouts go in as their
      // nested bindings rather than raw views.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, binding_bottomNative,
          catViewPager, categoryTab, categoryToolbar, layoutNative, main, binding_selectionLayout,
          binding_shimmerLayout);
    }
    // id names the lookup that failed, so a missing shimmerLayout yields a message ending in its
    // resource name, e.g. id/shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
