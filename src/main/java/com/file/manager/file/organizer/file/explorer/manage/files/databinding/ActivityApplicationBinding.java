/*
 * Binds the application screen's layout: tabs, a toolbar and a view pager, two frame containers,
 * and four included layouts that are wrapped in their own binding types. inflate builds the view
 * tree and forwards its root to bind. bind finds each child by id, builds the nested bindings as
 * it goes, and throws a NullPointerException naming the first absent id. Only bind calls the
 * private constructor, and getRoot returns the same ConstraintLayout stored in main.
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

/**
 * Fields are final and filled once, so the tree should not be replaced after binding.
 */
public final class ActivityApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout appTab;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final MyViewPager appViewPager;

  /**
   * A nested binding rather than a view: it comes from LayoutNativeAdBinding.bind on the view
   * found under this id, and its own getRoot gives that view.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final FrameLayout layoutNative;

  /**
   * Same object as rootView; it is cast from the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LayoutSelectionApplicationBinding selectionAppLayout;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Private constructor, reached only from bind once every lookup has succeeded.
   */
  private ActivityApplicationBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout appTab,
      @NonNull MaterialToolbar appToolbar, @NonNull MyViewPager appViewPager,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull FrameLayout menuLayout,
      @NonNull LayoutSelectionApplicationBinding selectionAppLayout,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.appTab = appTab;
    this.appToolbar = appToolbar;
    this.appViewPager = appViewPager;
    this.bottomNative = bottomNative;
    this.layoutNative = layoutNative;
    this.main = main;
    this.menuLayout = menuLayout;
    this.selectionAppLayout = selectionAppLayout;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so it needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.activity_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of lookups fixes which id the error reports when several views are missing.
    missingId: {
      id = AppResources.id.appTab;
      TabLayout appTab = ViewBindings.findChildViewById(rootView, id);
      if (appTab == null) {
        break missingId;
      }

      id = AppResources.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = AppResources.id.appViewPager;
      MyViewPager appViewPager = ViewBindings.findChildViewById(rootView, id);
      if (appViewPager == null) {
        break missingId;
      }

      id = AppResources.id.bottomNative;
      // An included layout is fetched as a plain View and null-checked before its own bind runs,
      // so a missing include is reported under this screen's id.
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // The nested bind runs at once, so anything it throws propagates before the remaining
      // lookups here.
      LayoutNativeAdBinding bindingBottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root is the main view; a root that is not a ConstraintLayout throws ClassCastException
      // at this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = AppResources.id.selectionAppLayout;
      View selectionAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionAppLayout == null) {
        break missingId;
      }
      // Same pattern as bottomNative: the wrapper binding is built only after the found view
      // passed its null check.
      LayoutSelectionApplicationBinding bindingSelectionAppLayout = LayoutSelectionApplicationBinding.bind(selectionAppLayout);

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

      // Passes the nested bindings, not their raw views, so callers reach the included views
      // through those wrappers.
      return new ActivityApplicationBinding((ConstraintLayout) rootView, appTab, appToolbar,
          appViewPager, bindingBottomNative, layoutNative, main, menuLayout,
          bindingSelectionAppLayout, bindingSelectionLayout, bindingShimmerLayout);
    }
    // Converts the id of the first missing view into its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
