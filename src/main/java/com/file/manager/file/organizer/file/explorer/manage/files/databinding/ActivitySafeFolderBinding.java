/*
 * Maps the views of the activity_safe_folder layout onto final, non-null fields for the
 * safe-folder screen. inflate creates the view tree and optionally attaches it, then delegates to
 * bind. bind resolves the children by ID in a fixed order and builds the instance through the
 * private constructor. Included layouts are exposed as their own binding objects (native ad,
 * empty-state, restore bar, shimmer banner). The first child that cannot be found aborts the whole
 * bind with a NullPointerException carrying its resource name.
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

public final class ActivitySafeFolderBinding implements ViewBinding {
  /**
   * Same object as main. It is kept privately so getRoot can return it as the ViewBinding root.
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
  public final RecyclerView safeFolderRecyclerView;

  @NonNull
  public final MaterialToolbar safeFolderToolbar;

  /**
   * Typed as LayoutRestoreBinding, so code that uses the selection bar here works with that
   * binding's fields.
   */
  @NonNull
  public final LayoutRestoreBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  /**
   * Reached only from bind, once all lookups have produced non-null views.
   */
  private ActivitySafeFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull LayoutNoFileFoundBinding noItemFound,
      @NonNull RecyclerView safeFolderRecyclerView, @NonNull MaterialToolbar safeFolderToolbar,
      @NonNull LayoutRestoreBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomNative = bottomNative;
    this.layoutNative = layoutNative;
    this.main = main;
    this.noItemFound = noItemFound;
    this.safeFolderRecyclerView = safeFolderRecyclerView;
    this.safeFolderToolbar = safeFolderToolbar;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment. The returned root is detached until
   * the caller adds it.
   */
  @NonNull
  public static ActivitySafeFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise the addView call below cannot run.
   */
  @NonNull
  public static ActivitySafeFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params. Attaching, if
    // wanted, happens separately so the root passed to bind is the layout's top view rather than
    // the parent.
    View root = inflater.inflate(AppResources.layout.activity_safe_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeFolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and any miss jumps past the return to the error code.
    // At that point id still holds the ID that was not found.
    missingId: {
      id = AppResources.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      LayoutNativeAdBinding binding_bottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root doubles as main. This cast throws ClassCastException if the layout's top view is
      // not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      // Wraps the included empty-state view in its own binding so its children are reachable
      // through noItemFound.
      LayoutNoFileFoundBinding binding_noItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = AppResources.id.safeFolderRecyclerView;
      RecyclerView safeFolderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (safeFolderRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.safeFolderToolbar;
      MaterialToolbar safeFolderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (safeFolderToolbar == null) {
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

      // The root is cast again for the rootView parameter, so rootView and main hold the same
      // reference.
      return new ActivitySafeFolderBinding((ConstraintLayout) rootView, binding_bottomNative,
          layoutNative, main, binding_noItemFound, safeFolderRecyclerView, safeFolderToolbar,
          binding_selectionLayout, binding_shimmerLayout);
    }
    // Builds the message from the resource name of the failing ID. For example, a missing
    // safeFolderToolbar gives "Missing required view with ID: " followed by a name ending in
    // id/safeFolderToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
