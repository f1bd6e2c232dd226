/*
 * Gives typed access to the item_about layout, a ConstraintLayout root with an icon and a
 * MyTextView label. inflate builds the views and calls bind, which uses the root as
 * aboutItemHolder. bind then searches the root's descendants by id for the icon and the label, and
 * throws a NullPointerException naming the first one it does not find.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.R_2;
import com.simplemobiletools.commons.views.MyTextView;

public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout aboutItemHolder;

  @NonNull
  public final ImageView aboutItemIcon;

  @NonNull
  public final MyTextView aboutItemLabel;

  private ItemAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutItemHolder, @NonNull ImageView aboutItemIcon,
      @NonNull MyTextView aboutItemLabel) {
    this.rootView = rootView;
    this.aboutItemHolder = aboutItemHolder;
    this.aboutItemIcon = aboutItemIcon;
    this.aboutItemLabel = aboutItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when it attaches, so inflation is done detached and the
    // root is added by hand, which keeps the root as the bound view.
    View root = inflater.inflate(R_2.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The holder needs no lookup because it is the root, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout aboutItemHolder = (ConstraintLayout) rootView;

      // The icon is searched first, so when both children are missing the error names
      // about_item_icon.
      id = R_2.id.about_item_icon;
      ImageView aboutItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemIcon == null) {
        break missingId;
      }

      id = R_2.id.about_item_label;
      MyTextView aboutItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutItemLabel == null) {
        break missingId;
      }

      return new ItemAboutBinding((ConstraintLayout) rootView, aboutItemHolder, aboutItemIcon,
          aboutItemLabel);
    }
    // Converts the failing id into its resource name, in package:type/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
