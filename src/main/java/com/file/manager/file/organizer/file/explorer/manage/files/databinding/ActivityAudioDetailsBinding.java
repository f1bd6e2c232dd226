/*
 * Wraps the audio details screen's layout, holding typed references to its toolbar, play and
 * shuffle buttons, thumbnail, song list and three text views. The two inflate methods build the
 * view tree and pass its root to bind. bind looks up each required child by id and either returns
 * a filled binding or throws, naming the first id it could not find. Fields are final and set once
 * in the private constructor, so an instance can only come from inflate or bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityAudioDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as main, since bind passes rootView for both; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar audioDetailToolbar;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialButton btnShuffle;

  @NonNull
  public final AppCompatImageView imgThumbnail;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView songDetailRecyclerView;

  @NonNull
  public final MaterialTextView txtDetail;

  @NonNull
  public final MaterialTextView txtSongs;

  @NonNull
  public final MaterialTextView txtTitle;

  private ActivityAudioDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar audioDetailToolbar, @NonNull MaterialButton btnPlay,
      @NonNull MaterialButton btnShuffle, @NonNull AppCompatImageView imgThumbnail,
      @NonNull ConstraintLayout main, @NonNull RecyclerView songDetailRecyclerView,
      @NonNull MaterialTextView txtDetail, @NonNull MaterialTextView txtSongs,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.audioDetailToolbar = audioDetailToolbar;
    this.btnPlay = btnPlay;
    this.btnShuffle = btnShuffle;
    this.imgThumbnail = imgThumbnail;
    this.main = main;
    this.songDetailRecyclerView = songDetailRecyclerView;
    this.txtDetail = txtDetail;
    this.txtSongs = txtSongs;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and bind always receives the layout's own root rather than parent; the addView below does
    // the attaching.
    View root = inflater.inflate(AppResources.layout.activity_audio_details, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so on failure id already names the view to
      // report; with btnPlay missing, id holds AppResources.id.btnPlay when the block is left.
      id = AppResources.id.audioDetailToolbar;
      MaterialToolbar audioDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (audioDetailToolbar == null) {
        break missingId;
      }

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

      id = AppResources.id.imgThumbnail;
      AppCompatImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      // The root itself is the main view; this cast throws ClassCastException if the inflated root
      // is not a ConstraintLayout, and it runs only after the first four lookups succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.songDetailRecyclerView;
      RecyclerView songDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (songDetailRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.txtDetail;
      MaterialTextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = AppResources.id.txtSongs;
      MaterialTextView txtSongs = ViewBindings.findChildViewById(rootView, id);
      if (txtSongs == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so every @NonNull field gets a non-null
      // value.
      return new ActivityAudioDetailsBinding((ConstraintLayout) rootView, audioDetailToolbar,
          btnPlay, btnShuffle, imgThumbnail, main, songDetailRecyclerView, txtDetail, txtSongs,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/txtTitle, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
