/*
 * Collects the nineteen views of the exo_player_control_view layout under a FrameLayout root. They
 * are top and bottom ConstraintLayouts, two FrameLayout containers named playerControls and
 * playerLockControls, eleven AppCompatImageViews including imgBack, three AppCompatTextViews and a
 * media3 DefaultTimeBar. inflate builds the tree and passes it to bind. bind resolves every view
 * by id in field order and throws on the first one absent, so a constructed object holds no null
 * views. The class only stores references: showing, hiding or wiring any control is left to
 * callers.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

/**
 * Carries media3's UnstableApi annotation, so code that uses this class falls under the same
 * opt-in checks as the unstable media3 APIs it references, such as DefaultTimeBar.
 */
@UnstableApi
public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * The layout root, handed out by getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomControlView;

  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnLock;

  @NonNull
  public final AppCompatImageView btnNextVideo;

  @NonNull
  public final AppCompatImageView btnPIP;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnPreviousVideo;

  @NonNull
  public final AppCompatImageView btnResizeMode;

  @NonNull
  public final AppCompatImageView btnRotate;

  @NonNull
  public final AppCompatImageView btnSubtitle;

  @NonNull
  public final AppCompatImageView btnUnlock;

  /**
   * Filled from the id exo_duration, not exoDuration. exoPosition and exoProgress likewise come
   * from exo_position and exo_progress.
   */
  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * playerControls and playerLockControls are separate containers. Nothing in this class shows or
   * hides either one, so any switching between them happens in the callers.
   */
  @NonNull
  public final FrameLayout playerControls;

  /**
   * Filled from the id player_lock_controls; the field name differs from the id's spelling.
   */
  @NonNull
  public final FrameLayout playerLockControls;

  @NonNull
  public final ConstraintLayout topController;

  @NonNull
  public final AppCompatTextView txtVideoTitle;

  /**
   * Receives the nineteen views in the same order bind looks them up. Only bind calls it, so every
   * argument has already been checked for null.
   */
  private ExoPlayerControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomControlView, @NonNull AppCompatImageView btnAudio,
      @NonNull AppCompatImageView btnLock, @NonNull AppCompatImageView btnNextVideo,
      @NonNull AppCompatImageView btnPIP, @NonNull AppCompatImageView btnPlayPause,
      @NonNull AppCompatImageView btnPreviousVideo, @NonNull AppCompatImageView btnResizeMode,
      @NonNull AppCompatImageView btnRotate, @NonNull AppCompatImageView btnSubtitle,
      @NonNull AppCompatImageView btnUnlock, @NonNull AppCompatTextView exoDuration,
      @NonNull AppCompatTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull AppCompatImageView imgBack, @NonNull FrameLayout playerControls,
      @NonNull FrameLayout playerLockControls, @NonNull ConstraintLayout topController,
      @NonNull AppCompatTextView txtVideoTitle) {
    this.rootView = rootView;
    this.bottomControlView = bottomControlView;
    this.btnAudio = btnAudio;
    this.btnLock = btnLock;
    this.btnNextVideo = btnNextVideo;
    this.btnPIP = btnPIP;
    this.btnPlayPause = btnPlayPause;
    this.btnPreviousVideo = btnPreviousVideo;
    this.btnResizeMode = btnResizeMode;
    this.btnRotate = btnRotate;
    this.btnSubtitle = btnSubtitle;
    this.btnUnlock = btnUnlock;
    this.exoDuration = exoDuration;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.imgBack = imgBack;
    this.playerControls = playerControls;
    this.playerLockControls = playerLockControls;
    this.topController = topController;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no container layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, because attachToRoot is false. The addView
    // below runs just when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Lookups follow field order, so when several views are missing, the one reported is the
    // earliest; a layout missing both bottomControlView and btnAudio reports bottomControlView.
    missingId: {
      id = AppResources.id.bottomControlView;
      ConstraintLayout bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }

      id = AppResources.id.btnAudio;
      AppCompatImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = AppResources.id.btnLock;
      AppCompatImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = AppResources.id.btnNextVideo;
      AppCompatImageView btnNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnNextVideo == null) {
        break missingId;
      }

      id = AppResources.id.btnPIP;
      AppCompatImageView btnPIP = ViewBindings.findChildViewById(rootView, id);
      if (btnPIP == null) {
        break missingId;
      }

      id = AppResources.id.btnPlayPause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = AppResources.id.btnPreviousVideo;
      AppCompatImageView btnPreviousVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousVideo == null) {
        break missingId;
      }

      id = AppResources.id.btnResizeMode;
      AppCompatImageView btnResizeMode = ViewBindings.findChildViewById(rootView, id);
      if (btnResizeMode == null) {
        break missingId;
      }

      id = AppResources.id.btnRotate;
      AppCompatImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = AppResources.id.btnSubtitle;
      AppCompatImageView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.btnUnlock;
      AppCompatImageView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      // The underscored ids exo_duration, exo_position and exo_progress feed the camel-case
      // fields. A layout that renames any of them fails here with that id's name.
      id = AppResources.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = AppResources.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress;
      // findChildViewById is generic, so a view under this id that is not a DefaultTimeBar fails
      // the implied cast on this assignment with ClassCastException, rather than reaching the
      // missing-view path.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = AppResources.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = AppResources.id.playerControls;
      FrameLayout playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      // Looked up by player_lock_controls, while the field it fills is named playerLockControls.
      id = AppResources.id.player_lock_controls;
      FrameLayout playerLockControls = ViewBindings.findChildViewById(rootView, id);
      if (playerLockControls == null) {
        break missingId;
      }

      id = AppResources.id.topController;
      ConstraintLayout topController = ViewBindings.findChildViewById(rootView, id);
      if (topController == null) {
        break missingId;
      }

      id = AppResources.id.txtVideoTitle;
      AppCompatTextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast requires the layout root to be a
      // FrameLayout, and any other root class throws ClassCastException.
      return new ExoPlayerControlViewBinding((FrameLayout) rootView, bottomControlView, btnAudio,
          btnLock, btnNextVideo, btnPIP, btnPlayPause, btnPreviousVideo, btnResizeMode, btnRotate,
          btnSubtitle, btnUnlock, exoDuration, exoPosition, exoProgress, imgBack, playerControls,
          playerLockControls, topController, txtVideoTitle);
    }
    // If only txtVideoTitle is absent, the eighteen earlier lookups succeed and id ends as
    // AppResources.id.txtVideoTitle, so the message names that last resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
