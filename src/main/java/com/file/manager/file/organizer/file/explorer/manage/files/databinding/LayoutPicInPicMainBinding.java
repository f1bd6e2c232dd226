/*
 * Binds a layout whose only view is a PlayerView at the root. inflate builds it and calls bind.
 * bind performs no child lookups: it checks the view for null and casts it, so the root and
 * pipPlayer are the same object.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class LayoutPicInPicMainBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  @NonNull
  public final PlayerView pipPlayer;

  private LayoutPicInPicMainBinding(@NonNull PlayerView rootView, @NonNull PlayerView pipPlayer) {
    this.rootView = rootView;
    this.pipPlayer = pipPlayer;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicInPicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicInPicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's LayoutParams; attaching is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_pic_in_pic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicInPicMainBinding bind(@NonNull View rootView) {
    // An explicit null check, because without child lookups nothing else would fail early with a
    // named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a PlayerView fails here with ClassCastException; the same cast object
    // is then stored both as root and as pipPlayer.
    PlayerView playerView = (PlayerView) rootView;

    return new LayoutPicInPicMainBinding((PlayerView) rootView, playerView);
  }
}
