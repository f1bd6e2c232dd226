/*
 * Binds the item_detail layout, a LinearLayout root holding a label and a value text view. bind
 * takes the root itself as propertyHolder without a lookup, then finds the two text views by ID;
 * inflate builds the root and delegates to bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout propertyHolder;

  @NonNull
  public final MaterialTextView propertyLabel;

  @NonNull
  public final MaterialTextView propertyValue;

  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout propertyHolder,
      @NonNull MaterialTextView propertyLabel, @NonNull MaterialTextView propertyValue) {
    this.rootView = rootView;
    this.propertyHolder = propertyHolder;
    this.propertyLabel = propertyLabel;
    this.propertyValue = propertyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the LinearLayout root because attachToRoot is false; addView needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout propertyHolder = (LinearLayout) rootView;

      id = AppResources.id.property_label;
      MaterialTextView propertyLabel = ViewBindings.findChildViewById(rootView, id);
      if (propertyLabel == null) {
        break missingId;
      }

      // Reached only if property_label was found; a failure here reports property_value.
      id = AppResources.id.property_value;
      MaterialTextView propertyValue = ViewBindings.findChildViewById(rootView, id);
      if (propertyValue == null) {
        break missingId;
      }

      return new ItemDetailBinding((LinearLayout) rootView, propertyHolder, propertyLabel,
          propertyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
