package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.SimpleRatingBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SheetRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final MaterialTextView txtRateDesc;

  @NonNull
  public final MaterialTextView txtRateTitle;

  private SheetRatingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull SimpleRatingBar ratingBar, @NonNull MaterialTextView txtRateDesc,
      @NonNull MaterialTextView txtRateTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ratingBar = ratingBar;
    this.txtRateDesc = txtRateDesc;
    this.txtRateTitle = txtRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can derive layout params; attachment happens below by
    // hand, so root stays the ConstraintLayout that bind casts. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(AppResources.layout.sheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is btnCancel, ratingBar, txtRateDesc, txtRateTitle, and only the first missing
   * one is reported. rootView must be the layout's ConstraintLayout root.
   */
  @NonNull
  public static SheetRatingBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.ratingBar;
      // The found view is cast to SimpleRatingBar on assignment, so a different view class under
      // the ratingBar id throws a ClassCastException rather than falling into the missing-view
      // path.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = AppResources.id.txtRateDesc;
      MaterialTextView txtRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtRateTitle;
      MaterialTextView txtRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRateTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new SheetRatingBinding((ConstraintLayout) rootView, btnCancel, ratingBar, txtRateDesc,
          txtRateTitle);
    }
    // Example: if only txtRateTitle is missing, the first three lookups succeed, id holds
    // AppResources.id.txtRateTitle, and the message ends in id/txtRateTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
