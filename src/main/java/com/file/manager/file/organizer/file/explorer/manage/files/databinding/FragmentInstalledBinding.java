/*
 * Binds the installed-items screen: a ConstraintLayout holding a RecyclerView and an included
 * empty-state layout. inflate loads fragment_installed and defers to bind. bind looks up both
 * children by ID and wraps the included one in LayoutNoFileFoundBinding before constructing the
 * object.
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

public final class FragmentInstalledBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RecyclerView installedRecyclerView;

/**
 * Nested binding for the included empty-state layout, reached by its own fields rather than by
 * plain view lookup.
 */
@NonNull
public final LayoutNoFileFoundBinding noItemFound;

private FragmentInstalledBinding(@NonNull
ConstraintLayout rootView, @NonNull
RecyclerView installedRecyclerView, @NonNull
LayoutNoFileFoundBinding noItemFound){
    this.rootView=rootView;
    this.installedRecyclerView=installedRecyclerView;this.noItemFound=noItemFound;
}

@Override @NonNull
public ConstraintLayout getRoot(){
    return rootView;
}

@NonNull
public static FragmentInstalledBinding inflate(@NonNull
LayoutInflater inflater){
    return inflate(inflater,null,false);
}

@NonNull
public static FragmentInstalledBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent){
    // attachToParent true requires a non-null parent, because the view is added with addView right
    // after inflating.
    View root=inflater.inflate(AppResources.layout.fragment_installed,parent,false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentInstalledBinding bind(@NonNull
View rootView){
    int id;
    // The labeled block leaves id set to whichever lookup failed, so the message after it can name
    // that view.
    missingId: {
        id=AppResources.id.installedRecyclerView;
        RecyclerView installedRecyclerView=(RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (installedRecyclerView == null) {
            break missingId;
        }
        id=AppResources.id.noItemFound;
        View noItemFound=ViewBindings.findChildViewById(rootView, id);
        if (noItemFound == null) {
            break missingId;
        }
        LayoutNoFileFoundBinding binding_noItemFound=LayoutNoFileFoundBinding.bind(noItemFound);
        // rootView must be a ConstraintLayout for this cast to succeed.
        return new FragmentInstalledBinding((ConstraintLayout)rootView, installedRecyclerView, binding_noItemFound);
    }
    // With only two lookups, the message names installedRecyclerView if it is absent, otherwise
    // noItemFound.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
