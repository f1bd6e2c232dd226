/*
 * Binds the layout_native_ad layout to typed fields: a LinearLayout root holding a NativeAdView,
 * an icon inside a CardView, a call-to-action button and three text views. inflate creates the
 * view tree and hands it to bind. bind resolves eight children by ID and takes nativeRootLayout
 * from the root itself rather than by lookup. Any missing child stops binding with a
 * NullPointerException naming its ID.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutNativeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final ConstraintLayout adView;

  @NonNull
  public final MaterialButton btnCallAction;

  @NonNull
  public final CardView cardAppIcon;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Same object as rootView: bind sets it by casting the root, so the two references always point
   * to one view.
   */
  @NonNull
  public final LinearLayout nativeRootLayout;

  @NonNull
  public final MaterialTextView txtAd;

  @NonNull
  public final TextView txtAdDescription;

  @NonNull
  public final TextView txtAdTitle;

  private LayoutNativeAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adAppIcon,
      @NonNull ConstraintLayout adView, @NonNull MaterialButton btnCallAction,
      @NonNull CardView cardAppIcon, @NonNull NativeAdView nativeAdView,
      @NonNull LinearLayout nativeRootLayout, @NonNull MaterialTextView txtAd,
      @NonNull TextView txtAdDescription, @NonNull TextView txtAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.btnCallAction = btnCallAction;
    this.cardAppIcon = cardAppIcon;
    this.nativeAdView = nativeAdView;
    this.nativeRootLayout = nativeRootLayout;
    this.txtAd = txtAd;
    this.txtAdDescription = txtAdDescription;
    this.txtAdTitle = txtAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload without a parent; the returned root is detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is the separate step below, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // Checks run in field order, and the first child that comes back null is the one named; e.g.
    // cardAppIcon rather than txtAdTitle when both are absent.
    missingId: {
      id = AppResources.id.adAppIcon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.adView;
      ConstraintLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = AppResources.id.btnCallAction;
      MaterialButton btnCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAction == null) {
        break missingId;
      }

      id = AppResources.id.cardAppIcon;
      CardView cardAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // Not a lookup but a cast of the root, so a root that is not a LinearLayout throws
      // ClassCastException here, after the first five lookups pass and before the text views are
      // checked.
      LinearLayout nativeRootLayout = (LinearLayout) rootView;

      id = AppResources.id.txtAd;
      MaterialTextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      id = AppResources.id.txtAdDescription;
      TextView txtAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAdDescription == null) {
        break missingId;
      }

      id = AppResources.id.txtAdTitle;
      TextView txtAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAdTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in
      // nativeRootLayout.
      return new LayoutNativeAdBinding((LinearLayout) rootView, adAppIcon, adView, btnCallAction,
          cardAppIcon, nativeAdView, nativeRootLayout, txtAd, txtAdDescription, txtAdTitle);
    }
    // id holds the ID of the lookup that failed; the cast of the root never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
