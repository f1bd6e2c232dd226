/*
 * Binds the fragment_welcome_safe layout, which holds a safeToolbar and two HomeComponentView rows
 * named pattern and pin. Both inflate overloads pass the inflated root to bind. bind looks up the
 * three by id in order and throws a NullPointerException naming the first one missing, so a
 * returned instance always has all three fields set.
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

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentView;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentWelcomeSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeComponentView pattern;

  @NonNull
  public final HomeComponentView pin;

  @NonNull
  public final MaterialToolbar safeToolbar;

  /**
   * pattern and pin share a type, so bind must pass them in this order; swapping them would still
   * compile and bind each field to the other view.
   */
  private FragmentWelcomeSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeComponentView pattern, @NonNull HomeComponentView pin,
      @NonNull MaterialToolbar safeToolbar) {
    this.rootView = rootView;
    this.pattern = pattern;
    this.pin = pin;
    this.safeToolbar = safeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeSafeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A null lookup breaks out of this block with id left on the view that was not found.
    missingId: {
      id = R.id.pattern;
      HomeComponentView pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      id = R.id.pin;
      HomeComponentView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.safeToolbar;
      MaterialToolbar safeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (safeToolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentWelcomeSafeBinding((ConstraintLayout) rootView, pattern, pin, safeToolbar);
    }
    // getResourceName converts the failed id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
