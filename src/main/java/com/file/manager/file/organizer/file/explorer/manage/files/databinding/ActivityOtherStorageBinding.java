/*
 * Holds typed references to the views of the activity_other_storage layout, so callers need no
 * lookups of their own. An instance comes either from inflate, which builds the view tree and
 * passes its root to bind, or from bind called on a tree that is already inflated. bind looks up
 * each required id in a fixed order and wraps the two included sub-layouts in their own binding
 * classes. It builds the instance only if every lookup succeeds; otherwise it throws, naming the
 * first id that failed. After construction every field is final and points into the tree returned
 * by getRoot.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so code that handles bindings generically can call getRoot. The
 * constructor is private, so the static bind is the only way to get an instance, and every
 * instance has passed its checks.
 */
public final class ActivityOtherStorageBinding implements ViewBinding {
  /**
   * The view bind was given. Because bind casts it to ConstraintLayout, the layout's top element
   * must be one, and main refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat availableLayout;

  @NonNull
  public final View availableView;

  /**
   * Not a plain view but a binding over the included layout found at the bottomNative id, built by
   * LayoutNativeMediumBinding.bind. Views inside that include are reached through this object.
   */
  @NonNull
  public final LayoutNativeMediumBinding bottomNative;

  @NonNull
  public final HomeComponentView dropBox;

  @NonNull
  public final HomeComponentView googleDrive;

  @NonNull
  public final AppCompatImageView imgInternalStorage;

  @NonNull
  public final LinearProgressIndicator internalProgress;

  @NonNull
  public final FrameLayout layoutNative;

  /**
   * The same object as rootView, exposed publicly under the root's own id name. No child lookup
   * produces it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar otherStorageToolbar;

  @NonNull
  public final HomeComponentView sdCard;

  /**
   * A binding for the included layout at the shimmerLayout id, created by
   * LayoutShimmerBannerBinding.bind during bind.
   */
  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  @NonNull
  public final MaterialDivider storageDiv;

  @NonNull
  public final MaterialTextView txtCloudStorage;

  @NonNull
  public final MaterialTextView txtIntAvailable;

  @NonNull
  public final MaterialTextView txtIntAvailableLbl;

  @NonNull
  public final MaterialTextView txtIntTotal;

  @NonNull
  public final MaterialTextView txtIntTotalLbl;

  @NonNull
  public final MaterialTextView txtIntUsed;

  @NonNull
  public final MaterialTextView txtIntUsedLbl;

  @NonNull
  public final MaterialTextView txtInternalStorage;

  @NonNull
  public final MaterialTextView txtStorage;

  @NonNull
  public final HomeComponentView usb;

  @NonNull
  public final LinearLayoutCompat usedLayout;

  @NonNull
  public final LinearLayoutCompat usedTotal;

  @NonNull
  public final View usedView;

