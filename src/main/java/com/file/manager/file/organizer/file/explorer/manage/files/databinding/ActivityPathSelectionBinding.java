/*
 * Gives typed access to the views of the activity_path_selection layout. inflate builds the tree
 * and hands its root to bind, which resolves each child reference by id and wraps the noItemFound
 * and pathSelectionLayout includes in their own binding classes. bind returns an instance only
 * when every id resolves; it reports the first failure, in lookup order, as a
 * NullPointerException. The root must be a ConstraintLayout and is reachable both through getRoot
 * and as main.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.simplemobiletools.commons.views.Breadcrumbs;

public final class ActivityPathSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Breadcrumbs view from the commons library. findChildViewById returns a generic
   * type that is cast on assignment, so the view with this id must be a Breadcrumbs or a subclass
   * of it.
   */
  @NonNull
  public final Breadcrumbs breadCrumb;

  @NonNull
  public final AppCompatImageView btnOrder;

  @NonNull
  public final MaterialButton btnSort;

  @NonNull
  public final View divSort;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout menuLayout;

  /**
   * A binding over the included layout at the noItemFound id, not the raw view. Its inner views
   * are accessed through this object.
   */
  @NonNull
  public final LayoutNoFileFoundBinding noItemFound;

  /**
   * The binding produced by LayoutPathSelectionBinding.bind for the include at the
   * pathSelectionLayout id.
   */
  @NonNull
  public final LayoutPathSelectionBinding pathSelectionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar storageToolbar;

  /**
   * Stores the references that bind has already checked for null.
   */
  private ActivityPathSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Breadcrumbs breadCrumb, @NonNull AppCompatImageView btnOrder,
      @NonNull MaterialButton btnSort, @NonNull View divSort, @NonNull ConstraintLayout main,
      @NonNull FrameLayout menuLayout, @NonNull LayoutNoFileFoundBinding noItemFound,
      @NonNull LayoutPathSelectionBinding pathSelectionLayout, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar storageToolbar) {
    this.rootView = rootView;
    this.breadCrumb = breadCrumb;
    this.btnOrder = btnOrder;
    this.btnSort = btnSort;
    this.divSort = divSort;
    this.main = main;
    this.menuLayout = menuLayout;
    this.noItemFound = noItemFound;
    this.pathSelectionLayout = pathSelectionLayout;
    this.recyclerView = recyclerView;
    this.storageToolbar = storageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. Attaching is handled just below, while parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_path_selection, parent, false);
    // Calling this with attachToParent set to true and a null parent fails at addView, so a
    // non-null parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check sets id before its lookup, so breaking out of the block carries the failing id to
    // the error at the end.
    missingId: {
      id = R.id.breadCrumb;
      Breadcrumbs breadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumb == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      AppCompatImageView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnSort;
      MaterialButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.divSort;
      View divSort = ViewBindings.findChildViewById(rootView, id);
      if (divSort == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout. A root of any other type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.noItemFound;
      View noItemFound = ViewBindings.findChildViewById(rootView, id);
      if (noItemFound == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an absent view inside the include
      // makes that binding throw first.
      LayoutNoFileFoundBinding binding_noItemFound = LayoutNoFileFoundBinding.bind(noItemFound);

      id = R.id.pathSelectionLayout;
      View pathSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathSelectionLayout == null) {
        break missingId;
      }
      LayoutPathSelectionBinding binding_pathSelectionLayout = LayoutPathSelectionBinding.bind(pathSelectionLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storageToolbar;
      MaterialToolbar storageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (storageToolbar == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. rootView is cast again and also passed as main, so
      // both fields hold one object.
      return new ActivityPathSelectionBinding((ConstraintLayout) rootView, breadCrumb, btnOrder,
          btnSort, divSort, main, menuLayout, binding_noItemFound, binding_pathSelectionLayout,
          recyclerView, storageToolbar);
    }
    // Resolves the id to a readable resource name; for example, if recyclerView is absent the
    // message ends with id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
