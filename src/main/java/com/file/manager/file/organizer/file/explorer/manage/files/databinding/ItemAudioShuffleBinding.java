/*
 * Binds the item_audio_shuffle layout, rooted in a ConstraintLayout, to its play and shuffle
 * buttons. inflate builds the view and passes it to bind, which looks up both buttons by ID and
 * returns the binding or throws naming the one that is missing.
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
import com.google.android.material.button.MaterialButton;

public final class ItemAudioShuffleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnShuffle;

  private ItemAudioShuffleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlay, @NonNull MaterialButton btnShuffle) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnShuffle = btnShuffle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioShuffleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioShuffleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by addView, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_audio_shuffle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioShuffleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // btnPlay is checked first, so if both buttons are absent the message names btnPlay.
    missingId: {
      id = AppResources.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = AppResources.id.btnShuffle;
      MaterialButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAudioShuffleBinding((ConstraintLayout) rootView, btnPlay, btnShuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the failed ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
