/*
 * Binds the audio screen's layout. It holds tabs, a toolbar and a view pager, plus a thumbnail
 * image, title and description texts, play and playlist buttons, a nested ConstraintLayout, an ad
 * container, and three included layouts wrapped as bindings. inflate builds the tree from the
 * layout resource and forwards it to bind. bind finds each required view by id in field order and
 * builds the nested bindings along the way. If any lookup returns null, it throws a
 * NullPointerException naming that id. The object is immutable once built, and getRoot and main
 * return the same root.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.simplemobiletools.commons.views.MyViewPager;

/**
 * Holds fifteen final references, fourteen of them public, set once by the private constructor.
 */
public final class ActivityAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout audioTabs;

  @NonNull
  public final MaterialToolbar audioToolbar;

  @NonNull
  public final MyViewPager audioViewPager;

  /**
   * A nested binding for an included layout, created by LayoutNativeAdBinding.bind on the view
   * under this id.
   */
  @NonNull
  public final LayoutNativeAdBinding bottomNative;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnPlaylist;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final FrameLayout layoutNative;

  /**
   * Same object as rootView, taken by casting the root instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A ConstraintLayout found by id below the root, so it is a different view from main.
   */
  @NonNull
  public final ConstraintLayout miniRoot;

  /**
   * Binding for an included layout, built only after its view passed the null check.
   */
  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtTitle;

  /**
   * Private, so every instance comes from bind after all fourteen views have been resolved.
   */
  private ActivityAudioBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout audioTabs,
      @NonNull MaterialToolbar audioToolbar, @NonNull MyViewPager audioViewPager,
      @NonNull LayoutNativeAdBinding bottomNative, @NonNull MaterialButton btnPlay,
      @NonNull MaterialButton btnPlaylist, @NonNull AppCompatImageView imgThumbnail,
      @NonNull FrameLayout layoutNative, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout miniRoot, @NonNull LayoutSelectionBinding selectionLayout,
      @NonNull LayoutShimmerBannerBinding shimmerLayout,
      @NonNull MaterialTextView txtDescription, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.audioTabs = audioTabs;
    this.audioToolbar = audioToolbar;
    this.audioViewPager = audioViewPager;
    this.bottomNative = bottomNative;
    this.btnPlay = btnPlay;
    this.btnPlaylist = btnPlaylist;
    this.imgThumbnail = imgThumbnail;
    this.layoutNative = layoutNative;
    this.main = main;
    this.miniRoot = miniRoot;
    this.selectionLayout = selectionLayout;
    this.shimmerLayout = shimmerLayout;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent from which to generate layout params for the root.
   */
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so true
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and pre-existing trees get the same
    // required-view check.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Stops at the first absent view in this order. For example, if btnPlay and txtTitle are both
    // missing, the exception names btnPlay, and txtTitle is never looked up.
    missingId: {
      id = AppResources.id.audioTabs;
      TabLayout audioTabs = ViewBindings.findChildViewById(rootView, id);
      if (audioTabs == null) {
        break missingId;
      }

      id = AppResources.id.audioToolbar;
      MaterialToolbar audioToolbar = ViewBindings.findChildViewById(rootView, id);
      if (audioToolbar == null) {
        break missingId;
      }

      id = AppResources.id.audioViewPager;
      MyViewPager audioViewPager = ViewBindings.findChildViewById(rootView, id);
      if (audioViewPager == null) {
        break missingId;
      }

      id = AppResources.id.bottomNative;
      // Included layouts are found as plain Views and null-checked here, so a missing include is
      // reported under this screen's id.
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // The nested bind runs immediately; anything it throws propagates before the later lookups
      // happen.
      LayoutNativeAdBinding bindingBottomNative = LayoutNativeAdBinding.bind(bottomNative);

      id = AppResources.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = AppResources.id.btnPlaylist;
      MaterialButton btnPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaylist == null) {
        break missingId;
      }

      id = AppResources.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root is cast into main. A root that is
      // not a ConstraintLayout throws ClassCastException here, after eight lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.miniRoot;
      // Found by id like any other child; it is distinct from the root cast into main above.
      ConstraintLayout miniRoot = ViewBindings.findChildViewById(rootView, id);
      if (miniRoot == null) {
        break missingId;
      }

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      LayoutSelectionBinding bindingSelectionLayout = LayoutSelectionBinding.bind(selectionLayout);

      id = AppResources.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // The shimmer include is wrapped in the same way as the ad and selection includes.
      LayoutShimmerBannerBinding bindingShimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      id = AppResources.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and main receive the same object; the three includes go in as bindings, not raw
      // views.
      return new ActivityAudioBinding((ConstraintLayout) rootView, audioTabs, audioToolbar,
          audioViewPager, bindingBottomNative, btnPlay, btnPlaylist, imgThumbnail, layoutNative,
          main, miniRoot, bindingSelectionLayout, bindingShimmerLayout, txtDescription, txtTitle);
    }
    // Reached only after a break; getResourceName gives the package:id/name form of the first
    // missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
