/*
 * Binds the download screen's layout to typed fields. inflate builds the tree without attaching it
 * and optionally adds it to a parent, then always delegates to bind. bind searches below the root
 * for each required id in a fixed order, turns included layouts into their own bindings, and
 * builds the instance only when every lookup succeeds. If any id is absent, it throws a
 * NullPointerException whose message carries that id's resource name, and any views already found
 * are dropped.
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

public final class ActivityDownloadBinding implements ViewBinding {
  /**
   * Stored separately from main, but bind sets both from the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included child, so its contents are reached through the nested
   * binding's own fields.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final TabLayout downloadTabs;

  @NonNull
  public final MaterialToolbar downloadToolbar;

  @NonNull
  public final MyViewPager downloadViewPager;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The included child's binding, built by LayoutSelectionBinding.bind during bind.
   */
  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is ever a failed
   * lookup.
   */
  private ActivityDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull TabLayout downloadTabs,
      @NonNull MaterialToolbar downloadToolbar, @NonNull MyViewPager downloadViewPager,
      @NonNull FrameLayout layoutNative, @NonNull ConstraintLayout main,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.downloadTabs = downloadTabs;
    this.downloadToolbar = downloadToolbar;
    this.downloadViewPager = downloadViewPager;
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
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated for the root; attachToRoot stays
    // false so the inflater returns the layout's root, not the parent.
    View root = inflater.inflate(AppResources.layout.activity_download, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; passing a
      // parent with false attaches nothing.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // A nested bind runs as soon as its child is found, before the remaining ids are checked.
      LayoutNativeAdBinding bindingBottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.downloadTabs;
      TabLayout downloadTabs = ViewBindings.findChildViewById(rootView, id);
      if (downloadTabs == null) {
        break missingId;
      }

      id = AppResources.id.downloadToolbar;
      MaterialToolbar downloadToolbar = ViewBindings.findChildViewById(rootView, id);
      if (downloadToolbar == null) {
        break missingId;
      }

      id = AppResources.id.downloadViewPager;
      // An assignment-typed lookup: a view of the wrong class under this id throws
      // ClassCastException instead of reaching the labelled break.
      MyViewPager downloadViewPager = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewPager == null) {
        break missingId;
      }

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root is not itself matched by a child lookup, so it is cast instead; a
      // non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityDownloadBinding((ConstraintLayout) rootView, bindingBottomNative,
          downloadTabs, downloadToolbar, downloadViewPager, layoutNative, main,
          bindingSelectionLayout, bindingShimmerLayout);
    }
    // id is the last value assigned, which is the id that failed. For example, with only
    // selectionLayout missing, five lookups succeed, bottomNative is already bound, and the
    // message names selectionLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
