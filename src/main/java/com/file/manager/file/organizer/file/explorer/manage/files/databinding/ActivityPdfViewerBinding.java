/*
 * Gives typed access to the views of the activity_pdf_viewer layout: a toolbar, a PDFView, a
 * banner container and two included layouts, all under a ConstraintLayout root. inflate builds the
 * tree and passes the root to bind, which checks each id in order and wraps the bottomBanner and
 * shimmerLayout includes in their own bindings. If any id is absent, bind throws a
 * NullPointerException naming the first one, and no instance is created.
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

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included layout at bottomBanner, made by LayoutBannerBinding.bind.
   */
  @NonNull
  public final LayoutBannerBinding bottomBanner;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar pdfToolbar;

  /**
   * The view at the pdfView id must be a PDFView from the pdfviewer library, because the generic
   * lookup result is cast to that type on assignment.
   */
  @NonNull
  public final PDFView pdfView;

  /**
   * A binding for the include at shimmerLayout, built by LayoutShimmerBannerBinding.bind.
   */
  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBannerBinding bottomBanner, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout main, @NonNull MaterialToolbar pdfToolbar,
      @NonNull PDFView pdfView, @NonNull LayoutShimmerBannerBinding shimmerLayout) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.layoutBanner = layoutBanner;
    this.main = main;
    this.pdfToolbar = pdfToolbar;
    this.pdfView = pdfView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent shape the layout params. Attaching follows only
    // if requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBanner;
      View bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }
      // The bottomBanner include is bound before layoutBanner is looked up, so a missing view
      // inside the include is reported by LayoutBannerBinding instead of by this method.
      LayoutBannerBinding binding_bottomBanner = LayoutBannerBinding.bind(bottomBanner);

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      // No lookup is done for main; the root is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pdfToolbar;
      MaterialToolbar pdfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolbar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The shimmer include is bound last, so its own checks run only after every other view here
      // has been found.
      LayoutShimmerBannerBinding binding_shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      // rootView is passed both as the root and, through main, as a public field, so the two
      // fields refer to the same view.
      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, binding_bottomBanner,
          layoutBanner, main, pdfToolbar, pdfView, binding_shimmerLayout);
    }
    // The id left by the break names the failure; for example, a missing pdfToolbar gives a
    // message ending with id/pdfToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
