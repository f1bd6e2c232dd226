/*
 * Binds the document screen's layout to typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id, wraps the included
 * sub-layouts in their own binding objects and passes everything to the private constructor.
 * Instances come only from inflate or bind, so each field is set once and holds a found view. A
 * lookup that finds nothing ends binding with a NullPointerException naming that id's resource.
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

public final class ActivityDocumentBinding implements ViewBinding {
  /**
   * The same object as main, because both come from the one rootView given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the child with this id, not the raw view.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final TabLayout docTabs;

  @NonNull
  public final MaterialToolbar docToolbar;

  @NonNull
  public final MyViewPager docViewPager;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Private, so a half-filled binding can't be built; bind is the only caller and supplies every
   * argument.
   */
  private ActivityDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull TabLayout docTabs,
      @NonNull MaterialToolbar docToolbar, @NonNull MyViewPager docViewPager,
      @NonNull FrameLayout layoutNative, @NonNull ConstraintLayout main,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.docTabs = docTabs;
    this.docToolbar = docToolbar;
    this.docViewPager = docViewPager;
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
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching is done below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.activity_document, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call, so callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // Reached only once the child exists; the included view is bound on its own before the next
      // lookup.
      LayoutNativeAdBinding bindingBottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.docTabs;
      // The view's type is inferred from this variable, so a view of another class under this id
      // fails with ClassCastException, not with the missing-view error.
      TabLayout docTabs = ViewBindings.findChildViewById(rootView, id);
      if (docTabs == null) {
        break missingId;
      }

      id = AppResources.id.docToolbar;
      MaterialToolbar docToolbar = ViewBindings.findChildViewById(rootView, id);
      if (docToolbar == null) {
        break missingId;
      }

      id = AppResources.id.docViewPager;
      MyViewPager docViewPager = ViewBindings.findChildViewById(rootView, id);
      if (docViewPager == null) {
        break missingId;
      }

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root is taken by casting, not by a child lookup. A root that isn't a ConstraintLayout
      // throws ClassCastException.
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

      return new ActivityDocumentBinding((ConstraintLayout) rootView, bindingBottomNative, docTabs,
          docToolbar, docViewPager, layoutNative, main, bindingSelectionLayout,
          bindingShimmerLayout);
    }
    // id still holds the id whose lookup failed, because each check assigns id before searching.
    // For example, if docTabs is absent, bottomNative has already been found and bound, but the
    // message names docTabs, and nothing partial is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
