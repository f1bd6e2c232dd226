/*
 * Binds the pattern-lock screen: a LinearLayout with a toolbar, a title, a description and a
 * PatternLockView from the patternlockview library. inflate loads fragment_pattern_lock,
 * optionally adds it to a parent and calls bind. bind finds the four children by ID in a fixed
 * order. It has no nested layout bindings, so every field is a direct view reference taken from
 * the tree.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPatternLockBinding implements ViewBinding {
/**
 * Private and returned by getRoot as a LinearLayout. bind therefore fails with ClassCastException
 * if the layout's root is another type.
 */
@NonNull
private final LinearLayout rootView;

/**
 * A third-party widget class. The view found under its ID must be exactly this type or a subclass,
 * or the cast in bind fails.
 */
@NonNull
public final PatternLockView patternLockView;

@NonNull
public final MaterialToolbar patternLockToolbar;

@NonNull
public final MaterialTextView description;

@NonNull
public final MaterialTextView title;

private FragmentPatternLockBinding(@NonNull
LinearLayout rootView, @NonNull
MaterialTextView description, @NonNull
MaterialToolbar patternLockToolbar, @NonNull
PatternLockView patternLockView, @NonNull
MaterialTextView title){
    this.rootView=rootView;
    this.description=description;this.patternLockToolbar=patternLockToolbar;this.patternLockView=patternLockView;this.title=title;
}

@Override @NonNull
public LinearLayout getRoot(){
    return rootView;
}

@NonNull
public static FragmentPatternLockBinding inflate(@NonNull
LayoutInflater inflater){
    // Gives a detached view tree. The caller must add getRoot to a container to show it.
    return inflate(inflater,null,false);
}

@NonNull
public static FragmentPatternLockBinding inflate(@NonNull
LayoutInflater inflater, @Nullable
ViewGroup parent, boolean attachToParent){
    // Passes the parent only for layout parameters and attaches separately, so that getRoot is
    // always the layout's own root.
    View root=inflater.inflate(AppResources.layout.fragment_pattern_lock,parent,false);
    if (attachToParent) {
        // With attachToParent true, parent must be non-null, or this call throws
        // NullPointerException.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static FragmentPatternLockBinding bind(@NonNull
View rootView){
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the view that was not
    // found.
    missingId: {
        id=AppResources.id.description;
        MaterialTextView description=(MaterialTextView)ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            break missingId;
        }
        id=AppResources.id.patternLockToolbar;
        MaterialToolbar patternLockToolbar=(MaterialToolbar)ViewBindings.findChildViewById(rootView, id);
        if (patternLockToolbar == null) {
            break missingId;
        }
        id=AppResources.id.patternLockView;
        PatternLockView patternLockView=(PatternLockView)ViewBindings.findChildViewById(rootView, id);
        if (patternLockView == null) {
            break missingId;
        }
        id=AppResources.id.title;
        MaterialTextView title=(MaterialTextView)ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }
        // Runs only if description, patternLockToolbar, patternLockView and title were all found.
        return new FragmentPatternLockBinding((LinearLayout)rootView, description, patternLockToolbar, patternLockView, title);
    }
    // If, say, title alone were missing, this resolves its numeric ID to a full resource name for
    // the exception message.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
