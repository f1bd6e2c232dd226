/*
 * Binds the sheet_boarding layout to a button, a close image, a DotsIndicator, a ViewPager2 and
 * the root ConstraintLayout, all held in final fields. inflate creates the tree and passes it to
 * bind. bind looks up four child ids and reuses the root for dialogInfo, then returns a complete
 * binding or throws naming the first missing id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class SheetBoardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnNext;

  /**
   * Refers to the same object as rootView, so dialogInfo and getRoot return one instance.
   */
  public final ConstraintLayout dialogInfo;

  public final AppCompatImageView imgClose;

  public final DotsIndicator tabLayout;

  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this; dialogInfo and rootView arrive as the same object.
   */
  private SheetBoardingBinding(ConstraintLayout rootView, MaterialButton btnNext,
      ConstraintLayout dialogInfo, AppCompatImageView imgClose, DotsIndicator tabLayout,
      ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dialogInfo = dialogInfo;
    this.imgClose = imgClose;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetBoardingBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  public static SheetBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view, so the call returns this layout's root; attaching
    // happens just below.
    View root = inflater.inflate(AppResources.layout.sheet_boarding, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetBoardingBinding bind(View rootView) {
    // Tracks the id being looked up; the dialogInfo step does not change it because it performs no
    // lookup.
    int id;
    missingId: {
      id = AppResources.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      // If btnNext is missing, the method throws before the root is cast, so no ClassCastException
      // can come first.
      if (btnNext == null) {
        break missingId;
      }

      // The root view itself is the dialogInfo layout
      ConstraintLayout dialogInfo = (ConstraintLayout) rootView;

      id = AppResources.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      // The DotsIndicator is stored in a field named tabLayout; the field name differs from its
      // type but matches the id.
      DotsIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast a second time here, which cannot fail once the earlier cast has passed.
      return new SheetBoardingBinding((ConstraintLayout) rootView, btnNext, dialogInfo, imgClose,
          tabLayout, viewPager2);
    }
    // A missing imgClose, tabLayout or viewPager2 is reported here, after the root has already
    // passed its cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
