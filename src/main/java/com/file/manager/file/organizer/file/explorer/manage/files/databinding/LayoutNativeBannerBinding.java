/*
 * Binds the layout_native_banner layout, whose ConstraintLayout root serves as clAds and which
 * includes a nested small native ad layout. bind finds the include's root by ID and passes it to
 * LayoutNativeSmallBinding.bind. The resulting child binding is exposed as a field, so its views
 * are reached through it rather than listed here.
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

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class LayoutNativeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAds;

  /**
   * Nested binding for the included layout, built from the view found under the
   * includedAdmobSmallLayout ID.
   */
  @NonNull
  public final LayoutNativeSmallBinding includedAdmobSmallLayout;

  private LayoutNativeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAds,
      @NonNull LayoutNativeSmallBinding includedAdmobSmallLayout) {
    this.rootView = rootView;
    this.clAds = clAds;
    this.includedAdmobSmallLayout = includedAdmobSmallLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast of the root rather than a lookup, so clAds and rootView are one object; a root that
      // is not a ConstraintLayout throws ClassCastException before any ID is checked.
      ConstraintLayout clAds = (ConstraintLayout) rootView;

      id = AppResources.id.includedAdmobSmallLayout;
      View includedAdmobSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedAdmobSmallLayout == null) {
        break missingId;
      }
      // Exceptions raised while binding the included layout's children propagate from this call;
      // the handler below covers only a missing include.
      LayoutNativeSmallBinding binding = LayoutNativeSmallBinding.bind(includedAdmobSmallLayout);

      return new LayoutNativeBannerBinding((ConstraintLayout) rootView, clAds, binding);
    }
    // Only one break leads here, so id is always the includedAdmobSmallLayout ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
