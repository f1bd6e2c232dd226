/*
 * Binds the home screen layout, whose root is a DrawerLayout, to typed fields for its toolbar
 * buttons, list, navigation drawer and two containers. inflate loads fragment_home, optionally
 * adds it to a parent, and always finishes in bind. bind checks eight child IDs in turn. Two of
 * them, bottomNative and shimmerLayout, are included layouts, and each is wrapped in its own
 * binding class the moment it is found. Any missing ID stops the process with a
 * NullPointerException naming that ID, so a partly built binding is never returned.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

public final class FragmentHomeBinding implements ViewBinding {
/**
 * Typed as DrawerLayout, so getRoot gives callers the drawer container directly, and bind requires
 * the inflated root to be one.
 */
@NonNull
private final DrawerLayout rootView;

/**
 * A nested binding, not a view. Its root is the included view found under the bottomNative ID.
 */
@NonNull
public final LayoutNativeAdBinding bottomNative;

@NonNull
public final NavigationView navigationView;

@NonNull
public final AppCompatImageButton btnSearch;

@NonNull
public final RecyclerView homeRecyclerView;

@NonNull
public final FrameLayout layoutNativeOrBanner;

/**
 * Also a nested binding, built from the view found under the shimmerLayout ID.
 */
@NonNull
public final LayoutShimmerBannerBinding shimmerLayout;

@NonNull
public final AppCompatImageButton btnPremium;

@NonNull
public final MaterialToolbar homeToolbar;

private FragmentHomeBinding(@NonNull
DrawerLayout rootView, @NonNull
LayoutNativeAdBinding bottomNative, @NonNull
AppCompatImageButton btnPremium, @NonNull
AppCompatImageButton btnSearch, @NonNull
RecyclerView homeRecyclerView, @NonNull
MaterialToolbar homeToolbar, @NonNull
FrameLayout layoutNativeOrBanner, @NonNull
NavigationView navigationView, @NonNull
LayoutShimmerBannerBinding shimmerLayout){
    this.rootView=rootView;
    this.bottomNative=bottomNative;this.btnPremium=btnPremium;this.btnSearch=btnSearch;this.homeRecyclerView=homeRecyclerView;this.homeToolbar=homeToolbar;this.layoutNativeOrBanner=layoutNativeOrBanner;this.navigationView=navigationView;this.shimmerLayout=shimmerLayout;
}

@Override @NonNull
public DrawerLayout getRoot(){
    return rootView;
}

@NonNull
public static FragmentHomeBinding inflate(@NonNull
LayoutInflater inflater){
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater,null,false);
}

@NonNull
public static FragmentHomeBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent){
    // Inflates with attachToParent false even when the caller asked to attach, so that bind always
    // receives the layout's own root rather than the parent.
    View root=inflater.inflate(AppResources.layout.fragment_home,parent,false);
    if (attachToParent) {
        // Needs a non-null parent. Calling with attachToParent true and a null parent throws
        // NullPointerException here.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentHomeBinding bind(@NonNull
View rootView){
    int id;
    // Every break out of this block carries the failing ID in id to the exception code after it.
    missingId: {
        id=AppResources.id.bottomNative;
        View bottomNative=ViewBindings.findChildViewById(rootView, id);
        if (bottomNative == null) {
            break missingId;
        }
        // The nested bind runs before btnPremium is looked up, so any exception from wrapping the
        // included layout comes before checks on later IDs.
        LayoutNativeAdBinding binding_bottomNative=LayoutNativeAdBinding.bind(bottomNative);
        id=AppResources.id.btnPremium;
        AppCompatImageButton btnPremium=(AppCompatImageButton)ViewBindings.findChildViewById(rootView, id);
        if (btnPremium == null) {
            break missingId;
        }
        id=AppResources.id.btnSearch;
        AppCompatImageButton btnSearch=(AppCompatImageButton)ViewBindings.findChildViewById(rootView, id);
        if (btnSearch == null) {
            break missingId;
        }
        id=AppResources.id.homeRecyclerView;
        RecyclerView homeRecyclerView=(RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if (homeRecyclerView == null) {
            break missingId;
        }
        id=AppResources.id.homeToolbar;
        MaterialToolbar homeToolbar=(MaterialToolbar)ViewBindings.findChildViewById(rootView, id);
        if (homeToolbar == null) {
            break missingId;
        }
        id=AppResources.id.layoutNativeOrBanner;
        FrameLayout layoutNativeOrBanner=(FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (layoutNativeOrBanner == null) {
            break missingId;
        }
        id=AppResources.id.navigationView;
        NavigationView navigationView=(NavigationView)ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            break missingId;
        }
        id=AppResources.id.shimmerLayout;
        View shimmerLayout=ViewBindings.findChildViewById(rootView, id);
        if (shimmerLayout == null) {
            break missingId;
        }
        LayoutShimmerBannerBinding binding_shimmerLayout=LayoutShimmerBannerBinding.bind(shimmerLayout);
        // Reached only after all eight lookups succeed. Argument order here must match the
        // constructor's parameter order, not the field declaration order.
        return new FragmentHomeBinding((DrawerLayout)rootView, binding_bottomNative, btnPremium, btnSearch, homeRecyclerView, homeToolbar, layoutNativeOrBanner, navigationView, binding_shimmerLayout);
    }
    // Turns the numeric ID into its resource name for the message, so a missing homeToolbar is
    // reported by name rather than by number.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
