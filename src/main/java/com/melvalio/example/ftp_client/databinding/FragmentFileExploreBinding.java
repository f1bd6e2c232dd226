/*
 * Gives typed access to the fragment_file_explore layout: two floating action buttons, a
 * RecyclerView, a SwipeRefreshLayout and a TextView under a ConstraintLayout root. inflate creates
 * the layout and always passes its root to bind; bind finds the five children by ID in field order
 * and throws on the first one missing, so every field of a returned binding is set.
 */
package com.melvalio.example.ftp_client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalio.example.ftp_client.R_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentFileExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddDir;

  @NonNull
  public final FloatingActionButton fabAddFile;

  @NonNull
  public final RecyclerView recyclerviewFiles;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Required like the others, so the layout must contain this view whether or not it is visible; a
   * layout without it makes bind throw.
   */
  @NonNull
  public final TextView textviewEmptyDir;

  private FragmentFileExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddDir, @NonNull FloatingActionButton fabAddFile,
      @NonNull RecyclerView recyclerviewFiles, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView textviewEmptyDir) {
    this.rootView = rootView;
    this.fabAddDir = fabAddDir;
    this.fabAddFile = fabAddFile;
    this.recyclerviewFiles = recyclerviewFiles;
    this.swipeRefresh = swipeRefresh;
    this.textviewEmptyDir = textviewEmptyDir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters; attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R_2.layout.fragment_file_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileExploreBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id set to that view's ID; for example, with
    // fab_add_file missing, fab_add_dir passes, the second lookup breaks, and the message names
    // fab_add_file.
    missingId: {
      id = R_2.id.fab_add_dir;
      FloatingActionButton fabAddDir = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDir == null) {
        break missingId;
      }

      id = R_2.id.fab_add_file;
      FloatingActionButton fabAddFile = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFile == null) {
        break missingId;
      }

      id = R_2.id.recyclerview_files;
      RecyclerView recyclerviewFiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFiles == null) {
        break missingId;
      }

      id = R_2.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R_2.id.textview_empty_dir;
      TextView textviewEmptyDir = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyDir == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentFileExploreBinding((ConstraintLayout) rootView, fabAddDir, fabAddFile,
          recyclerviewFiles, swipeRefresh, textviewEmptyDir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
