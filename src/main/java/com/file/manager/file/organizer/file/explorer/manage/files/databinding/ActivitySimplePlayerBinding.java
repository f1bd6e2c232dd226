/*
 * Maps the simple-player layout onto typed fields, so callers reach each control without their own
 * lookups. The inflate methods load AppResources.layout.activity_simple_player and hand the root
 * to bind; callers with a root already inflated call bind directly. bind looks up every child by
 * id in a fixed order and wraps the two included sub-layouts in their own bindings. It calls the
 * private constructor only when every view was found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind through the private constructor, and every field is final and set
 * once, so a binding does not notice views later removed from or replaced in the tree.
 */
public final class ActivitySimplePlayerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as main, because bind casts the one rootView for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a raw view: the included banner's children are resolved by
     * LayoutBannerBinding.bind, not by this class.
     */
    @NonNull
    public final LayoutBannerBinding bottomBanner;

    @NonNull
    public final MaterialButton btnEqualizer;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final FloatingActionButton btnPlayPause;

    @NonNull
    public final MaterialButton btnPrevious;

    @NonNull
    public final MaterialButton btnQueue;

    @NonNull
    public final MaterialButton btnRepeat;

    @NonNull
    public final MaterialButton btnShuffle;

    @NonNull
    public final MaterialButton btnTimer;

    @NonNull
    public final AppCompatImageView colorBackground;

    @NonNull
    public final MaterialButton imgBack10;

    @NonNull
    public final MaterialButton imgForward10;

    @NonNull
    public final AppCompatImageView imgPlayer;

    @NonNull
    public final FrameLayout layoutBanner;

    /**
     * Public alias of the root, filled by casting rootView rather than by an id lookup, so it can
     * never be the cause of a missing-view error.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final MaterialToolbar playerToolbar;

    @NonNull
    public final AppCompatSeekBar progressSlider;

    @NonNull
    public final LayoutShimmerBannerBinding shimmerLayout;

    @NonNull
    public final MaterialTextView txtCurrentTime;

    @NonNull
    public final MaterialTextView txtDescription;

    @NonNull
    public final MaterialTextView txtTitle;

    @NonNull
    public final MaterialTextView txtTotalTime;

    private ActivitySimplePlayerBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final LayoutBannerBinding bottomBanner,
            @NonNull final MaterialButton btnEqualizer,
            @NonNull final MaterialButton btnNext,
            @NonNull final FloatingActionButton btnPlayPause,
            @NonNull final MaterialButton btnPrevious,
            @NonNull final MaterialButton btnQueue,
            @NonNull final MaterialButton btnRepeat,
            @NonNull final MaterialButton btnShuffle,
            @NonNull final MaterialButton btnTimer,
            @NonNull final AppCompatImageView colorBackground,
            @NonNull final MaterialButton imgBack10,
            @NonNull final MaterialButton imgForward10,
            @NonNull final AppCompatImageView imgPlayer,
            @NonNull final FrameLayout layoutBanner,
            @NonNull final ConstraintLayout main,
            @NonNull final MaterialToolbar playerToolbar,
            @NonNull final AppCompatSeekBar progressSlider,
            @NonNull final LayoutShimmerBannerBinding shimmerLayout,
            @NonNull final MaterialTextView txtCurrentTime,
            @NonNull final MaterialTextView txtDescription,
            @NonNull final MaterialTextView txtTitle,
            @NonNull final MaterialTextView txtTotalTime
    ) {
        this.rootView = rootView;
        this.bottomBanner = bottomBanner;
        this.btnEqualizer = btnEqualizer;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnPrevious = btnPrevious;
        this.btnQueue = btnQueue;
        this.btnRepeat = btnRepeat;
        this.btnShuffle = btnShuffle;
        this.btnTimer = btnTimer;
        this.colorBackground = colorBackground;
        this.imgBack10 = imgBack10;
        this.imgForward10 = imgForward10;
        this.imgPlayer = imgPlayer;
        this.layoutBanner = layoutBanner;
        this.main = main;
        this.playerToolbar = playerToolbar;
        this.progressSlider = progressSlider;
        this.shimmerLayout = shimmerLayout;
        this.txtCurrentTime = txtCurrentTime;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.txtTotalTime = txtTotalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrows the View return type of the ViewBinding contract to the concrete
        // ConstraintLayout root.
        return rootView;
    }

    @NonNull
    public static ActivitySimplePlayerBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params for the root, and
        // the view stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimplePlayerBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing parent but always false lets the inflater size the root for parent without
        // attaching it; inflate with true would return parent instead of the new root, which bind
        // needs.
        final View root = inflater.inflate(AppResources.layout.activity_simple_player, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws after the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout containing every id below; a missing id
     * gives a NullPointerException, and a root of another type gives a ClassCastException at the
     * cast to main.
     */
    @NonNull
    public static ActivitySimplePlayerBinding bind(@NonNull final View rootView) {
        // Assigned before each search, so when a break leaves the block it still holds the id that
        // was not found.
        int viewId;
        // Each failed lookup breaks out of this labelled block, skipping the return and landing on
        // the throw that follows it.
        missingId:
        {
            viewId = AppResources.id.bottomBanner;
            // findChildViewById searches the descendants of rootView rather than rootView itself,
            // and returns null when nothing matches.
            final View bottomBannerView = ViewBindings.findChildViewById(rootView, viewId);
            if (bottomBannerView == null) {
                break missingId;
            }
            // The banner's root is handed to the nested binding's bind; any exception from there
            // is not caught here and leaves this method.
            final LayoutBannerBinding bottomBanner = LayoutBannerBinding.bind(bottomBannerView);


            // Lookups stop at the first miss. Example: if btnNext is absent, btnEqualizer is
            // found, viewId becomes AppResources.id.btnNext, the search returns null, and the
            // message names that id even if later views are missing too.
            viewId = AppResources.id.btnEqualizer;
            // The target type of the generic lookup is taken from this declaration, so a view with
            // this id but of another class fails here with ClassCastException instead.
            final MaterialButton btnEqualizer = ViewBindings.findChildViewById(rootView, viewId);
            if (btnEqualizer == null) {
                break missingId;
            }

            viewId = AppResources.id.btnNext;
            final MaterialButton btnNext = ViewBindings.findChildViewById(rootView, viewId);
            if (btnNext == null) {
                break missingId;
            }

            viewId = AppResources.id.btnPlayPause;
            final FloatingActionButton btnPlayPause = ViewBindings.findChildViewById(rootView, viewId);
            if (btnPlayPause == null) {
                break missingId;
            }

            viewId = AppResources.id.btnPrevious;
            final MaterialButton btnPrevious = ViewBindings.findChildViewById(rootView, viewId);
            if (btnPrevious == null) {
                break missingId;
            }

            viewId = AppResources.id.btnQueue;
            final MaterialButton btnQueue = ViewBindings.findChildViewById(rootView, viewId);
            if (btnQueue == null) {
                break missingId;
            }

            viewId = AppResources.id.btnRepeat;
            final MaterialButton btnRepeat = ViewBindings.findChildViewById(rootView, viewId);
            if (btnRepeat == null) {
                break missingId;
            }

            viewId = AppResources.id.btnShuffle;
            final MaterialButton btnShuffle = ViewBindings.findChildViewById(rootView, viewId);
            if (btnShuffle == null) {
                break missingId;
            }

            viewId = AppResources.id.btnTimer;
            final MaterialButton btnTimer = ViewBindings.findChildViewById(rootView, viewId);
            if (btnTimer == null) {
                break missingId;
            }

            viewId = AppResources.id.colorBackground;
            final AppCompatImageView colorBackground = ViewBindings.findChildViewById(rootView, viewId);
            if (colorBackground == null) {
                break missingId;
            }

            viewId = AppResources.id.imgBack10;
            final MaterialButton imgBack10 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgBack10 == null) {
                break missingId;
            }

            viewId = AppResources.id.imgForward10;
            final MaterialButton imgForward10 = ViewBindings.findChildViewById(rootView, viewId);
            if (imgForward10 == null) {
                break missingId;
            }

            viewId = AppResources.id.imgPlayer;
            final AppCompatImageView imgPlayer = ViewBindings.findChildViewById(rootView, viewId);
            if (imgPlayer == null) {
                break missingId;
            }

            viewId = AppResources.id.layoutBanner;
            final FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutBanner == null) {
                break missingId;
            }

            // main is not looked up: rootView itself is cast, and viewId is left unchanged.
            final ConstraintLayout main = (ConstraintLayout) rootView;

            viewId = AppResources.id.playerToolbar;
            final MaterialToolbar playerToolbar = ViewBindings.findChildViewById(rootView, viewId);
            if (playerToolbar == null) {
                break missingId;
            }

            viewId = AppResources.id.progressSlider;
            final AppCompatSeekBar progressSlider = ViewBindings.findChildViewById(rootView, viewId);
            if (progressSlider == null) {
                break missingId;
            }

            // Handled like bottomBanner: find the included root by id, then pass it to the nested
            // binding.
            viewId = AppResources.id.shimmerLayout;
            final View shimmerLayoutView = ViewBindings.findChildViewById(rootView, viewId);
            if (shimmerLayoutView == null) {
                break missingId;
            }
            final LayoutShimmerBannerBinding shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayoutView);


            viewId = AppResources.id.txtCurrentTime;
            final MaterialTextView txtCurrentTime = ViewBindings.findChildViewById(rootView, viewId);
            if (txtCurrentTime == null) {
                break missingId;
            }

            viewId = AppResources.id.txtDescription;
            final MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, viewId);
            if (txtDescription == null) {
                break missingId;
            }

            viewId = AppResources.id.txtTitle;
            final MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (txtTitle == null) {
                break missingId;
            }

            viewId = AppResources.id.txtTotalTime;
            final MaterialTextView txtTotalTime = ViewBindings.findChildViewById(rootView, viewId);
            if (txtTotalTime == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView is cast again for the root field.
            return new ActivitySimplePlayerBinding(
                    (ConstraintLayout) rootView,
                    bottomBanner,
                    btnEqualizer,
                    btnNext,
                    btnPlayPause,
                    btnPrevious,
                    btnQueue,
                    btnRepeat,
                    btnShuffle,
                    btnTimer,
                    colorBackground,
                    imgBack10,
                    imgForward10,
                    imgPlayer,
                    layoutBanner,
                    main,
                    playerToolbar,
                    progressSlider,
                    shimmerLayout,
                    txtCurrentTime,
                    txtDescription,
                    txtTitle,
                    txtTotalTime
            );
        }
        // Each break follows an assignment to viewId, and getResourceName turns that numeric id
        // into a readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId))
        );
    }
}
