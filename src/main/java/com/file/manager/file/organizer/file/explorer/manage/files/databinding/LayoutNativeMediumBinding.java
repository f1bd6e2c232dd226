/*
 * Gives callers typed references to the views of the medium native-ad layout, so they can fill
 * them without repeated lookups. Either inflate method builds the view tree from the layout
 * resource and passes it to bind. bind finds each required child by ID and throws on the first one
 * that is absent. Otherwise it creates the binding, which keeps every view in a final field, and
 * getRoot returns the top ConstraintLayout for placing on screen.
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

public final class LayoutNativeMediumBinding implements ViewBinding {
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

  /**
   * The constructor is private, so only bind creates instances, and it does so only after every
   * view lookup has returned non-null.
   */
  private LayoutNativeMediumBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no LayoutParams, so the
    // container it is later added to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams of the parent's type; attaching is done
    // separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeMediumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups search below rootView in a fixed order, and a null result breaks out of the block
    // before the constructor runs. For example, if adAppIcon is found but btnCallAction is not, id
    // is left as AppResources.id.btnCallAction, and the exception names that view.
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

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutNativeMediumBinding((ConstraintLayout) rootView, adAppIcon, btnCallAction,
          iconCard, mediaView, nativeAdView, txtAd, txtAdDescription, txtAdTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
