/*
 * Binds the shimmer banner layout: a ConstraintLayout root plus two placeholder views, one for the
 * action and one for the icon. inflate loads R.layout.layout_shimmer_banner and hands the root to
 * bind. bind requires both placeholder views. It reuses the root itself as the container, so
 * getRoot and shimmerViewContainer return the same object.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;

public final class LayoutShimmerBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view kind can carry this id in the layout.
   */
  @NonNull
  public final View shimmerBannerAction;

  @NonNull
  public final View shimmerBannerIcon;

  /**
   * Always the same object as rootView, because bind assigns the cast root to it rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout shimmerViewContainer;

  private LayoutShimmerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerBannerAction, @NonNull View shimmerBannerIcon,
      @NonNull ConstraintLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerBannerAction = shimmerBannerAction;
    this.shimmerBannerIcon = shimmerBannerIcon;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, and only when requested; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_shimmer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Only the two placeholders are looked up; if shimmer_bannerAction exists but
    // shimmer_bannerIcon does not, id holds R.id.shimmer_bannerIcon at the break.
    missingId: {
      id = R.id.shimmer_bannerAction;
      View shimmerBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBannerAction == null) {
        break missingId;
      }

      id = R.id.shimmer_bannerIcon;
      View shimmerBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBannerIcon == null) {
        break missingId;
      }

      // No lookup is needed since the container is the root, so this step cannot trigger the
      // missing-view path, though a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout shimmerViewContainer = (ConstraintLayout) rootView;

      return new LayoutShimmerBannerBinding((ConstraintLayout) rootView, shimmerBannerAction,
          shimmerBannerIcon, shimmerViewContainer);
    }
    // Reports the first missing placeholder by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
