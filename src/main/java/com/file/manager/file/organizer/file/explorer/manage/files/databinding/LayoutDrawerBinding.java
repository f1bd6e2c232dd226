/*
 * Binds the layout_drawer layout to typed public fields: a ConstraintLayout holding eight
 * MaterialButtons, a divider, an app icon image and a LottieAnimationView. inflate builds the view
 * tree from the layout resource and defers to bind. bind resolves all eleven children by ID and
 * stops at the first one that is absent. Click handling and content are left to callers, who get
 * direct references in place of their own findViewById calls.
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

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

/**
 * Instances exist only through bind; once construction succeeds, all twelve references, the root
 * included, are final and non-null.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final MaterialButton btnInternalStorage;

  @NonNull
  public final MaterialButton btnRateUs;

  @NonNull
  public final MaterialButton btnRecycleBin;

  @NonNull
  public final MaterialButton btnSafeFolder;

  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final MaterialButton btnShareApp;

  @NonNull
  public final MaterialDivider divAppIcon;

  @NonNull
  public final AppCompatImageView imgAppIcon;

  /**
   * Typed as LottieAnimationView, so callers can control its animation directly through this
   * field.
   */
  @NonNull
  public final LottieAnimationView layoutPremium;

  private LayoutDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnFeedback,
      @NonNull MaterialButton btnInternalStorage, @NonNull MaterialButton btnRateUs,
      @NonNull MaterialButton btnRecycleBin, @NonNull MaterialButton btnSafeFolder,
      @NonNull MaterialButton btnSetting, @NonNull MaterialButton btnShareApp,
      @NonNull MaterialDivider divAppIcon, @NonNull AppCompatImageView imgAppIcon,
      @NonNull LottieAnimationView layoutPremium) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnFeedback = btnFeedback;
    this.btnInternalStorage = btnInternalStorage;
    this.btnRateUs = btnRateUs;
    this.btnRecycleBin = btnRecycleBin;
    this.btnSafeFolder = btnSafeFolder;
    this.btnSetting = btnSetting;
    this.btnShareApp = btnShareApp;
    this.divAppIcon = divAppIcon;
    this.imgAppIcon = imgAppIcon;
    this.layoutPremium = layoutPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's own layout_width
    // and layout_height are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params; a true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(AppResources.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // Lookups follow the field order, so with several children absent the exception names the
    // earliest; e.g. btnRateUs missing along with imgAppIcon reports btnRateUs.
    missingId: {
      id = AppResources.id.btnFavorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = AppResources.id.btnFeedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = AppResources.id.btnInternalStorage;
      MaterialButton btnInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnInternalStorage == null) {
        break missingId;
      }

      id = AppResources.id.btnRateUs;
      MaterialButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = AppResources.id.btnRecycleBin;
      MaterialButton btnRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (btnRecycleBin == null) {
        break missingId;
      }

      id = AppResources.id.btnSafeFolder;
      MaterialButton btnSafeFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSafeFolder == null) {
        break missingId;
      }

      id = AppResources.id.btnSetting;
      MaterialButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = AppResources.id.btnShareApp;
      MaterialButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = AppResources.id.divAppIcon;
      MaterialDivider divAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (divAppIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgAppIcon;
      AppCompatImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      // Last lookup; if it passes, all eleven children were found and the root cast below is the
      // only step that can still fail.
      id = AppResources.id.layoutPremium;
      LottieAnimationView layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, since the field and
      // getRoot are declared with that type.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, btnFavorite, btnFeedback,
          btnInternalStorage, btnRateUs, btnRecycleBin, btnSafeFolder, btnSetting, btnShareApp,
          divAppIcon, imgAppIcon, layoutPremium);
    }
    // Turns the numeric ID of the failed lookup back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
