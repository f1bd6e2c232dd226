/*
 * Binds the audio grid item layout, rooted in a MaterialCardView, to typed fields for its icon,
 * selection image and title. Both inflate overloads end in bind, which looks up each child by ID
 * and either builds a binding whose fields are set once or throws naming the first child not
 * found.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAudioGridBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final MaterialTextView txtTitle;

  private ItemAudioGridBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgSelection,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelection = imgSelection;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not parent;
    // attaching happens separately below, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(AppResources.layout.item_audio_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioGridBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failed ID; with
    // imgSelection and txtTitle both absent, the message names imgSelection.
    missingId: {
      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ItemAudioGridBinding((MaterialCardView) rootView, imgIcon, imgSelection, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
