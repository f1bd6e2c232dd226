/*
 * Gives typed access to the views of the personalize screen layout, so callers need no lookups of
 * their own. Either inflate overload builds the layout and passes its root to bind. bind finds
 * each required child by id, in a fixed order. It throws at the first child it cannot find;
 * otherwise it returns an instance whose references never change. getRoot and the main field both
 * return the layout root.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityPersonalizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSkip;

  /**
   * Holds the root itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialToolbar personalizaeToolbar;

  @NonNull
  public final RecyclerView personalizeRecyclerView;

  @NonNull
  public final MaterialTextView txtTitle;

  private ActivityPersonalizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSkip,
      @NonNull ConstraintLayout main, @NonNull MaterialToolbar personalizaeToolbar,
      @NonNull RecyclerView personalizeRecyclerView, @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.main = main;
    this.personalizaeToolbar = personalizaeToolbar;
    this.personalizeRecyclerView = personalizeRecyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so a given
    // parent can still supply layout params for the root. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_personalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. A break out of the labelled block leaves it at the
    // first missing view, and the error message names that view. If btnSave and txtTitle are both
    // absent, only btnSave is reported.
    int id;
    missingId: {
      id = AppResources.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = AppResources.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, after both buttons have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.personalizaeToolbar;
      MaterialToolbar personalizaeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalizaeToolbar == null) {
        break missingId;
      }

      id = AppResources.id.personalizeRecyclerView;
      RecyclerView personalizeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalizeRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityPersonalizeBinding((ConstraintLayout) rootView, btnSave, btnSkip, main,
          personalizaeToolbar, personalizeRecyclerView, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
