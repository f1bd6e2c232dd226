/*
 * Binds the pip_controller layout to a ConstraintLayout root and seven required child views, held
 * in final fields so callers can reach them without searching again. Callers use inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already have. bind looks
 * up each required id in a fixed order and either returns a fully filled binding or throws, so a
 * returned instance never holds a null view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class PipControllerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout instead of plain
   * View.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout pipBottomController;

  public final ImageView pipClose;

  public final ImageView pipExpand;

  public final ImageView pipFullScreeen;

  public final ImageView pipNextBtn;

  public final ImageView pipPlayPauseBtn;

  public final ImageView pipPreviousBtn;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private PipControllerBinding(ConstraintLayout rootView, ConstraintLayout pipBottomController,
      ImageView pipClose, ImageView pipExpand, ImageView pipFullScreeen, ImageView pipNextBtn,
      ImageView pipPlayPauseBtn, ImageView pipPreviousBtn) {
    this.rootView = rootView;
    this.pipBottomController = pipBottomController;
    this.pipClose = pipClose;
    this.pipExpand = pipExpand;
    this.pipFullScreeen = pipFullScreeen;
    this.pipNextBtn = pipNextBtn;
    this.pipPlayPauseBtn = pipPlayPauseBtn;
    this.pipPreviousBtn = pipPreviousBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PipControllerBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes from XML are not applied here.
    return inflate(inflater, null, false);
  }

  public static PipControllerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout's own root, not
    // parent, while parent still supplies matching LayoutParams; attaching happens separately
    // below.
    View root = inflater.inflate(AppResources.layout.pip_controller, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PipControllerBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = AppResources.id.pip_bottomController;
      // Searches the subtrees under rootView's children, not rootView itself, and returns null
      // when no view matches.
      ConstraintLayout pipBottomController = ViewBindings.findChildViewById(rootView, id);
      if (pipBottomController == null) {
        break missingId;
      }

      id = AppResources.id.pipClose;
      ImageView pipClose = ViewBindings.findChildViewById(rootView, id);
      if (pipClose == null) {
        break missingId;
      }

      id = AppResources.id.pipExpand;
      ImageView pipExpand = ViewBindings.findChildViewById(rootView, id);
      if (pipExpand == null) {
        break missingId;
      }

      id = AppResources.id.pipFullScreeen;
      ImageView pipFullScreeen = ViewBindings.findChildViewById(rootView, id);
      if (pipFullScreeen == null) {
        break missingId;
      }

      id = AppResources.id.pipNextBtn;
      ImageView pipNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipNextBtn == null) {
        break missingId;
      }

      id = AppResources.id.pipPlayPauseBtn;
      ImageView pipPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipPlayPauseBtn == null) {
        break missingId;
      }

      id = AppResources.id.pipPreviousBtn;
      ImageView pipPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipPreviousBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all seven lookups succeed.
      return new PipControllerBinding((ConstraintLayout) rootView, pipBottomController, pipClose,
          pipExpand, pipFullScreeen, pipNextBtn, pipPlayPauseBtn, pipPreviousBtn);
    }
    // For example, if pipExpand is absent, the first two lookups pass, id still equals pipExpand,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
