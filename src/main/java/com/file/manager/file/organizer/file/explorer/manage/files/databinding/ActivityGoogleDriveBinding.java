/*
 * Wraps the view tree inflated from the activity_google_drive layout and exposes its child views
 * as final fields. The inflate overloads inflate the layout and pass the root to bind; bind also
 * works on a root the caller already has. bind checks ten IDs in a fixed order and wraps the paste
 * and selection includes in their own binding classes. It returns the instance only when every
 * check has passed, and otherwise throws with the name of the first ID that was missing.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.simplemobiletools.commons.views.Breadcrumbs;

// Generated view binding for activity_google_drive.xml.
public final class ActivityGoogleDriveBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; it is the same object that is stored in main.
     */
    private final ConstraintLayout rootView;

    public final Breadcrumbs breadCrumb;

    public final AppCompatImageView btnOrder;

    public final MaterialButton btnSort;

    /**
     * Typed as a plain View, so whatever view class the layout places under the divSort ID
     * satisfies the lookup.
     */
    public final View divSort;

    public final RecyclerView googleDriveRecyclerView;

    public final MaterialToolbar googleDriveToolbar;

    public final SwipeRefreshLayout googleSwipeRefresh;

    /**
     * The root itself, taken by cast in bind rather than found by ID, since findChildViewById only
     * searches below the root.
     */
    public final ConstraintLayout main;

    public final FrameLayout menuLayout;

    /**
     * Holds the binding that LayoutPasteBinding.bind built from the included view, not the raw
     * view.
     */
    public final LayoutPasteBinding pasteLayout;

    public final LayoutSelectionCloudMenuBinding selectionLayout;

    /**
     * Private, so construction happens only in bind, after each view has been checked for null.
     */
    private ActivityGoogleDriveBinding(ConstraintLayout rootView, Breadcrumbs breadCrumb, AppCompatImageView btnOrder,
            MaterialButton btnSort, View divSort, RecyclerView googleDriveRecyclerView,
            MaterialToolbar googleDriveToolbar, SwipeRefreshLayout googleSwipeRefresh, ConstraintLayout main,
            FrameLayout menuLayout, LayoutPasteBinding pasteLayout,
            LayoutSelectionCloudMenuBinding selectionLayout) {
        this.rootView = rootView;
        this.breadCrumb = breadCrumb;
        this.btnOrder = btnOrder;
        this.btnSort = btnSort;
        this.divSort = divSort;
        this.googleDriveRecyclerView = googleDriveRecyclerView;
        this.googleDriveToolbar = googleDriveToolbar;
        this.googleSwipeRefresh = googleSwipeRefresh;
        this.main = main;
        this.menuLayout = menuLayout;
        this.pasteLayout = pasteLayout;
        this.selectionLayout = selectionLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityGoogleDriveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is used for addView.
     * Inflating with attachToRoot false keeps the returned view as the layout's root, and parent
     * still supplies its layout params.
     */
    public static ActivityGoogleDriveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_google_drive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup breaks out of the labeled block with id left on the ID that failed, so
     * the throw below reports that one.
     */
    public static ActivityGoogleDriveBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.breadCrumb;
            Breadcrumbs breadCrumb = ViewBindings.findChildViewById(rootView, id);
            if (breadCrumb == null) {
                break missingId;
            }

            id = AppResources.id.btnOrder;
            AppCompatImageView btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }

            id = AppResources.id.btnSort;
            MaterialButton btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = AppResources.id.divSort;
            View divSort = ViewBindings.findChildViewById(rootView, id);
            if (divSort == null) {
                break missingId;
            }

            id = AppResources.id.googleDriveRecyclerView;
            RecyclerView googleDriveRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (googleDriveRecyclerView == null) {
                break missingId;
            }

            id = AppResources.id.googleDriveToolbar;
            MaterialToolbar googleDriveToolbar = ViewBindings.findChildViewById(rootView, id);
            if (googleDriveToolbar == null) {
                break missingId;
            }

            id = AppResources.id.googleSwipeRefresh;
            SwipeRefreshLayout googleSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (googleSwipeRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = AppResources.id.menuLayout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = AppResources.id.pasteLayout;
            // The include is found as a plain View and only then wrapped, so its class is not
            // checked at this step.
            View pasteLayout = ViewBindings.findChildViewById(rootView, id);
            if (pasteLayout == null) {
                break missingId;
            }
            LayoutPasteBinding binding_pasteLayout = LayoutPasteBinding.bind(pasteLayout);

            id = AppResources.id.selectionLayout;
            View selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }
            LayoutSelectionCloudMenuBinding binding_selectionLayout = LayoutSelectionCloudMenuBinding.bind(selectionLayout);

            // Reached only after all ten lookups succeeded, so every field of the returned
            // instance is non-null.
            return new ActivityGoogleDriveBinding((ConstraintLayout) rootView, breadCrumb, btnOrder, btnSort, divSort,
                    googleDriveRecyclerView, googleDriveToolbar, googleSwipeRefresh, main, menuLayout,
                    binding_pasteLayout, binding_selectionLayout);
        }
        // For example, with breadCrumb, btnOrder and btnSort present but divSort absent, id is
        // AppResources.id.divSort, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
