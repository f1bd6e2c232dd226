/*
 * Binds the storage layout to typed fields, among them five included sub-layouts that each get a
 * nested binding. inflate loads AppResources.layout.activity_storage, attaches it to parent when
 * asked, and delegates to bind. bind looks up each id in a fixed order and builds the binding only
 * when all are present; otherwise it throws a NullPointerException for the first missing id. main
 * and the private root field hold the same ConstraintLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplemobiletools.commons.views.Breadcrumbs;

/**
 * Built only by bind through the private constructor; every field is a final reference assigned
 * once.
 */
public final class ActivityStorageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the sub-layout with id bottomNative; layoutNative below is a separate
     * FrameLayout found by its own lookup.
     */
    @NonNull
    public final LayoutNativeAdBinding bottomNative;

    /**
     * Found like any other child, so the view with this id must be a Breadcrumbs, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Breadcrumbs breadCrumb;

    @NonNull
    public final FloatingActionButton btnAddFolder;

    @NonNull
    public final AppCompatImageView btnOrder;

    @NonNull
    public final MaterialButton btnSort;

    /**
     * Typed as plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View divSort;

    @NonNull
    public final FrameLayout layoutNative;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final FrameLayout menuLayout;

    /**
     * noItemFound, pasteLayout and selectionLayout are nested bindings too, each built from the
     * root of its included sub-layout.
     */
    @NonNull
    public final LayoutNoFileFoundBinding noItemFound;

    @NonNull
    public final LayoutPasteBinding pasteLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutSelectionBinding selectionLayout;

    @NonNull
    public final LayoutShimmerBannerBinding shimmerLayout;

    @NonNull
    public final MaterialToolbar storageToolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ActivityStorageBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final LayoutNativeAdBinding bottomNative,
            @NonNull final Breadcrumbs breadCrumb,
            @NonNull final FloatingActionButton btnAddFolder,
            @NonNull final AppCompatImageView btnOrder,
            @NonNull final MaterialButton btnSort,
            @NonNull final View divSort,
            @NonNull final FrameLayout layoutNative,
            @NonNull final ConstraintLayout main,
            @NonNull final FrameLayout menuLayout,
            @NonNull final LayoutNoFileFoundBinding noItemFound,
            @NonNull final LayoutPasteBinding pasteLayout,
            @NonNull final RecyclerView recyclerView,
            @NonNull final LayoutSelectionBinding selectionLayout,
            @NonNull final LayoutShimmerBannerBinding shimmerLayout,
            @NonNull final MaterialToolbar storageToolbar,
            @NonNull final SwipeRefreshLayout swipeRefresh
    ) {
        this.rootView = rootView;
        this.bottomNative = bottomNative;
        this.breadCrumb = breadCrumb;
        this.btnAddFolder = btnAddFolder;
        this.btnOrder = btnOrder;
        this.btnSort = btnSort;
        this.divSort = divSort;
        this.layoutNative = layoutNative;
        this.main = main;
        this.menuLayout = menuLayout;
        this.noItemFound = noItemFound;
        this.pasteLayout = pasteLayout;
        this.recyclerView = recyclerView;
        this.selectionLayout = selectionLayout;
        this.shimmerLayout = shimmerLayout;
        this.storageToolbar = storageToolbar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStorageBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means no layout params are built for the root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStorageBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Always false here: inflate with true would return parent, not the new root that bind
        // needs.
        final View root = inflater.inflate(AppResources.layout.activity_storage, parent, false);
        // Requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStorageBinding bind(@NonNull final View rootView) {
        // Set before each search, so it names the failing view when a break leaves the block.
        int viewId;
        // A failed lookup breaks out of this block past the return, straight to the throw.
        missingId:
        {
            viewId = AppResources.id.bottomNative;
            final View bottomNativeView = ViewBindings.findChildViewById(rootView, viewId);
            if (bottomNativeView == null) {
                break missingId;
            }
            // The included root goes to the nested binding's bind, whose exceptions are not caught
            // here.
            final LayoutNativeAdBinding bottomNative = LayoutNativeAdBinding.bind(bottomNativeView);


            viewId = AppResources.id.breadCrumb;
            // The declared type fixes the generic lookup's result type; a view of another class
            // with this id throws ClassCastException.
            final Breadcrumbs breadCrumb = ViewBindings.findChildViewById(rootView, viewId);
            if (breadCrumb == null) {
                break missingId;
            }

            viewId = AppResources.id.btnAddFolder;
            final FloatingActionButton btnAddFolder = ViewBindings.findChildViewById(rootView, viewId);
            if (btnAddFolder == null) {
                break missingId;
            }

            viewId = AppResources.id.btnOrder;
            final AppCompatImageView btnOrder = ViewBindings.findChildViewById(rootView, viewId);
            if (btnOrder == null) {
                break missingId;
            }

            viewId = AppResources.id.btnSort;
            final MaterialButton btnSort = ViewBindings.findChildViewById(rootView, viewId);
            if (btnSort == null) {
                break missingId;
            }

            viewId = AppResources.id.divSort;
            final View divSort = ViewBindings.findChildViewById(rootView, viewId);
            if (divSort == null) {
                break missingId;
            }

            viewId = AppResources.id.layoutNative;
            final FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutNative == null) {
                break missingId;
            }

            // main is rootView cast to ConstraintLayout, not a lookup; viewId keeps the previous
            // id.
            final ConstraintLayout main = (ConstraintLayout) rootView;

            viewId = AppResources.id.menuLayout;
            final FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, viewId);
            if (menuLayout == null) {
                break missingId;
            }

            viewId = AppResources.id.noItemFound;
            final View noItemFoundView = ViewBindings.findChildViewById(rootView, viewId);
            if (noItemFoundView == null) {
                break missingId;
            }
            // Same pattern for each included sub-layout: find its root by id, then wrap it in its
            // nested binding.
            final LayoutNoFileFoundBinding noItemFound = LayoutNoFileFoundBinding.bind(noItemFoundView);


            viewId = AppResources.id.pasteLayout;
            final View pasteLayoutView = ViewBindings.findChildViewById(rootView, viewId);
            if (pasteLayoutView == null) {
                break missingId;
            }
            final LayoutPasteBinding pasteLayout = LayoutPasteBinding.bind(pasteLayoutView);


            // Order decides the message. Example: if pasteLayout is found but recyclerView is
            // absent, viewId becomes AppResources.id.recyclerView and the throw names it, whatever
            // else is missing after it.
            viewId = AppResources.id.recyclerView;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView == null) {
                break missingId;
            }

            viewId = AppResources.id.selectionLayout;
            final View selectionLayoutView = ViewBindings.findChildViewById(rootView, viewId);
            if (selectionLayoutView == null) {
                break missingId;
            }
            final LayoutSelectionBinding selectionLayout = LayoutSelectionBinding.bind(selectionLayoutView);


            viewId = AppResources.id.shimmerLayout;
            final View shimmerLayoutView = ViewBindings.findChildViewById(rootView, viewId);
            if (shimmerLayoutView == null) {
                break missingId;
            }
            final LayoutShimmerBannerBinding shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayoutView);


            viewId = AppResources.id.storageToolbar;
            final MaterialToolbar storageToolbar = ViewBindings.findChildViewById(rootView, viewId);
            if (storageToolbar == null) {
                break missingId;
            }

            // The last lookup; passing it means every required view exists.
            viewId = AppResources.id.swipeRefresh;
            final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, viewId);
            if (swipeRefresh == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so root and main are the same object.
            return new ActivityStorageBinding(
                    (ConstraintLayout) rootView,
                    bottomNative,
                    breadCrumb,
                    btnAddFolder,
                    btnOrder,
                    btnSort,
                    divSort,
                    layoutNative,
                    main,
                    menuLayout,
                    noItemFound,
                    pasteLayout,
                    recyclerView,
                    selectionLayout,
                    shimmerLayout,
                    storageToolbar,
                    swipeRefresh
            );
        }
        // getResourceName turns viewId, the id that was not found, into a readable resource name
        // for the exception message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }
}
