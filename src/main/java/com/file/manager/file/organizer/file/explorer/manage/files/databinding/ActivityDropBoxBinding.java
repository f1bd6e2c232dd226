/*
 * Binds the cloud-browsing screen's layout to typed fields: breadcrumbs, a RecyclerView inside a
 * SwipeRefreshLayout lookup, a toolbar, a menu container, and two included sub-layouts. inflate
 * produces an unattached root (attaching it afterwards if asked) and always passes it to bind.
 * bind finds every required child by id in a fixed order and wraps each included child in its own
 * binding. It then calls the private constructor once with all of them, so an instance exists only
 * when every view was found.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.simplemobiletools.commons.views.Breadcrumbs;

public final class ActivityDropBoxBinding implements ViewBinding {
  /**
   * Same view as main; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's Breadcrumbs class, so bind expects that exact class, or a subclass,
   * under this id.
   */
  @NonNull
  public final Breadcrumbs breadCrumb;

  @NonNull
  public final RecyclerView dropBoxRecyclerView;

  @NonNull
  public final SwipeRefreshLayout dropBoxSwipeRefresh;

  @NonNull
  public final MaterialToolbar dropBoxToolbar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout menuLayout;

  /**
   * Binding for the included child with this id, created by LayoutPasteBinding.bind.
   */
  @NonNull
  public final LayoutPasteBinding pasteLayout;

  /**
   * Despite sharing the field name selectionLayout with other screens, this one is bound through
   * LayoutSelectionCloudMenuBinding, not LayoutSelectionBinding.
   */
  @NonNull
  public final LayoutSelectionCloudMenuBinding selectionLayout;

  /**
   * Reachable only from bind, which has already checked every view it passes.
   */
  private ActivityDropBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Breadcrumbs breadCrumb, @NonNull RecyclerView dropBoxRecyclerView,
      @NonNull SwipeRefreshLayout dropBoxSwipeRefresh, @NonNull MaterialToolbar dropBoxToolbar,
      @NonNull ConstraintLayout main, @NonNull FrameLayout menuLayout,
      @NonNull LayoutPasteBinding pasteLayout,
      @NonNull LayoutSelectionCloudMenuBinding selectionLayout) {
    this.rootView = rootView;
    this.breadCrumb = breadCrumb;
    this.dropBoxRecyclerView = dropBoxRecyclerView;
    this.dropBoxSwipeRefresh = dropBoxSwipeRefresh;
    this.dropBoxToolbar = dropBoxToolbar;
    this.main = main;
    this.menuLayout = menuLayout;
    this.pasteLayout = pasteLayout;
    this.selectionLayout = selectionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDropBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means root is this layout's own top view. With a non-null parent,
    // the parent only contributes layout params.
    View root = inflater.inflate(AppResources.layout.activity_drop_box, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDropBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = AppResources.id.breadCrumb;
      Breadcrumbs breadCrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumb == null) {
        break missingId;
      }

      id = AppResources.id.dropBoxRecyclerView;
      // The lookup's return type is inferred from the variable, so a non-RecyclerView under this
      // id fails with ClassCastException.
      RecyclerView dropBoxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dropBoxRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.dropBoxSwipeRefresh;
      SwipeRefreshLayout dropBoxSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dropBoxSwipeRefresh == null) {
        break missingId;
      }

      id = AppResources.id.dropBoxToolbar;
      MaterialToolbar dropBoxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dropBoxToolbar == null) {
        break missingId;
      }

      // Taken from the root by cast, not by search; the root must therefore be a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = AppResources.id.pasteLayout;
      View pasteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteLayout == null) {
        break missingId;
      }
      // Bound immediately after being found; if a later id is missing, this binding is discarded
      // with the rest.
      LayoutPasteBinding bindingPasteLayout = LayoutPasteBinding.bind(pasteLayout);

      id = AppResources.id.selectionLayout;
      View selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }
      LayoutSelectionCloudMenuBinding bindingSelectionLayout = LayoutSelectionCloudMenuBinding.bind(selectionLayout);

      return new ActivityDropBoxBinding((ConstraintLayout) rootView, breadCrumb, dropBoxRecyclerView,
          dropBoxSwipeRefresh, dropBoxToolbar, main, menuLayout, bindingPasteLayout,
          bindingSelectionLayout);
    }
    // Because each check sets id before searching, id names the failed lookup. For example, if
    // menuLayout is absent, breadCrumb through dropBoxToolbar were found, but the exception
    // reports menuLayout's resource name and returns nothing partial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
