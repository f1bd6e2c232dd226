/*
 * Binds the item_audio_queue row layout to typed fields for two image views, a frame and three
 * text views. inflate produces the root and passes it to bind, which resolves each child by ID in
 * field order and throws naming the first one missing. itemFrame is not looked up: it is the root
 * itself, so itemFrame and getRoot() return the same object.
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

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAudioQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAudio;

  @NonNull
  public final AppCompatImageView imgMove;

  /**
   * Same instance as rootView; anything set on either reference applies to the one layout.
   */
  @NonNull
  public final ConstraintLayout itemFrame;

  @NonNull
  public final MaterialTextView txtAudioArtist;

  @NonNull
  public final MaterialTextView txtAudioDuration;

  @NonNull
  public final MaterialTextView txtAudioName;

  private ItemAudioQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAudio, @NonNull AppCompatImageView imgMove,
      @NonNull ConstraintLayout itemFrame, @NonNull MaterialTextView txtAudioArtist,
      @NonNull MaterialTextView txtAudioDuration, @NonNull MaterialTextView txtAudioName) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.imgMove = imgMove;
    this.itemFrame = itemFrame;
    this.txtAudioArtist = txtAudioArtist;
    this.txtAudioDuration = txtAudioDuration;
    this.txtAudioName = txtAudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the row root for bind; attaching, when asked, goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_audio_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioQueueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // With imgMove missing, the break leaves id as imgMove's ID and the three text lookups never
    // run.
    missingId: {
      id = AppResources.id.imgAudio;
      AppCompatImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = AppResources.id.imgMove;
      AppCompatImageView imgMove = ViewBindings.findChildViewById(rootView, id);
      if (imgMove == null) {
        break missingId;
      }

      // The root cast happens here, before the text lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if a later child is also missing.
      ConstraintLayout itemFrame = (ConstraintLayout) rootView;

      id = AppResources.id.txtAudioArtist;
      MaterialTextView txtAudioArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioArtist == null) {
        break missingId;
      }

      id = AppResources.id.txtAudioDuration;
      MaterialTextView txtAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioDuration == null) {
        break missingId;
      }

      id = AppResources.id.txtAudioName;
      MaterialTextView txtAudioName = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioName == null) {
        break missingId;
      }

      return new ItemAudioQueueBinding((ConstraintLayout) rootView, imgAudio, imgMove, itemFrame,
          txtAudioArtist, txtAudioDuration, txtAudioName);
    }
    // getResourceName maps the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
