/*
 * Holds typed references to the views of the app-language screen: a list, a toolbar, a done
 * button, and a block of native-ad views. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is absent; otherwise it hands all of them to the
 * private constructor. The fields never change after construction, and getRoot returns the same
 * ConstraintLayout that main holds.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every view field is final and set once from bind, so the binding reflects the tree as it stood
 * at bind time.
 */
public final class ActivityAppLanguageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final MaterialButton btnCallAction;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final RecyclerView languageRecyclerView;

  @NonNull
  public final MaterialToolbar languageToolbar;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout main;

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
   * Private, so instances come only from bind, which has already null-checked every view it passes
   * here.
   */
  private ActivityAppLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayout, @NonNull MaterialButton btnCallAction,
      @NonNull MaterialButton btnDone, @NonNull MaterialCardView iconCard, @NonNull ImageView ivAdImg,
      @NonNull RecyclerView languageRecyclerView, @NonNull MaterialToolbar languageToolbar,
      @NonNull ConstraintLayout main, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull MaterialTextView txtAd,
      @NonNull MaterialTextView txtAdDescription, @NonNull MaterialTextView txtAdTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnCallAction = btnCallAction;
    this.btnDone = btnDone;
    this.iconCard = iconCard;
    this.ivAdImg = ivAdImg;
    this.languageRecyclerView = languageRecyclerView;
    this.languageToolbar = languageToolbar;
    this.main = main;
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

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from, and the result is left detached.
   */
  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so a true attachToParent with a null parent calls addView on null and
    // throws.
    View root = inflater.inflate(AppResources.layout.activity_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so both overloads enforce the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static ActivityAppLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first absent id leaves the block, so only one missing
    // view is ever reported. For example, if btnDone and txtAd are both absent, the message names
    // btnDone.
    missingId: {
      id = AppResources.id.adLayout;
      ConstraintLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = AppResources.id.btnCallAction;
      MaterialButton btnCallAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAction == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = AppResources.id.ivAdImg;
      ImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = AppResources.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.languageToolbar;
      MaterialToolbar languageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (languageToolbar == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is cast rather than looked up. A
      // root that is not a ConstraintLayout throws ClassCastException here, after the seven
      // lookups above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // rootView and main receive the same object.
      return new ActivityAppLanguageBinding((ConstraintLayout) rootView, adLayout, btnCallAction,
          btnDone, iconCard, ivAdImg, languageRecyclerView, languageToolbar, main, mediaView,
          nativeAdView, txtAd, txtAdDescription, txtAdTitle);
    }
    // Reached only through a break. getResourceName turns the kept numeric id into its full
    // package:id/name form, so a missing txtAdTitle yields a message ending in id/txtAdTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
