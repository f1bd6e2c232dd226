/*
 * Wraps the view tree inflated from the activity_ftp_server layout and exposes its child views as
 * final fields. Callers either call inflate, which inflates the layout and passes the root to
 * bind, or call bind directly on a root they already have. bind looks up each required view by ID
 * in a fixed order and wraps the two included layouts in their own binding classes. It then either
 * builds the instance once every lookup has succeeded, or throws an exception that names the first
 * ID it could not find.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

// Generated view binding for activity_ftp_server.xml.
public final class ActivityFtpServerBinding implements ViewBinding {
    /**
     * The inflated root that getRoot returns; it is the same object that is stored in main.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds the binding object that LayoutNativeMediumNewBinding.bind built from the view found
     * under the bottomNative ID, not the raw view itself.
     */
    public final LayoutNativeMediumNewBinding bottomNative;

    public final MaterialButton btnStartFTP;

    public final MaterialToolbar ftpToolbar;

    public final AppCompatImageView imgCopyLink;

    public final MaterialDivider imgDiv;

    public final AppCompatImageView imgLink;

    public final AppCompatImageView imgShareLink;

    public final AppCompatImageView imgWifi;

    public final FrameLayout layoutNative;

    /**
     * Not looked up by ID: bind casts the root itself into this field, because findChildViewById
     * searches only the root's descendants and never matches the root.
     */
    public final ConstraintLayout main;

    /**
     * Like bottomNative, this is a nested binding that is built from the view found under its ID.
     */
    public final LayoutShimmerBannerBinding shimmerLayout;

    public final MaterialTextView txtLink;

    public final MaterialTextView txtWifiLbl;

    public final MaterialTextView txtWifiName;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityFtpServerBinding(ConstraintLayout rootView, LayoutNativeMediumNewBinding bottomNative,
            MaterialButton btnStartFTP, MaterialToolbar ftpToolbar, AppCompatImageView imgCopyLink,
            MaterialDivider imgDiv, AppCompatImageView imgLink, AppCompatImageView imgShareLink,
            AppCompatImageView imgWifi, FrameLayout layoutNative, ConstraintLayout main,
            LayoutShimmerBannerBinding shimmerLayout, MaterialTextView txtLink, MaterialTextView txtWifiLbl,
            MaterialTextView txtWifiName) {
        this.rootView = rootView;
        this.bottomNative = bottomNative;
        this.btnStartFTP = btnStartFTP;
        this.ftpToolbar = ftpToolbar;
        this.imgCopyLink = imgCopyLink;
        this.imgDiv = imgDiv;
        this.imgLink = imgLink;
        this.imgShareLink = imgShareLink;
        this.imgWifi = imgWifi;
        this.layoutNative = layoutNative;
        this.main = main;
        this.shimmerLayout = shimmerLayout;
        this.txtLink = txtLink;
        this.txtWifiLbl = txtWifiLbl;
        this.txtWifiName = txtWifiName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivityFtpServerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the inflater returns the layout's own root rather
     * than parent, which is what bind needs; attaching is then done by addView. parent must be
     * non-null when attachToParent is true.
     */
    public static ActivityFtpServerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_ftp_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All thirteen lookups are required, and they run in the order written. When one returns null,
     * control leaves the labeled block with id still holding the ID that was just tried.
     */
    public static ActivityFtpServerBinding bind(View rootView) {
        int id;
        // This label lets any failed lookup skip the return at the end of the block and fall
        // through to the throw that follows it.
        missingId: {
            id = AppResources.id.bottomNative;
            View bottomNative = ViewBindings.findChildViewById(rootView, id);
            if (bottomNative == null) {
                break missingId;
            }
            LayoutNativeMediumNewBinding binding_bottomNative = LayoutNativeMediumNewBinding.bind(bottomNative);

            id = AppResources.id.btnStartFTP;
            MaterialButton btnStartFTP = ViewBindings.findChildViewById(rootView, id);
            if (btnStartFTP == null) {
                break missingId;
            }

            id = AppResources.id.ftpToolbar;
            MaterialToolbar ftpToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ftpToolbar == null) {
                break missingId;
            }

            id = AppResources.id.imgCopyLink;
            AppCompatImageView imgCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (imgCopyLink == null) {
                break missingId;
            }

            id = AppResources.id.imgDiv;
            MaterialDivider imgDiv = ViewBindings.findChildViewById(rootView, id);
            if (imgDiv == null) {
                break missingId;
            }

            id = AppResources.id.imgLink;
            AppCompatImageView imgLink = ViewBindings.findChildViewById(rootView, id);
            if (imgLink == null) {
                break missingId;
            }

            id = AppResources.id.imgShareLink;
            AppCompatImageView imgShareLink = ViewBindings.findChildViewById(rootView, id);
            if (imgShareLink == null) {
                break missingId;
            }

            id = AppResources.id.imgWifi;
            AppCompatImageView imgWifi = ViewBindings.findChildViewById(rootView, id);
            if (imgWifi == null) {
                break missingId;
            }

            id = AppResources.id.layoutNative;
            FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutNative == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = AppResources.id.shimmerLayout;
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            LayoutShimmerBannerBinding binding_shimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

            id = AppResources.id.txtLink;
            MaterialTextView txtLink = ViewBindings.findChildViewById(rootView, id);
            if (txtLink == null) {
                break missingId;
            }

            id = AppResources.id.txtWifiLbl;
            MaterialTextView txtWifiLbl = ViewBindings.findChildViewById(rootView, id);
            if (txtWifiLbl == null) {
                break missingId;
            }

            id = AppResources.id.txtWifiName;
            MaterialTextView txtWifiName = ViewBindings.findChildViewById(rootView, id);
            if (txtWifiName == null) {
                break missingId;
            }

            // Reached only when every lookup above found a view, so no field of the new instance
            // is null.
            return new ActivityFtpServerBinding((ConstraintLayout) rootView, binding_bottomNative, btnStartFTP,
                    ftpToolbar, imgCopyLink, imgDiv, imgLink, imgShareLink, imgWifi, layoutNative, main,
                    binding_shimmerLayout, txtLink, txtWifiLbl, txtWifiName);
        }
        // For example, if the seven IDs before imgWifi were found but imgWifi was not, id holds
        // AppResources.id.imgWifi, and the message ends with that ID's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