  private ActivityOtherStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat availableLayout, @NonNull View availableView,
      @NonNull LayoutNativeMediumBinding bottomNative, @NonNull HomeComponentView dropBox,
      @NonNull HomeComponentView googleDrive, @NonNull AppCompatImageView imgInternalStorage,
      @NonNull LinearProgressIndicator internalProgress, @NonNull FrameLayout layoutNative,
      @NonNull ConstraintLayout main, @NonNull MaterialToolbar otherStorageToolbar,
      @NonNull HomeComponentView sdCard, @NonNull LayoutShimmerBannerBinding shimmerLayout,
      @NonNull MaterialDivider storageDiv, @NonNull MaterialTextView txtCloudStorage,
      @NonNull MaterialTextView txtIntAvailable, @NonNull MaterialTextView txtIntAvailableLbl,
      @NonNull MaterialTextView txtIntTotal, @NonNull MaterialTextView txtIntTotalLbl,
      @NonNull MaterialTextView txtIntUsed, @NonNull MaterialTextView txtIntUsedLbl,
      @NonNull MaterialTextView txtInternalStorage, @NonNull MaterialTextView txtStorage,
      @NonNull HomeComponentView usb, @NonNull LinearLayoutCompat usedLayout,
      @NonNull LinearLayoutCompat usedTotal, @NonNull View usedView) {
    this.rootView = rootView;
    this.availableLayout = availableLayout;
    this.availableView = availableView;
    this.bottomNative = bottomNative;
    this.dropBox = dropBox;
    this.googleDrive = googleDrive;
    this.imgInternalStorage = imgInternalStorage;
    this.internalProgress = internalProgress;
    this.layoutNative = layoutNative;
    this.main = main;
    this.otherStorageToolbar = otherStorageToolbar;
    this.sdCard = sdCard;
    this.shimmerLayout = shimmerLayout;
    this.storageDiv = storageDiv;
    this.txtCloudStorage = txtCloudStorage;
    this.txtIntAvailable = txtIntAvailable;
    this.txtIntAvailableLbl = txtIntAvailableLbl;
    this.txtIntTotal = txtIntTotal;
    this.txtIntTotalLbl = txtIntTotalLbl;
    this.txtIntUsed = txtIntUsed;
    this.txtIntUsedLbl = txtIntUsedLbl;
    this.txtInternalStorage = txtInternalStorage;
    this.txtStorage = txtStorage;
    this.usb = usb;
    this.usedLayout = usedLayout;
    this.usedTotal = usedTotal;
    this.usedView = usedView;
  }

  /**
   * Returns the view bind received, which is the same object as main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the
   * root, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityOtherStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true, and then adds the
    // root itself. Passing parent still lets the inflater create layout params that match the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_other_storage, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same checks in bind as trees that callers pass in.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds all the required ids. The root itself must be a
   * ConstraintLayout; otherwise the cast further down throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityOtherStorageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed. If
      // an assignment came after its lookup, the error would name the previous view.
      id = R.id.availableLayout;
      LinearLayoutCompat availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.availableView;
      View availableView = ViewBindings.findChildViewById(rootView, id);
      if (availableView == null) {
        break missingId;
      }

      id = R.id.bottomNative;
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // The include is bound as soon as its container is found. If LayoutNativeMediumBinding.bind
      // finds one of its own views absent, it throws from there, and the ids after this point are
      // never checked.
      LayoutNativeMediumBinding binding_bottomNative = LayoutNativeMediumBinding.bind(bottomNative);

      id = R.id.dropBox;
      HomeComponentView dropBox = ViewBindings.findChildViewById(rootView, id);
      if (dropBox == null) {
        break missingId;
      }

      id = R.id.googleDrive;
      HomeComponentView googleDrive = ViewBindings.findChildViewById(rootView, id);
      if (googleDrive == null) {
        break missingId;
      }

      id = R.id.imgInternalStorage;
      AppCompatImageView imgInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (imgInternalStorage == null) {
        break missingId;
      }

      id = R.id.internalProgress;
      LinearProgressIndicator internalProgress = ViewBindings.findChildViewById(rootView, id);
      if (internalProgress == null) {
        break missingId;
      }

      id = R.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so main can never be the missing view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.otherStorageToolbar;
      MaterialToolbar otherStorageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (otherStorageToolbar == null) {
        break missingId;
      }

      id = R.id.sdCard;
      HomeComponentView sdCard = ViewBindings.findChildViewById(rootView, id);
      if (sdCard == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Same pattern as bottomNative: the shimmer include gets its own binding right after the
      // container check, so a failure inside it stops bind here.
      LayoutShimmerBannerBinding binding_shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      id = R.id.storageDiv;
      MaterialDivider storageDiv = ViewBindings.findChildViewById(rootView, id);
      if (storageDiv == null) {
        break missingId;
      }

      id = R.id.txtCloudStorage;
      MaterialTextView txtCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtCloudStorage == null) {
        break missingId;
      }

      id = R.id.txtIntAvailable;
      MaterialTextView txtIntAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtIntAvailable == null) {
        break missingId;
      }

      id = R.id.txtIntAvailableLbl;
      MaterialTextView txtIntAvailableLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtIntAvailableLbl == null) {
        break missingId;
      }

      id = R.id.txtIntTotal;
      MaterialTextView txtIntTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtIntTotal == null) {
        break missingId;
      }

      id = R.id.txtIntTotalLbl;
      MaterialTextView txtIntTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtIntTotalLbl == null) {
        break missingId;
      }

      id = R.id.txtIntUsed;
      MaterialTextView txtIntUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtIntUsed == null) {
        break missingId;
      }

      id = R.id.txtIntUsedLbl;
      MaterialTextView txtIntUsedLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtIntUsedLbl == null) {
        break missingId;
      }

      id = R.id.txtInternalStorage;
      MaterialTextView txtInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtInternalStorage == null) {
        break missingId;
      }

      id = R.id.txtStorage;
      MaterialTextView txtStorage = ViewBindings.findChildViewById(rootView, id);
      if (txtStorage == null) {
        break missingId;
      }

      // Example: if usb were the only absent view, every earlier check passes, the break leaves id
      // equal to R.id.usb, and usedLayout, usedTotal and usedView are never looked up.
      id = R.id.usb;
      HomeComponentView usb = ViewBindings.findChildViewById(rootView, id);
      if (usb == null) {
        break missingId;
      }

      id = R.id.usedLayout;
      LinearLayoutCompat usedLayout = ViewBindings.findChildViewById(rootView, id);
      if (usedLayout == null) {
        break missingId;
      }

      id = R.id.usedTotal;
      LinearLayoutCompat usedTotal = ViewBindings.findChildViewById(rootView, id);
      if (usedTotal == null) {
        break missingId;
      }

      id = R.id.usedView;
      View usedView = ViewBindings.findChildViewById(rootView, id);
      if (usedView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // first argument, so getRoot and main return the same view.
      return new ActivityOtherStorageBinding((ConstraintLayout) rootView, availableLayout,
          availableView, binding_bottomNative, dropBox, googleDrive, imgInternalStorage,
          internalProgress, layoutNative, main, otherStorageToolbar, sdCard, binding_shimmerLayout,
          storageDiv, txtCloudStorage, txtIntAvailable, txtIntAvailableLbl, txtIntTotal,
          txtIntTotalLbl, txtIntUsed, txtIntUsedLbl, txtInternalStorage, txtStorage, usb,
          usedLayout, usedTotal, usedView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so when txtStorage is
    // the first absent view the message ends with id/txtStorage.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that names the view up front, instead of
    // surfacing later as a null dereference somewhere in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
