/*
 * Gives typed access to the fragment_connections layout: a floating action button, a RecyclerView
 * and a MaterialToolbar under a ConstraintLayout root. inflate creates the layout and passes its
 * root to bind, which finds the three children by ID and returns a binding only when all are
 * present.
 */
package com.melvalio.example.ftp_client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalio.example.ftp_client.R_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentConnectionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnConnection;

  @NonNull
  public final RecyclerView connectionRecyclerView;

  @NonNull
  public final MaterialToolbar connectionToolbar;

  private FragmentConnectionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnConnection,
      @NonNull RecyclerView connectionRecyclerView,
      @NonNull MaterialToolbar connectionToolbar) {
    this.rootView = rootView;
    this.btnConnection = btnConnection;
    this.connectionRecyclerView = connectionRecyclerView;
    this.connectionToolbar = connectionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R_2.layout.fragment_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the error path with id naming that view; if
    // btnConnection and connectionToolbar are both absent, only btnConnection is reported because
    // it is checked first.
    missingId: {
      id = R_2.id.btnConnection;
      FloatingActionButton btnConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnConnection == null) {
        break missingId;
      }

      id = R_2.id.connectionRecyclerView;
      // findChildViewById is generic, so a view with this ID that is not a RecyclerView fails with
      // ClassCastException at this assignment.
      RecyclerView connectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (connectionRecyclerView == null) {
        break missingId;
      }

      id = R_2.id.connectionToolbar;
      MaterialToolbar connectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (connectionToolbar == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      return new FragmentConnectionsBinding((ConstraintLayout) rootView, btnConnection,
          connectionRecyclerView, connectionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
