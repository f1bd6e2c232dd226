/*
 * Connects the recycle-bin screen's layout to typed fields. The inflate overloads build views from
 * AppResources.layout.activity_recycle_bin and pass the root to bind. bind finds each required
 * child by ID and hands the results to the private constructor. Child layouts that have their own
 * binding classes (LayoutNativeAdBinding, LayoutNoFileFoundBinding, LayoutRestoreBinding,
 * LayoutShimmerBannerBinding) are wrapped in those classes, so their inner views are reached one
 * level down. A missing child stops binding with a NullPointerException that names it, so a
 * finished instance holds no null field.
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

public final class ActivityRecycleBinBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and it is the same object that main refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under the bottomNative ID, so its children are read through this binding,
   * not searched for again.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  @NonNull
  public final MaterialToolbar recycleToolbar;

  @NonNull
  public final LayoutRestoreBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Looked up by AppResources.id.tarshRecyclerView; the field name follows that ID exactly.
   */
  @NonNull
  public final RecyclerView tarshRecyclerView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull LayoutNoFileFoundBinding noItemFound,
      @NonNull MaterialToolbar recycleToolbar, @NonNull LayoutRestoreBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout, @NonNull RecyclerView tarshRecyclerView) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.layoutNative = layoutNative;
    this.main = main;
    this.noItemFound = noItemFound;
    this.recycleToolbar = recycleToolbar;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
    this.tarshRecyclerView = tarshRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached. The
   * caller must attach getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // root. The add is then done only on request, so bind always receives the layout's own top
    // view.
    View root = inflater.inflate(AppResources.layout.activity_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this block on a miss.
    // After the block, id therefore names the first missing view in this lookup order.
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // The found view is handed to its own binding class, which wraps the included layout's
      // children.
      LayoutNativeAdBinding binding_bottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // main is the root cast, not looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      LayoutNoFileFoundBinding binding_noItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = AppResources.id.recycleToolbar;
      MaterialToolbar recycleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recycleToolbar == null) {
        break missingId;
      }

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      LayoutRestoreBinding binding_selectionLayout = LayoutRestoreBinding.bind(selectionLayout);

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding binding_shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      id = AppResources.id.tarshRecyclerView;
      RecyclerView tarshRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tarshRecyclerView == null) {
        break missingId;
      }

      return new ActivityRecycleBinBinding((ConstraintLayout) rootView, binding_bottomNative,
          layoutNative, main, binding_noItemFound, recycleToolbar, binding_selectionLayout,
          binding_shimmerLayout, tarshRecyclerView);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, a missing
    // layoutNative gives a message ending in id/layoutNative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
