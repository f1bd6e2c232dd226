/*
 * Gives typed access to the views of the activity_test layout. inflate creates the layout and
 * passes its root to bind; bind can also wrap a root that already exists, finds the one required
 * child by ID, reuses the root itself as main, and throws when the child is absent.
 */
package com.melvalio.example.ftp_client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalio.example.ftp_client.R_2;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView homeNavigationContainer;

  @NonNull
  public final ConstraintLayout main;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView homeNavigationContainer, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.homeNavigationContainer = homeNavigationContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only lends layout parameters; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R_2.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the error path below, with id still
    // naming the view that was not found.
    missingId: {
      id = R_2.id.homeNavigationContainer;
      FragmentContainerView homeNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationContainer == null) {
        break missingId;
      }

      // main is the root cast again, so main and getRoot return the same object; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityTestBinding((ConstraintLayout) rootView, homeNavigationContainer, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
