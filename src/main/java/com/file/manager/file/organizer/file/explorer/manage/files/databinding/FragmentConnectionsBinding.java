/*
 * Binds the connections fragment layout. inflate builds it and hands the root to bind, which
 * requires a FloatingActionButton, a RecyclerView and a MaterialToolbar as children. bind returns
 * them with the root, or throws naming the first one absent.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The constructor is private, so bind is the only way to build an instance; all references are
 * final.
 */
public final class FragmentConnectionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton btnAdd;

    @NonNull
    public final RecyclerView connectionRecyclerView;

    @NonNull
    public final MaterialToolbar connectionToolbar;

    private FragmentConnectionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton btnAdd,
            @NonNull RecyclerView connectionRecyclerView,
            @NonNull MaterialToolbar connectionToolbar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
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
        // Uses no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater for layout params even when attachToParent is false. The
        // view is added below only on request, and a true flag needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.fragment_connections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one.
        int id;
        // Lookups run in the order btnAdd, connectionRecyclerView, connectionToolbar, and the
        // first null leaves the block. So with the list and the toolbar both missing, only the
        // list's id is reported.
        missingId: {
            id = AppResources.id.btnAdd;
            FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = AppResources.id.connectionRecyclerView;
            RecyclerView connectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (connectionRecyclerView == null) {
                break missingId;
            }

            id = AppResources.id.connectionToolbar;
            MaterialToolbar connectionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (connectionToolbar == null) {
                break missingId;
            }

            // Reached only when all three views were found; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentConnectionsBinding((ConstraintLayout) rootView, btnAdd,
                    connectionRecyclerView, connectionToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
