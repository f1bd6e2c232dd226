/*
 * Binds the activity_main layout, whose root must hold one fragment container view. inflate
 * inflates the layout and passes the root to bind, which checks that the container is present and
 * throws if it is not.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;

// Generated view binding for activity_main.xml.
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under the homeNavigationContainer ID; bind throws before construction if it is absent.
     */
    public final FragmentContainerView homeNavigationContainer;

    /**
     * The root itself, which bind casts into this field rather than looking it up.
     */
    public final ConstraintLayout main;

    private ActivityMainBinding(ConstraintLayout rootView, FragmentContainerView homeNavigationContainer,
            ConstraintLayout main) {
        this.rootView = rootView;
        this.homeNavigationContainer = homeNavigationContainer;
        this.main = main;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then passed to addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required lookup there is no labeled block; a missing container throws at once
     * with its resource name.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id = AppResources.id.homeNavigationContainer;
        FragmentContainerView homeNavigationContainer = 
                ViewBindings.findChildViewById(rootView, id);
        if (homeNavigationContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new ActivityMainBinding((ConstraintLayout) rootView, homeNavigationContainer,
                main);
    }
}
