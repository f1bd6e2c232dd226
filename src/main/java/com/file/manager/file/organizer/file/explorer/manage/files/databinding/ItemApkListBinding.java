/*
 * Holds typed references to the seven child views of the item_apk_list layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and hand it to bind. bind finds
 * every child by id and either returns a binding or throws, naming the first id it could not find.
 * Callers read the public fields, such as imgIcon, txtTitle, txtSize and txtDate, and use getRoot
 * for the row itself. The fields are final and set once in the private constructor, so a binding
 * keeps pointing at the same views.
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

public final class ItemApkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgSelection;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtSize;

  @NonNull
  public final MaterialTextView txtTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private ItemApkListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgSelection,
      @NonNull MaterialTextView txtDate, @NonNull MaterialTextView txtSize,
      @NonNull MaterialTextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgMore = imgMore;
    this.imgSelection = imgSelection;
    this.txtDate = txtDate;
    this.txtSize = txtSize;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is created without a parent's layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done below by addView, so the view passed to bind is the
    // inflated row, not the parent.
    View root = inflater.inflate(AppResources.layout.item_apk_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
     parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApkListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break out of this block leaves id holding the lookup that failed; reaching the return
    // means all seven lookups succeeded.
    missingId: {
      id = AppResources.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.imgSelection;
      AppCompatImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = AppResources.id.txtDate;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = AppResources.id.txtSize;
      MaterialTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = AppResources.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind needs a
      // root of that type.
      return new ItemApkListBinding((ConstraintLayout) rootView, imgIcon, imgMore, imgSelection,
          txtDate, txtSize, txtTitle, view);
    }
    // Turns the numeric id into its resource name for the message. If imgMore and txtDate are both
    // absent, imgMore is checked first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
