/*
 * Binds the download fragment layout. Either inflate overload builds the view tree and hands its
 * root to bind, which finds downloadRecyclerView and the noItemFound child and wraps noItemFound
 * in its own binding. bind returns them with the root, or throws naming the first missing id.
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

/**
 * Private constructor: instances come only from bind, and the references are final.
 */
public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView downloadRecyclerView;

    @NonNull
    public final LayoutNoFileFoundBinding noItemFound;

    private FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView downloadRecyclerView,
            @NonNull LayoutNoFileFoundBinding noItemFound) {
        this.rootView = rootView;
        this.downloadRecyclerView = downloadRecyclerView;
        this.noItemFound = noItemFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. Adding happens on the next lines, and
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(AppResources.layout.fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            id = AppResources.id.downloadRecyclerView;
            RecyclerView downloadRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (downloadRecyclerView == null) {
                break missingId;
            }

            id = AppResources.id.noItemFound;
            View noItemFound = ViewBindings.findChildViewById(rootView, id);
            if (noItemFound == null) {
                break missingId;
            }
            // Built only after both lookups succeed, so a missing noItemFound never reaches
            // LayoutNoFileFoundBinding.bind.
            LayoutNoFileFoundBinding noItemFoundBinding = LayoutNoFileFoundBinding.bind(noItemFound);

            // rootView must be a ConstraintLayout for this cast; otherwise it throws
            // ClassCastException.
            return new FragmentDownloadBinding((ConstraintLayout) rootView, downloadRecyclerView, noItemFoundBinding);
        }
        // If downloadRecyclerView is absent, the break happens with id still set to it.
        // noItemFound is then never checked, and only the first name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
