/*
 * Inflates item_home_recent and binds a ConstraintLayout root holding a MaterialButton, a
 * RecyclerView and a MaterialTextView. inflate builds the tree and delegates to bind, which
 * resolves btnSeeAll, homeRecentRecyclerView and txtTitle in that order and throws on the first
 * one absent. Callers reach the children through the public final fields.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemHomeRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeAll;

  @NonNull
  public final RecyclerView homeRecentRecyclerView;

  @NonNull
  public final MaterialTextView txtTitle;

  private ItemHomeRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeAll, @NonNull RecyclerView homeRecentRecyclerView,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.homeRecentRecyclerView = homeRecentRecyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no layout params until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, not parent, so bind receives
    // the view that holds the three children.
    View root = inflater.inflate(AppResources.layout.item_home_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes id first, so the labeled exit leaves id at the failing view. For
      // example, if btnSeeAll is found and homeRecentRecyclerView is missing, id ends equal to
      // AppResources.id.homeRecentRecyclerView.
      id = AppResources.id.btnSeeAll;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.homeRecentRecyclerView;
      RecyclerView homeRecentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecentRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemHomeRecentBinding((ConstraintLayout) rootView, btnSeeAll, homeRecentRecyclerView,
          txtTitle);
    }
    // getResourceName gives the full package:type/entry name for the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
