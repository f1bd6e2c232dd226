/*
 * Binds the fragment_recent layout, which holds a RecyclerView and an included layout that is
 * exposed as its own LayoutNoFileFoundBinding rather than as a raw view. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the two children by id and throws a
 * NullPointerException naming the first id it cannot find.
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

import com.file.manager.file.organizer.file.explorer.manage.files.R;

public final class FragmentRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding; bind finds the included layout's root by id and wraps it with
   * LayoutNoFileFoundBinding.bind.
   */
  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  @NonNull
  public final RecyclerView recentRecyclerView;

  private FragmentRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoFileFoundBinding noItemFound, @NonNull RecyclerView recentRecyclerView) {
    this.rootView = rootView;
    this.noItemFound = noItemFound;
    this.recentRecyclerView = recentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; the addView below
    // attaches the root only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      // The nested bind runs before recentRecyclerView is looked up, so any exception it throws
      // propagates from here before the second id is checked.
      LayoutNoFileFoundBinding binding_noItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = R.id.recentRecyclerView;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentRecentBinding((ConstraintLayout) rootView, binding_noItemFound,
          recentRecyclerView);
    }
    // id is the last one tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
