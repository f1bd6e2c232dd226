/*
 * Binds the "more" screen's ConstraintLayout to typed fields for its toolbar, manage button, list
 * and two nested layout bindings. inflate loads fragment_more and always ends in bind. bind
 * resolves six IDs in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it. The included views under bottomNative and shimmerLayout are each
 * wrapped as they are found, so the finished object holds bindings for them rather than raw views.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentMoreBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Uses the same ID name as the home screen's binding, but here the included view is wrapped as
 * LayoutNativeMediumBinding instead of LayoutNativeAdBinding.
 */
@NonNull
public final LayoutNativeMediumBinding bottomNative;

@NonNull
public final FrameLayout layoutNative;

@NonNull
public final MaterialToolbar moreToolbar;

@NonNull
public final MaterialButton btnManage;

@NonNull
public final RecyclerView essentialsRecyclerView;

/**
 * Wrapped in the same binding class the home screen uses for its shimmerLayout.
 */
@NonNull
public final LayoutShimmerBannerBinding shimmerLayout;

private FragmentMoreBinding(@NonNull
ConstraintLayout rootView, @NonNull
LayoutNativeMediumBinding bottomNative, @NonNull
MaterialButton btnManage, @NonNull
RecyclerView essentialsRecyclerView, @NonNull
FrameLayout layoutNative, @NonNull
MaterialToolbar moreToolbar, @NonNull
LayoutShimmerBannerBinding shimmerLayout){
    this.rootView=rootView;
    this.bottomNative=bottomNative;this.btnManage=btnManage;this.essentialsRecyclerView=essentialsRecyclerView;this.layoutNative=layoutNative;this.moreToolbar=moreToolbar;this.shimmerLayout=shimmerLayout;
}

@Override @NonNull
public ConstraintLayout getRoot(){
    return rootView;
}

@NonNull
public static FragmentMoreBinding inflate(@NonNull
LayoutInflater inflater){
    // Inflates without a parent. The result is not attached, and its root has no container to
    // build layout parameters from.
    return inflate(inflater,null,false);
}

@NonNull
public static FragmentMoreBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent){
    // Attaching is never delegated to the inflater. It is done by addView below, and only when
    // requested, which needs a non-null parent.
    View root=inflater.inflate(AppResources.layout.fragment_more,parent,false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentMoreBinding bind(@NonNull
View rootView){
    int id;
    // A missing view breaks out here with id still set to its ID, so the code after the block can
    // report it.
    missingId: {
        id=AppResources.id.bottomNative;
        View bottomNative=ViewBindings.findChildViewById(rootView, id);
        if (bottomNative == null) {
            break missingId;
        }
        // Wrapping happens before btnManage is searched for, so the nested bind runs even if a
        // later lookup then fails.
        LayoutNativeMediumBinding binding_bottomNative=LayoutNativeMediumBinding.bind(bottomNative);
        id=AppResources.id.btnManage;
        MaterialButton btnManage=(MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if (btnManage == null) {
            break missingId;
        }
        id=AppResources.id.essentialsRecyclerView;
        RecyclerView essentialsRecyclerView=(RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (essentialsRecyclerView == null) {
            break missingId;
        }
        id=AppResources.id.layoutNative;
        // A view found under this ID must be a FrameLayout, or the cast throws ClassCastException
        // rather than the missing-ID error.
        FrameLayout layoutNative=(FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (layoutNative == null) {
            break missingId;
        }
        id=AppResources.id.moreToolbar;
        MaterialToolbar moreToolbar=(MaterialToolbar)ViewBindings.findChildViewById(rootView, id);
        if (moreToolbar == null) {
            break missingId;
        }
        id=AppResources.id.shimmerLayout;
        View shimmerLayout=ViewBindings.findChildViewById(rootView, id);
        if (shimmerLayout == null) {
            break missingId;
        }
        LayoutShimmerBannerBinding binding_shimmerLayout=LayoutShimmerBannerBinding.bind(shimmerLayout);
        // Reached only when all six lookups succeed, and rootView must be a ConstraintLayout for
        // this cast.
        return new FragmentMoreBinding((ConstraintLayout)rootView, binding_bottomNative, btnManage, essentialsRecyclerView, layoutNative, moreToolbar, binding_shimmerLayout);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
