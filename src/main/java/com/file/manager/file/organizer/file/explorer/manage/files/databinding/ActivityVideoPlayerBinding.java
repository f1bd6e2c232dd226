/*
 * Binds the activity_video_player layout, whose root is a FrameLayout, to typed fields for its
 * player view, two groups of layouts with an icon, progress bar and text, and a pair of text
 * views. inflate creates the tree and passes its root to bind. bind resolves twelve child ids in a
 * fixed order and then casts the root. Any absent child stops the lookups and leads to a
 * NullPointerException that names that id; otherwise every field is non-null.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout brightnessGestureLayout;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final ProgressBar brightnessProgressBar;

  @NonNull
  public final TextView brightnessProgressText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView infoSubtext;

  @NonNull
  public final MaterialTextView infoText;

  /**
   * Set from the root by a cast, not by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final FrameLayout main;

  /**
   * A media3 PlayerView; like every other field, it must be present in the layout or bind throws.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout volumeGestureLayout;

  @NonNull
  public final ImageView volumeImage;

  @NonNull
  public final ProgressBar volumeProgressBar;

  @NonNull
  public final TextView volumeProgressText;

  /**
   * Private; the only caller is bind, after every required view has been found.
   */
  private ActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout brightnessGestureLayout, @NonNull ImageView brightnessIcon,
      @NonNull ProgressBar brightnessProgressBar, @NonNull TextView brightnessProgressText,
      @NonNull LinearLayout infoLayout, @NonNull MaterialTextView infoSubtext,
      @NonNull MaterialTextView infoText, @NonNull FrameLayout main, @NonNull PlayerView playerView,
      @NonNull LinearLayout volumeGestureLayout, @NonNull ImageView volumeImage,
      @NonNull ProgressBar volumeProgressBar, @NonNull TextView volumeProgressText) {
    this.rootView = rootView;
    this.brightnessGestureLayout = brightnessGestureLayout;
    this.brightnessIcon = brightnessIcon;
    this.brightnessProgressBar = brightnessProgressBar;
    this.brightnessProgressText = brightnessProgressText;
    this.infoLayout = infoLayout;
    this.infoSubtext = infoSubtext;
    this.infoText = infoText;
    this.main = main;
    this.playerView = playerView;
    this.volumeGestureLayout = volumeGestureLayout;
    this.volumeImage = volumeImage;
    this.volumeProgressBar = volumeProgressBar;
    this.volumeProgressText = volumeProgressText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this returns the inflated root; the parent, if any,
    // supplies only LayoutParams here.
    View root = inflater.inflate(AppResources.layout.activity_video_player, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break jumps past the return to the error path, and the id assigned just
    // before the failed lookup is the one reported.
    missingId: {
      id = AppResources.id.brightness_gesture_layout;
      // The ids use snake_case names such as brightness_gesture_layout, while the fields use
      // camelCase; only the id constant decides what is looked up.
      LinearLayout brightnessGestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessGestureLayout == null) {
        break missingId;
      }

      id = AppResources.id.brightness_icon;
      ImageView brightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = AppResources.id.brightness_progress_bar;
      ProgressBar brightnessProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.brightness_progress_text;
      TextView brightnessProgressText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressText == null) {
        break missingId;
      }

      id = AppResources.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = AppResources.id.info_subtext;
      MaterialTextView infoSubtext = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtext == null) {
        break missingId;
      }

      id = AppResources.id.info_text;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a FrameLayout, this throws ClassCastException,
      // and id is not updated for it.
      FrameLayout main = (FrameLayout) rootView;

      id = AppResources.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = AppResources.id.volume_gesture_layout;
      LinearLayout volumeGestureLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeGestureLayout == null) {
        break missingId;
      }

      id = AppResources.id.volume_image;
      ImageView volumeImage = ViewBindings.findChildViewById(rootView, id);
      if (volumeImage == null) {
        break missingId;
      }

      id = AppResources.id.volume_progress_bar;
      ProgressBar volumeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.volume_progress_text;
      TextView volumeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressText == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as main, because both refer to the same view.
      return new ActivityVideoPlayerBinding((FrameLayout) rootView, brightnessGestureLayout,
          brightnessIcon, brightnessProgressBar, brightnessProgressText, infoLayout, infoSubtext,
          infoText, main, playerView, volumeGestureLayout, volumeImage, volumeProgressBar,
          volumeProgressText);
    }
    // Converts id to its package:type/entry resource name for the message; only the first absent
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
