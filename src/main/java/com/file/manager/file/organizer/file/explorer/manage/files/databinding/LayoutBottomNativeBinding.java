/*
 * Binds the layout_bottom_native layout to typed fields: a NativeAdView, a MediaView, an app icon
 * inside a card, a call-to-action button and three text views. inflate turns the layout resource
 * into a view tree and passes it to bind. bind looks up all eight children by ID, each one
 * required, and constructs the binding only after every lookup succeeds. If any child is absent,
 * construction stops and a NullPointerException names the ID that failed. The class only finds and
 * holds these views; it sets no content on them.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once in the private constructor, and instances are created only by
 * bind.
 */
public final class LayoutBottomNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final MaterialButton btnCallAction;

  @NonNull
  public final MaterialCardView iconCard;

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

  private LayoutBottomNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull MaterialButton btnCallAction,
      @NonNull MaterialCardView iconCard, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull MaterialTextView txtAd,
      @NonNull MaterialTextView txtAdDescription, @NonNull MaterialTextView txtAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.btnCallAction = btnCallAction;
    this.iconCard = iconCard;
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
  public static LayoutBottomNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the inflated root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_bottom_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNativeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // The eight lookups follow the field list, so the first absent child in that order is the one
    // reported; e.g. with mediaView and txtAd both missing, the message names mediaView.
    missingId: {
      id = AppResources.id.adAppIcon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.btnCallAction;
      MaterialButton btnCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAction == null) {
        break missingId;
      }

      id = AppResources.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = AppResources.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // nativeAdView is looked up like the other children rather than taken from the root, so the
      // ConstraintLayout root and the NativeAdView are distinct objects.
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

      // Reached only after all lookups pass; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new LayoutBottomNativeBinding((ConstraintLayout) rootView, adAppIcon, btnCallAction,
          iconCard, mediaView, nativeAdView, txtAd, txtAdDescription, txtAdTitle);
    }
    // id is the value set for the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
