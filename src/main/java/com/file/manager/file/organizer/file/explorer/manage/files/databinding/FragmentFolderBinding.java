/*
 * Gives the folder screen's views as typed fields, so callers do not look them up by ID one at a
 * time. Either inflate overload loads the fragment_folder layout and passes its root to bind. bind
 * finds each required child, wraps the included empty-state view in its own binding and builds the
 * object. bind can also be called directly on a view tree inflated elsewhere. All fields are
 * final, and getRoot returns the same top-level view that was given to bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFolderBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot, which returns it with its exact ConstraintLayout
 * type.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final MaterialButton btnSort;

@NonNull
public final ConstraintLayout sortLayout;

@NonNull
public final RecyclerView folderRecyclerView;

@NonNull
public final View divSort;

/**
 * Holds a binding for an included layout rather than a plain view, so that layout's own children
 * are reached through this object's fields.
 */
@NonNull
public final LayoutNoFileFoundBinding noItemFound;

@NonNull
public final AppCompatImageView btnOrder;

@NonNull
public final MaterialTextView txtResult;

private FragmentFolderBinding(@NonNull
ConstraintLayout rootView, @NonNull
AppCompatImageView btnOrder, @NonNull
MaterialButton btnSort, @NonNull
View divSort, @NonNull
RecyclerView folderRecyclerView, @NonNull
LayoutNoFileFoundBinding noItemFound, @NonNull
ConstraintLayout sortLayout, @NonNull
MaterialTextView txtResult){
    this.rootView=rootView;
    this.btnOrder=btnOrder;this.btnSort=btnSort;this.divSort=divSort;this.folderRecyclerView=folderRecyclerView;this.noItemFound=noItemFound;this.sortLayout=sortLayout;this.txtResult=txtResult;
}

@Override @NonNull
public ConstraintLayout getRoot(){
    return rootView;
}

@NonNull
public static FragmentFolderBinding inflate(@NonNull
LayoutInflater inflater){
    // With a null parent, the layout's root element has no container to build layout parameters
    // from, so the caller supplies them when adding the view later.
    return inflate(inflater,null,false);
}

@NonNull
public static FragmentFolderBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent){
    // The parent is passed so the inflater can build matching layout parameters, but attaching is
    // left to addView below. When attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root=inflater.inflate(AppResources.layout.fragment_folder,parent,false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentFolderBinding bind(@NonNull
View rootView){
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the ID of the view that was not found.
    int id;
    missingId: {
        id=AppResources.id.btnOrder;
        // findChildViewById searches below rootView, not rootView itself. A view with this ID but
        // a different class fails the cast with ClassCastException and never reaches the
        // missing-ID path.
        AppCompatImageView btnOrder=(AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (btnOrder == null) {
            break missingId;
        }
        id=AppResources.id.btnSort;
        MaterialButton btnSort=(MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if (btnSort == null) {
            break missingId;
        }
        id=AppResources.id.divSort;
        View divSort=ViewBindings.findChildViewById(rootView, id);
        if (divSort == null) {
            break missingId;
        }
        id=AppResources.id.folderRecyclerView;
        RecyclerView folderRecyclerView=(RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (folderRecyclerView == null) {
            break missingId;
        }
        id=AppResources.id.noItemFound;
        View noItemFound=ViewBindings.findChildViewById(rootView, id);
        if (noItemFound == null) {
            break missingId;
        }
        // The included view is wrapped as soon as it is found, before the remaining lookups run.
        LayoutNoFileFoundBinding binding_noItemFound=LayoutNoFileFoundBinding.bind(noItemFound);
        id=AppResources.id.sortLayout;
        ConstraintLayout sortLayout=(ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
        if (sortLayout == null) {
            break missingId;
        }
        id=AppResources.id.txtResult;
        MaterialTextView txtResult=(MaterialTextView)ViewBindings.findChildViewById(rootView, id);
        if (txtResult == null) {
            break missingId;
        }
        // Reached only when all seven lookups succeed, and rootView must itself be a
        // ConstraintLayout or this cast throws.
        return new FragmentFolderBinding((ConstraintLayout)rootView, btnOrder, btnSort, divSort, folderRecyclerView, binding_noItemFound, sortLayout, txtResult);
    }
    // Lookups run in a fixed order and stop at the first miss. If both btnSort and txtResult were
    // absent, the message would name only btnSort, given as the full resource name from
    // getResourceName.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
