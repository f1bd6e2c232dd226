/*
 * Binds the fragment_tracks layout, whose root is a CoordinatorLayout holding an AppBarLayout, a
 * CollapsingToolbarLayout, a RecyclerView and two included layouts exposed as
 * ItemAudioShuffleBinding and ItemAudioSortBinding. Both inflate overloads pass the inflated root
 * to bind. bind resolves the children in order and hands each included layout's root to that
 * layout's own bind before moving on. Any id it cannot find ends the lookup and is named in a
 * NullPointerException.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentTracksBinding implements ViewBinding {
  /**
   * A CoordinatorLayout rather than a ConstraintLayout; bind casts the root to this type, so the
   * layout's root element must match.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Nested bindings for included layouts; each is built from the included root found by id in
   * bind.
   */
  @NonNull
  public final ItemAudioShuffleBinding shuffleLayout;

  @NonNull
  public final ItemAudioSortBinding sortLayout;

  @NonNull
  public final RecyclerView trackRecyclerView;

  private FragmentTracksBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ItemAudioShuffleBinding shuffleLayout, @NonNull ItemAudioSortBinding sortLayout,
      @NonNull RecyclerView trackRecyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.shuffleLayout = shuffleLayout;
    this.sortLayout = sortLayout;
    this.trackRecyclerView = trackRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; the separate addView attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTracksBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labeled block lets each null lookup skip the return with id set to the missing view's
    // id.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.shuffleLayout;
      // Found as a plain View because only the included layout's root is needed here; its inner
      // views are resolved by ItemAudioShuffleBinding.bind.
      View shuffleLayout = ViewBindings.findChildViewById(rootView, id);
      if (shuffleLayout == null) {
        break missingId;
      }
      // Runs before sortLayout is looked up, so an exception from this nested bind stops the
      // method before later ids are checked.
      ItemAudioShuffleBinding binding_shuffleLayout = ItemAudioShuffleBinding.bind(shuffleLayout);

      id = R.id.sortLayout;
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      // Same pattern as shuffleLayout: any failure in the nested bind propagates before
      // trackRecyclerView is looked up.
      ItemAudioSortBinding binding_sortLayout = ItemAudioSortBinding.bind(sortLayout);

      id = R.id.trackRecyclerView;
      RecyclerView trackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackRecyclerView == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast fails with ClassCastException if the root is not a
      // CoordinatorLayout.
      return new FragmentTracksBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          binding_shuffleLayout, binding_sortLayout, trackRecyclerView);
    }
    // id names the lookup that returned null, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
