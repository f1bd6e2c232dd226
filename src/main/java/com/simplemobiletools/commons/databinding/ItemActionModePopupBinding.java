/*
 * Binds the item_action_mode_popup layout, a single MyTextView root exposed as cabItem. The
 * inflate overloads pass the inflated view to bind, which only null-checks and casts it.
 */
package com.simplemobiletools.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simplemobiletools.commons.R_2;
import com.simplemobiletools.commons.views.MyTextView;

public final class ItemActionModePopupBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MyTextView cabItem;

  private ItemActionModePopupBinding(@NonNull MyTextView rootView, @NonNull MyTextView cabItem) {
    this.rootView = rootView;
    this.cabItem = cabItem;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionModePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionModePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the popup item as the returned view, and any attach to the parent
    // is done by addView below.
    View root = inflater.inflate(R_2.layout.item_action_mode_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionModePopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a MyTextView.
    MyTextView cabItem = (MyTextView) rootView;

    return new ItemActionModePopupBinding((MyTextView) rootView, cabItem);
  }
}
