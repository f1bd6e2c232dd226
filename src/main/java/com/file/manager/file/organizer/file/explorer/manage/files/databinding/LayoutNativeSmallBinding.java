/*
 * Binds the small native-ad layout, whose top view is a LinearLayout. inflate creates that tree
 * from layout_native_small and hands it to bind. bind fetches eight descendants by ID and uses the
 * root itself as the ninth view. If any descendant is absent, bind throws a NullPointerException
 * naming its ID. Otherwise it stores all nine views plus the root in final fields, and getRoot
 * exposes the root.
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

public final class LayoutNativeSmallBinding implements ViewBinding {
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
   * Always identical to rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout nativeRootLayout;

  @NonNull
  public final MaterialTextView txtAd;

  /**
   * Declared as plain TextView, as is txtAdTitle, so only TextView methods are available without a
   * cast.
   */
  @NonNull
  public final TextView txtAdDescription;

  @NonNull
  public final TextView txtAdTitle;

  /**
   * Private; bind is its only caller and has already checked each view for null.
   */
  private LayoutNativeSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView adAppIcon,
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
  public static LayoutNativeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout parameters of the root LinearLayout are not
    // converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent gives the root LayoutParams of the parent's kind. addView attaches it only
    // on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(AppResources.layout.layout_native_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSmallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Every failed check jumps past the constructor to the error lines below, with id naming the
    // view just searched. For example, if adAppIcon and adView exist but btnCallAction does not,
    // the message reports btnCallAction's resource name.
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

      // ViewBindings.findChildViewById searches only the descendants of rootView, so the root's
      // own ID cannot be found that way; the root is cast and used directly, and needs no null
      // check.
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

      // Both this cast and the one above throw ClassCastException if the view passed in is not a
      // LinearLayout.
      return new LayoutNativeSmallBinding((LinearLayout) rootView, adAppIcon, adView, btnCallAction,
          cardAppIcon, nativeAdView, nativeRootLayout, txtAd, txtAdDescription, txtAdTitle);
    }
    // Converts the failing numeric ID to its resource name to build the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
