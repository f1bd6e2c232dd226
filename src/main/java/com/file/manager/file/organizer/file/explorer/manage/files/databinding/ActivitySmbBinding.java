/*
 * Binds the activity_smb layout, whose root is the only view exposed: bind casts it to
 * ConstraintLayout and stores it as both the private root and main, so no child lookup can fail.
 * inflate loads the layout, attaches it when asked (parent must then be non-null), and delegates
 * to bind.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

public final class ActivitySmbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private ActivitySmbBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmbBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmbBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(AppResources.layout.activity_smb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmbBinding bind(@NonNull final View rootView) {
        // Casting null to ConstraintLayout succeeds in Java, so without this check a binding
        // holding a null root could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        final ConstraintLayout main = (ConstraintLayout) rootView;
        return new ActivitySmbBinding(main, main);
    }
}
