/*
 * Binds the document fragment layout. inflate builds it and passes the root to bind, which finds
 * docRecyclerView and the noItemFound child and wraps noItemFound in LayoutNoFileFoundBinding.
 * bind returns both with the root, or throws naming the missing id.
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
 * Built only through bind, since the constructor is private; its fields are final.
 */
public final class FragmentDocumentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView docRecyclerView;

    /**
     * A nested binding over the included layout, not a view, so its inner views are reached
     * through it.
     */
    @NonNull
    public final LayoutNoFileFoundBinding noItemFound;

    private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView docRecyclerView, @NonNull LayoutNoFileFoundBinding noItemFound) {
        this.rootView = rootView;
        this.docRecyclerView = docRecyclerView;
        this.noItemFound = noItemFound;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but attaching is left to the next step. That step needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.fragment_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDocumentBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one.
        int id;
        missingId: {
            id = AppResources.id.docRecyclerView;
            RecyclerView docRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (docRecyclerView == null) {
                break missingId;
            }

            // Checked after docRecyclerView, so if both views are missing the error names
            // docRecyclerView.
            id = AppResources.id.noItemFound;
            View noItemFound = ViewBindings.findChildViewById(rootView, id);
            if (noItemFound == null) {
                break missingId;
            }
            LayoutNoFileFoundBinding noItemFoundBinding = LayoutNoFileFoundBinding.bind(noItemFound);

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new FragmentDocumentBinding((ConstraintLayout) rootView, docRecyclerView, noItemFoundBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
