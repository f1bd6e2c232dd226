/*
 * Binds the item_app_language layout, a MaterialCardView holding a flag image, a radio button and
 * two text views, to typed fields. inflate creates the tree and defers to bind. bind resolves the
 * four children by id in a fixed order and throws on the first one absent. Callers set the texts,
 * the flag and the checked state through the public fields, and add getRoot to their list or
 * container.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAppLanguageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imgFlag;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final MaterialTextView txtLanguage;

  @NonNull
  public final MaterialTextView txtLanguageNative;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ItemAppLanguageBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imgFlag, @NonNull AppCompatRadioButton radioButton,
      @NonNull MaterialTextView txtLanguage, @NonNull MaterialTextView txtLanguageNative) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.radioButton = radioButton;
    this.txtLanguage = txtLanguage;
    this.txtLanguageNative = txtLanguageNative;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach give a detached card whose root layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value returned is the card itself; when attaching is asked
    // for, addView does it separately.
    View root = inflater.inflate(AppResources.layout.item_app_language, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
     parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Exiting this block by break skips the constructor and falls through to the throw, with id
    // still set to the failed lookup.
    missingId: {
      id = AppResources.id.imgFlag;
      AppCompatImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = AppResources.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = AppResources.id.txtLanguage;
      MaterialTextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      id = AppResources.id.txtLanguageNative;
      MaterialTextView txtLanguageNative = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageNative == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws ClassCastException before any
      // binding is made.
      return new ItemAppLanguageBinding((MaterialCardView) rootView, imgFlag, radioButton,
          txtLanguage, txtLanguageNative);
    }
    // If radioButton and txtLanguage are both absent, the message names radioButton, since it is
    // looked up before txtLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
