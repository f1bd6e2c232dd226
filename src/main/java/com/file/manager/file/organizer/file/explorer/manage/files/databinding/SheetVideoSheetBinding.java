/*
 * Gives callers direct references to the speed slider and the audio-speed label in the video sheet
 * layout. Inflating builds the view tree and hands its root to bind. bind looks up both children
 * by ID and fails fast with the missing view's name, and getRoot exposes the ConstraintLayout
 * root.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class SheetVideoSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider sliderSpeed;

  @NonNull
  public final MaterialTextView txtAudioSpeed;

  private SheetVideoSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Slider sliderSpeed,
      @NonNull MaterialTextView txtAudioSpeed) {
    this.rootView = rootView;
    this.sliderSpeed = sliderSpeed;
    this.txtAudioSpeed = txtAudioSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetVideoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetVideoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation rather than by the inflater. Passing true for
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(AppResources.layout.sheet_video_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetVideoSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // sliderSpeed is checked first and then txtAudioSpeed. A failed lookup breaks here with id
    // still set, so the error below names exactly the view that was not found.
    missingId: {
      id = AppResources.id.sliderSpeed;
      Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      id = AppResources.id.txtAudioSpeed;
      MaterialTextView txtAudioSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioSpeed == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SheetVideoSheetBinding((ConstraintLayout) rootView, sliderSpeed, txtAudioSpeed);
    }
    // Only a break reaches this line, and the message carries the resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
