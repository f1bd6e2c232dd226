/*
 * Gives typed access to the artist fragment layout. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds the one required RecyclerView child and wraps it with
 * the root, or throws an exception naming the missing id.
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
 * The private constructor means instances come only from inflate or bind, and both references stay
 * fixed for the binding's life.
 */
public final class FragmentArtistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView artistRecyclerView;

    private FragmentArtistBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView artistRecyclerView) {
        this.rootView = rootView;
        this.artistRecyclerView = artistRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout params without attaching the view.
        // The view is added only when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(AppResources.layout.fragment_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArtistBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            id = AppResources.id.artistRecyclerView;
            RecyclerView artistRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (artistRecyclerView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type fails here
            // with a ClassCastException.
            return new FragmentArtistBinding((ConstraintLayout) rootView, artistRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
