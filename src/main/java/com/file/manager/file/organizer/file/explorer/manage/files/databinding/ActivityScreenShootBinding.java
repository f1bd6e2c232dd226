/*
 * Gives the screenshot screen typed access to the activity_screen_shoot layout. Both inflate
 * overloads lead to bind, which resolves every required child by ID and passes them to the private
 * constructor. Included layouts are wrapped in their own binding classes: the native-ad block, the
 * empty-state view, the selection bar and the shimmer banner. Their inner views are read through
 * those nested objects. If any child is absent, bind throws a NullPointerException naming the
 * first missing ID, so every field of a returned instance is non-null.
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

public final class ActivityScreenShootBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also exposed as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  @NonNull
  public final RecyclerView screenShootRecyclerView;

  @NonNull
  public final MaterialToolbar screenShootToolbar;

  /**
   * Typed as LayoutSelectionBinding here, while the recycle-bin and safe-folder bindings use
   * LayoutRestoreBinding for the same selectionLayout ID.
   */
  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Invoked only from bind, after each lookup has returned a non-null view.
   */
  private ActivityScreenShootBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull LayoutNoFileFoundBinding noItemFound,
      @NonNull RecyclerView screenShootRecyclerView, @NonNull MaterialToolbar screenShootToolbar,
      @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.layoutNative = layoutNative;
    this.main = main;
    this.noItemFound = noItemFound;
    this.screenShootRecyclerView = screenShootRecyclerView;
    this.screenShootToolbar = screenShootToolbar;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is not attached.
   */
  @NonNull
  public static ActivityScreenShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityScreenShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent. That is the view bind needs; the optional attach follows.
    View root = inflater.inflate(AppResources.layout.activity_screen_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenShootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each stores its ID in id before searching. The first miss
    // breaks out of the block with id still set to that view's ID. If, say, both noItemFound and
    // shimmerLayout are missing, only noItemFound is reported.
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding so the included layout's children are
      // reachable from bottomNative.
      LayoutNativeAdBinding binding_bottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root itself is used as main. A root of another type fails this cast with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      LayoutNoFileFoundBinding binding_noItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = AppResources.id.screenShootRecyclerView;
      RecyclerView screenShootRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (screenShootRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.screenShootToolbar;
      MaterialToolbar screenShootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (screenShootToolbar == null) {
        break missingId;
      }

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

      // The root is cast a second time for rootView, so rootView and main refer to the same view.
      return new ActivityScreenShootBinding((ConstraintLayout) rootView, binding_bottomNative,
          layoutNative, main, binding_noItemFound, screenShootRecyclerView, screenShootToolbar,
          binding_selectionLayout, binding_shimmerLayout);
    }
    // Turns the int ID left in id into its resource name for the message. For example, a missing
    // screenShootToolbar yields a name ending in id/screenShootToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
