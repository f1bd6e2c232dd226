/*
 * Binds the document viewer screen's layout to typed fields. It uses the same inflate-then-bind
 * path as the other screen bindings: the root view is inflated unattached, then each required
 * child is found by id in a fixed order. The two included layouts are wrapped in their own
 * bindings before the private constructor stores all fields. The first id that finds no view stops
 * binding and is reported by resource name.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityDocumentViewerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included child with this id; callers reach its inner views through it,
   * not through a View.
   */
  @NonNull
  public final LayoutBannerBinding bottomBanner;

  @NonNull
  public final RelativeLayout docContainer;

  @NonNull
  public final MaterialToolbar docViewerToolbar;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  private ActivityDocumentViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerBinding bottomBanner, @NonNull RelativeLayout docContainer,
      @NonNull MaterialToolbar docViewerToolbar, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout main, @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.docContainer = docContainer;
    this.docViewerToolbar = docViewerToolbar;
    this.layoutBanner = layoutBanner;
    this.main = main;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent layout params; the caller attaches it wherever needed.
   */
  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at this layout's top view, which bind
    // needs in order to cast it and search its children.
    View root = inflater.inflate(AppResources.layout.activity_document_viewer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentViewerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = AppResources.id.bottomBanner;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      LayoutBannerBinding bindingBottomBanner = LayoutBannerBinding.bind(bottomBanner);

      id = AppResources.id.docContainer;
      // Assigning to RelativeLayout fixes the expected class; a different view class under this id
      // raises ClassCastException here.
      RelativeLayout docContainer = ViewBindings.findChildViewById(rootView, id);
      if (docContainer == null) {
        break missingId;
      }

      id = AppResources.id.docViewerToolbar;
      MaterialToolbar docViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (docViewerToolbar == null) {
        break missingId;
      }

      id = AppResources.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // Unlike the other fields, main is not looked up, because the root itself is what must be a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding bindingShimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      return new ActivityDocumentViewerBinding((ConstraintLayout) rootView, bindingBottomBanner,
          docContainer, docViewerToolbar, layoutBanner, main, bindingShimmerLayout);
    }
    // Because id was set just before the failed search, it names the first missing view in lookup
    // order. For example, a layout lacking both layoutBanner and shimmerLayout reports
    // layoutBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
