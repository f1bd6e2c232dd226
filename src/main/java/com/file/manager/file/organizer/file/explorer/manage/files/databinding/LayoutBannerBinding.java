/*
 * Wraps the layout_banner layout, whose FrameLayout root is itself the banner container, so no
 * child lookups are needed. inflate creates the view and passes it to bind, which casts the root
 * and stores it under both references.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  private LayoutBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; a true attachToParent needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(AppResources.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check stops a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bannerContainer and rootView end up as the same object; a root of another type throws
    // ClassCastException here.
    FrameLayout bannerContainer = (FrameLayout) rootView;

    return new LayoutBannerBinding((FrameLayout) rootView, bannerContainer);
  }
}
