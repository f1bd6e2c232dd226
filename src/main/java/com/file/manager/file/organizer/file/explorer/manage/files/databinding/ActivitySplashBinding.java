/*
 * Binds the splash layout to typed fields: inflate loads AppResources.layout.activity_splash and
 * delegates to bind. bind finds the animation view, the included native-banner sub-layout and the
 * text view by id, in that order. The first id not found ends the lookup with a
 * NullPointerException naming it; otherwise all references, with main being the root itself, go to
 * the private constructor.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView anim;

    /**
     * A nested binding; the included sub-layout's children are resolved by
     * LayoutNativeMediumNewBinding.bind, not here.
     */
    @NonNull
    public final LayoutNativeMediumNewBinding layoutNativeBanner;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final MaterialTextView txtConfig;

    private ActivitySplashBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final LottieAnimationView anim,
            @NonNull final LayoutNativeMediumNewBinding layoutNativeBanner,
            @NonNull final ConstraintLayout main,
            @NonNull final MaterialTextView txtConfig
    ) {
        this.rootView = rootView;
        this.anim = anim;
        this.layoutNativeBanner = layoutNativeBanner;
        this.main = main;
        this.txtConfig = txtConfig;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Not attached here because inflate with true would return parent instead of the new root;
        // the addView below needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull final View rootView) {
        int viewId;
        missingId:
        {
            viewId = AppResources.id.anim;
            final LottieAnimationView anim = ViewBindings.findChildViewById(rootView, viewId);
            if (anim == null) {
                break missingId;
            }

            viewId = AppResources.id.layoutNativeBanner;
            final View layoutNativeBannerView = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutNativeBannerView == null) {
                break missingId;
            }
            final LayoutNativeMediumNewBinding layoutNativeBanner =
                    LayoutNativeMediumNewBinding.bind(layoutNativeBannerView);


            // main is the cast root rather than a lookup, so it cannot be missing; a root that is
            // not a ConstraintLayout throws ClassCastException here, after anim and the banner
            // were found.
            final ConstraintLayout main = (ConstraintLayout) rootView;

            viewId = AppResources.id.txtConfig;
            final MaterialTextView txtConfig = ViewBindings.findChildViewById(rootView, viewId);
            if (txtConfig == null) {
                break missingId;
            }

            return new ActivitySplashBinding(
                    (ConstraintLayout) rootView,
                    anim,
                    layoutNativeBanner,
                    main,
                    txtConfig
            );
        }
        // viewId still holds the id whose search returned null. Example: with only txtConfig
        // absent, it is AppResources.id.txtConfig, and getResourceName makes it readable for the
        // message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }
}
