/*
 * Binds the favorites screen's layout: a tab strip, a pager, a toolbar and an embedded selection
 * layout, with the root exposed as main. Both inflate methods end in bind, which looks up the
 * children in a fixed order, throws naming the first missing id, and otherwise builds an object
 * whose fields never change. The selection area is stored as its own LayoutSelectionBinding, so
 * its inner views are reached through that nested object.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyViewPager;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout favTabs;

  @NonNull
  public final MyViewPager favViewPager;

  @NonNull
  public final MaterialToolbar favoriteToolbar;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Nested binding for the included selection layout, stored instead of its raw View.
   */
  @NonNull
  public final LayoutSelectionBinding selectionLayout;

  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout favTabs, @NonNull MyViewPager favViewPager,
      @NonNull MaterialToolbar favoriteToolbar, @NonNull ConstraintLayout main,
      @NonNull LayoutSelectionBinding selectionLayout) {
    this.rootView = rootView;
    this.favTabs = favTabs;
    this.favViewPager = favViewPager;
    this.favoriteToolbar = favoriteToolbar;
    this.main = main;
    this.selectionLayout = selectionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return value stays the layout root; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the exception below, with id still holding
    // the id that was not found.
    missingId: {
      id = AppResources.id.favTabs;
      TabLayout favTabs = ViewBindings.findChildViewById(rootView, id);
      if (favTabs == null) {
        break missingId;
      }

      id = AppResources.id.favViewPager;
      MyViewPager favViewPager = ViewBindings.findChildViewById(rootView, id);
      if (favViewPager == null) {
        break missingId;
      }

      id = AppResources.id.favoriteToolbar;
      MaterialToolbar favoriteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToolbar == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.selectionLayout;
      // Found as a plain View because only its id is known here; typed access comes from binding
      // it below.
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      // The nested binding is built only after every outer lookup has succeeded, so a missing
      // outer view is reported first.
      LayoutSelectionBinding binding_selectionLayout = LayoutSelectionBinding.bind(selectionLayout);

      return new ActivityFavoriteBinding((ConstraintLayout) rootView, favTabs, favViewPager,
          favoriteToolbar, main, binding_selectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
