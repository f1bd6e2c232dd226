/*
 * Binds the recent screen layout to typed fields: plain views plus three nested bindings for the
 * native ad, selection and shimmer sub-layouts. inflate builds the layout and calls bind. bind
 * finds each required child by id in a fixed order and wraps each sub-layout container with its
 * own binding class's bind. It throws an exception naming the first id not found; otherwise it
 * returns an instance that keeps these references for its lifetime.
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

public final class ActivityRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding wrapping the child found under the bottomNative id, so that
   * child's views are reached through it.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final FrameLayout layoutNative;

  /**
   * Holds the root layout itself, the same object as getRoot, not a child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TabLayout recentTabs;

  @NonNull
  public final MaterialToolbar recentToolbar;

  @NonNull
  public final MyViewPager recentViewPager;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Parameters follow field declaration order, and the call at the end of bind must match it. The
   * nested bindings take the wrapped objects, not the raw container views.
   */
  private ActivityRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull TabLayout recentTabs,
      @NonNull MaterialToolbar recentToolbar, @NonNull MyViewPager recentViewPager,
      @NonNull LayoutSelectionBinding selectionLayout, @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.layoutNative = layoutNative;
    this.main = main;
    this.recentTabs = recentTabs;
    this.recentToolbar = recentToolbar;
    this.recentViewPager = recentViewPager;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater, so a given parent can still provide
    // layout params. A null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the id of the first view not found.
    // If recentTabs and shimmerLayout are both absent, only recentTabs is reported.
    int id;
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, before the lookups that
      // follow.
      LayoutNativeAdBinding bottomNative1 = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root of another type throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.recentTabs;
      TabLayout recentTabs = ViewBindings.findChildViewById(rootView, id);
      if (recentTabs == null) {
        break missingId;
      }

      id = AppResources.id.recentToolbar;
      MaterialToolbar recentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recentToolbar == null) {
        break missingId;
      }

      id = AppResources.id.recentViewPager;
      MyViewPager recentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recentViewPager == null) {
        break missingId;
      }

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      LayoutSelectionBinding selectionLayout1 = LayoutSelectionBinding.bind(selectionLayout);

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding shimmerLayout1 = LayoutShimmerBannerBinding.bind(shimmerLayout);

      return new ActivityRecentBinding((ConstraintLayout) rootView, bottomNative1, layoutNative,
          main, recentTabs, recentToolbar, recentViewPager, selectionLayout1, shimmerLayout1);
    }
    // Reached only by a break; the failing id becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
