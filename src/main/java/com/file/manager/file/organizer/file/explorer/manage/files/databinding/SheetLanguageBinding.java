/*
 * Binds the sheet_language layout: a ConstraintLayout root with one required RecyclerView. inflate
 * builds the hierarchy and always calls bind, which either returns the binding or throws naming
 * the missing list.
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

public final class SheetLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageRecyclerView;

  private SheetLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageRecyclerView) {
    this.rootView = rootView;
    this.languageRecyclerView = languageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.sheet_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLanguageBinding bind(@NonNull View rootView) {
    // With a single view to find, the check and throw are done inline, with no labeled block to
    // break out of.
    int id = AppResources.id.languageRecyclerView;
    RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (languageRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the RecyclerView was found; the root must be a ConstraintLayout or the
    // cast throws.
    return new SheetLanguageBinding((ConstraintLayout) rootView, languageRecyclerView);
  }
}
