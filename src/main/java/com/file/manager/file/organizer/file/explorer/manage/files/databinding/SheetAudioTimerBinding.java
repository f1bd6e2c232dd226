/*
 * Binds the sheet_audio_timer layout, a ConstraintLayout root with a button, a close image, a
 * Slider and five text views, to final fields. inflate produces the view tree and hands it to
 * bind. bind checks the eight required ids one after another, and the first absent one stops it
 * with an exception that names that id. A returned binding therefore has every field set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class SheetAudioTimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnSetTimer;

  public final AppCompatImageView imgClose;

  public final Slider sliderSpeed;

  public final MaterialTextView txt1;

  public final MaterialTextView txt15;

  public final MaterialTextView txt2;

  public final MaterialTextView txt5;

  public final MaterialTextView txtTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private SheetAudioTimerBinding(ConstraintLayout rootView, MaterialButton btnSetTimer,
      AppCompatImageView imgClose, Slider sliderSpeed, MaterialTextView txt1,
      MaterialTextView txt15, MaterialTextView txt2, MaterialTextView txt5,
      MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnSetTimer = btnSetTimer;
    this.imgClose = imgClose;
    this.sliderSpeed = sliderSpeed;
    this.txt1 = txt1;
    this.txt15 = txt15;
    this.txt2 = txt2;
    this.txt5 = txt5;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetAudioTimerBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  public static SheetAudioTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the result is this layout's root; LayoutParams still come from parent
    // when one is given.
    View root = inflater.inflate(AppResources.layout.sheet_audio_timer, parent, false);
    // parent has to be non-null here, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetAudioTimerBinding bind(View rootView) {
    // Reassigned before each lookup so that after a break it holds the failing id.
    int id;
    // Each break leaves the block and skips the return; falling out of it always ends in the throw
    // below.
    missingId: {
      id = AppResources.id.btnSetTimer;
      MaterialButton btnSetTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTimer == null) {
        break missingId;
      }

      id = AppResources.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.sliderSpeed;
      // The Slider is found by id alone; its type is not checked, so a different view class under
      // this id would fail at this assignment rather than report a missing id.
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = AppResources.id.txt1;
      MaterialTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Lookups run in the order txt1, txt15, txt2, txt5, so if txt15 and txt2 are both missing,
      // txt15 is the one reported.
      id = AppResources.id.txt15;
      MaterialTextView txt15 = ViewBindings.findChildViewById(rootView, id);
      if (txt15 == null) {
        break missingId;
      }

      id = AppResources.id.txt2;
      MaterialTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = AppResources.id.txt5;
      MaterialTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout can still throw after all eight lookups succeed.
      return new SheetAudioTimerBinding((ConstraintLayout) rootView, btnSetTimer, imgClose,
          sliderSpeed, txt1, txt15, txt2, txt5, txtTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
