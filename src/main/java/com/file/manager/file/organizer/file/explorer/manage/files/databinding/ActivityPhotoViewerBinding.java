/*
 * Binds the photo viewer screen layout to typed fields, three of which are bindings for nested
 * sub-layouts rather than plain views. inflate builds the layout and hands the root to bind. bind
 * finds each required child by id in a fixed order. As soon as the banner, menu or shimmer
 * container is found, bind wraps it with the matching binding class's bind. It throws an exception
 * naming the first id it cannot find; otherwise it returns an instance holding these references
 * for its lifetime.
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
import androidx.viewpager2.widget.ViewPager2;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding built from the child with the bottomBanner id, so that
   * child's own views are reached through it.
   */
  @NonNull
  public final LayoutBannerBinding bottomBanner;

  @NonNull
  public final FrameLayout layoutBanner;

  /**
   * Holds the root layout itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutViewerMenuBinding previewMenu;

  @NonNull
  public final MaterialToolbar previewToolbar;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhotoViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerBinding bottomBanner, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout main, @NonNull LayoutViewerMenuBinding previewMenu,
      @NonNull MaterialToolbar previewToolbar, @NonNull LayoutShimmerBannerBinding shimmerLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.layoutBanner = layoutBanner;
    this.main = main;
    this.previewMenu = previewMenu;
    this.previewToolbar = previewToolbar;
    this.shimmerLayout = shimmerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching by hand afterwards still lets the parent shape the
    // root's layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so a break leaves the id of the first missing view for
    // the message below.
    int id;
    missingId: {
      id = AppResources.id.bottomBanner;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, ahead of the lookups that
      // follow.
      LayoutBannerBinding bottomBanner1 = LayoutBannerBinding.bind(bottomBanner);

      id = AppResources.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root of any other type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.previewMenu;
      View previewMenu = ViewBindings.findChildViewById(rootView, id);
      if (previewMenu == null) {
        break missingId;
      }
      LayoutViewerMenuBinding previewMenu1 = LayoutViewerMenuBinding.bind(previewMenu);

      id = AppResources.id.previewToolbar;
      MaterialToolbar previewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewToolbar == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding shimmerLayout1 = LayoutShimmerBannerBinding.bind(shimmerLayout);

      id = AppResources.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPhotoViewerBinding((ConstraintLayout) rootView, bottomBanner1, layoutBanner,
          main, previewMenu1, previewToolbar, shimmerLayout1, viewPager);
    }
    // Only a break reaches this point. The numeric id becomes its resource name, and the exception
    // is a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
