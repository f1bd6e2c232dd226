/*
 * Binds the connection explore fragment layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up fifteen required children in a fixed order. Five of them
 * (bottomNative, noItemFound, pasteLayout, selectionLayout, shimmerLayout) are wrapped in their
 * own binding classes. Views inside those included layouts are reached through these nested
 * bindings, while the other ten children are plain view fields. A failed lookup ends bind with an
 * exception, so a partly filled binding is never returned.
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
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class FragmentConnectionExploreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a nested binding, not a view: bind finds the bottomNative child and wraps it, so the
     * included layout's own views are reached through this object.
     */
    @NonNull
    public final LayoutNativeAdBinding bottomNative;

    @NonNull
    public final Breadcrumbs breadCrumb;

    @NonNull
    public final FloatingActionButton btnAddFolder;

    @NonNull
    public final AppCompatImageView btnOrder;

    @NonNull
    public final MaterialButton btnSort;

    /**
     * Typed as a plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View divSort;

    @NonNull
    public final FrameLayout layoutNative;

    @NonNull
    public final FrameLayout menuLayout;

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

    /**
     * Arguments are stored in the order bind passes them. layoutNative and menuLayout share the
     * FrameLayout type, so swapping them in that call would compile yet bind each field to the
     * other view.
     */
    private FragmentConnectionExploreBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutNativeAdBinding bottomNative, @NonNull Breadcrumbs breadCrumb,
            @NonNull FloatingActionButton btnAddFolder, @NonNull AppCompatImageView btnOrder,
            @NonNull MaterialButton btnSort, @NonNull View divSort,
            @NonNull FrameLayout layoutNative, @NonNull FrameLayout menuLayout,
            @NonNull LayoutNoFileFoundBinding noItemFound, @NonNull LayoutPasteBinding pasteLayout,
            @NonNull RecyclerView recyclerView, @NonNull LayoutSelectionBinding selectionLayout,
            @NonNull LayoutShimmerBannerBinding shimmerLayout,
            @NonNull MaterialToolbar storageToolbar, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.bottomNative = bottomNative;
        this.breadCrumb = breadCrumb;
        this.btnAddFolder = btnAddFolder;
        this.btnOrder = btnOrder;
        this.btnSort = btnSort;
        this.divSort = divSort;
        this.layoutNative = layoutNative;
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
    public static FragmentConnectionExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for the
        // root from parent without adding it.
        View root = inflater.inflate(AppResources.layout.fragment_connection_explore, parent, false);
        // The view is added here only on request; a true attachToParent with a null parent fails
        // on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionExploreBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one.
        int id;
        // Every failed lookup breaks out of this block to the throw after it. The return inside is
        // reached only when all fifteen children were found.
        missingId: {
            id = AppResources.id.bottomNative;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id.
            View bottomNative = ViewBindings.findChildViewById(rootView, id);
            if (bottomNative == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the later lookups
            // run. If one of those later lookups fails, this binding is dropped along with the
            // rest.
            LayoutNativeAdBinding bottomNativeBinding = LayoutNativeAdBinding.bind(bottomNative);

            id = AppResources.id.breadCrumb;
            Breadcrumbs breadCrumb = ViewBindings.findChildViewById(rootView, id);
            if (breadCrumb == null) {
                break missingId;
            }

            id = AppResources.id.btnAddFolder;
            FloatingActionButton btnAddFolder = ViewBindings.findChildViewById(rootView, id);
            if (btnAddFolder == null) {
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

            id = AppResources.id.layoutNative;
            FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative == null) {
                break missingId;
            }

            id = AppResources.id.menuLayout;
            FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = AppResources.id.noItemFound;
            View noItemFound = ViewBindings.findChildViewById(rootView, id);
            if (noItemFound == null) {
                break missingId;
            }
            // Same pattern as bottomNative: the found child is handed to the included layout's
            // binding class.
            LayoutNoFileFoundBinding noItemFoundBinding = LayoutNoFileFoundBinding.bind(noItemFound);

            id = AppResources.id.pasteLayout;
            View pasteLayout = ViewBindings.findChildViewById(rootView, id);
            if (pasteLayout == null) {
                break missingId;
            }
            LayoutPasteBinding pasteLayoutBinding = LayoutPasteBinding.bind(pasteLayout);

            // Lookup order decides which id the error names. With both pasteLayout and
            // recyclerView absent, id holds pasteLayout when the block is left, so only
            // pasteLayout is reported.
            id = AppResources.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.id.selectionLayout;
            View selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }
            LayoutSelectionBinding selectionLayoutBinding = LayoutSelectionBinding.bind(selectionLayout);

            id = AppResources.id.shimmerLayout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            LayoutShimmerBannerBinding shimmerLayoutBinding = LayoutShimmerBannerBinding.bind(shimmerLayout);

            id = AppResources.id.storageToolbar;
            MaterialToolbar storageToolbar = ViewBindings.findChildViewById(rootView, id);
            if (storageToolbar == null) {
                break missingId;
            }

            id = AppResources.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout and runs only after every lookup
            // has succeeded. A wrong root type therefore surfaces as a ClassCastException rather
            // than as a missing-view error.
            return new FragmentConnectionExploreBinding((ConstraintLayout) rootView, bottomNativeBinding,
                    breadCrumb, btnAddFolder, btnOrder, btnSort, divSort, layoutNative, menuLayout,
                    noItemFoundBinding, pasteLayoutBinding, recyclerView, selectionLayoutBinding,
                    shimmerLayoutBinding, storageToolbar, swipeRefresh);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example the
        // btnOrder entry when that view was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
