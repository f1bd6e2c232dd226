/*
 * Binds the filepicker_favorite layout, a single MyTextView root. The inflate overloads produce
 * the view and bind casts it, so filepickerFavoriteLabel and getRoot return the same object.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.R_2;
import com.simplemobiletools.commons.views.MyTextView;

public final class FilepickerFavoriteBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  /**
   * Same instance as rootView, so setting text through either one changes the one label.
   */
  @NonNull
  public final MyTextView filepickerFavoriteLabel;

  private FilepickerFavoriteBinding(@NonNull MyTextView rootView,
      @NonNull MyTextView filepickerFavoriteLabel) {
    this.rootView = rootView;
    this.filepickerFavoriteLabel = filepickerFavoriteLabel;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilepickerFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilepickerFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the inflated label as the value that inflate returns. When
    // attachToParent is true, the label is added to the parent afterwards.
    View root = inflater.inflate(R_2.layout.filepicker_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilepickerFavoriteBinding bind(@NonNull View rootView) {
    // A null input fails here with the message rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyTextView filepickerFavoriteLabel = (MyTextView) rootView;

    return new FilepickerFavoriteBinding((MyTextView) rootView, filepickerFavoriteLabel);
  }
}
