/*
 * Binds the item_breadcrumb layout, whose root is itself the MaterialTextView breadcrumbText.
 * ItemBreadcrumbFirstBinding finds that text inside a FrameLayout, but here bind just casts the
 * root.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.simplemobiletools.commons.R_2;

public final class ItemBreadcrumbBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Identical to rootView, since there is no wrapper around the text.
   */
  @NonNull
  public final MaterialTextView breadcrumbText;

  private ItemBreadcrumbBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView breadcrumbText) {
    this.rootView = rootView;
    this.breadcrumbText = breadcrumbText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps the
    // root rather than the parent as the result.
    View root = inflater.inflate(R_2.layout.item_breadcrumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreadcrumbBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is checked here, only the root's type.
    MaterialTextView breadcrumbText = (MaterialTextView) rootView;

    return new ItemBreadcrumbBinding((MaterialTextView) rootView, breadcrumbText);
  }
}
