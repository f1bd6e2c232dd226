/*
 * Wraps the view tree of the layout_native_medium_new resource and holds a button, a media view, a
 * native ad view and three text views. inflate creates the tree and always passes it to bind. bind
 * resolves the six children one by one and aborts with a NullPointerException naming the first ID
 * it cannot find. When all six are present, bind stores them in final fields through the private
 * constructor. The top ConstraintLayout stays private and is reached only through getRoot.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutNativeMediumNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCallAction;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MaterialTextView txtAd;

  @NonNull
  public final MaterialTextView txtAdDescription;

  @NonNull
  public final MaterialTextView txtAdTitle;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private LayoutNativeMediumNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCallAction, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull MaterialTextView txtAd,
      @NonNull MaterialTextView txtAdDescription, @NonNull MaterialTextView txtAdTitle) {
    this.rootView = rootView;
    this.btnCallAction = btnCallAction;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.txtAd = txtAd;
    this.txtAdDescription = txtAdDescription;
    this.txtAdTitle = txtAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeMediumNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so any layout_width and layout_height set on it in
    // XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeMediumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below does it, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(AppResources.layout.layout_native_medium_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeMediumNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // id is reassigned before each lookup, so when any check breaks out of this block, id is the
    // one view that could not be found. The order of the checks only decides which view is
    // reported when several are absent at once.
    missingId: {
      id = AppResources.id.btnCallAction;
      MaterialButton btnCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAction == null) {
        break missingId;
      }

      id = AppResources.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = AppResources.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = AppResources.id.txtAd;
      MaterialTextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      id = AppResources.id.txtAdDescription;
      MaterialTextView txtAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAdDescription == null) {
        break missingId;
      }

      id = AppResources.id.txtAdTitle;
      MaterialTextView txtAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutNativeMediumNewBinding((ConstraintLayout) rootView, btnCallAction, mediaView,
          nativeAdView, txtAd, txtAdDescription, txtAdTitle);
    }
    // The ID is resolved to a readable resource name for the error text before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
