/*
 * Binds the folder audio fragment layout, whose only required child is folderRecyclerView. inflate
 * builds the view tree and passes the root to bind. bind returns the RecyclerView together with
 * the root, or throws naming the missing id.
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
 * Built only through bind, since the constructor is private; both references are final.
 */
public final class FragmentFolderAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView folderRecyclerView;

    private FragmentFolderAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView folderRecyclerView) {
        this.rootView = rootView;
        this.folderRecyclerView = folderRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFolderAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFolderAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lets the inflater create layout params without attaching. The view is added next
        // only on request, and then parent must not be null.
        View root = inflater.inflate(AppResources.layout.fragment_folder_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFolderAudioBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the missing one.
        int id;
        // With one required child, the block ends either by the return or by a break when
        // folderRecyclerView is missing, whose name then goes into the exception.
        missingId: {
            id = AppResources.id.folderRecyclerView;
            RecyclerView folderRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (folderRecyclerView == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new FragmentFolderAudioBinding((ConstraintLayout) rootView, folderRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
