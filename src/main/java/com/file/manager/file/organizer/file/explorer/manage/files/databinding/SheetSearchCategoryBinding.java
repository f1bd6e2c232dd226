package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class SheetSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each checkbox field is a separate AppCompatCheckBox reference, so callers decide which boxes
   * may be checked together.
   */
  @NonNull
  public final AppCompatCheckBox btnAPK;

  @NonNull
  public final AppCompatCheckBox btnArchive;

  @NonNull
  public final AppCompatCheckBox btnAudio;

  @NonNull
  public final AppCompatCheckBox btnDocument;

  @NonNull
  public final AppCompatCheckBox btnName;

  @NonNull
  public final AppCompatCheckBox btnVideo;

  @NonNull
  public final MaterialTextView txtCatLbl;

  private SheetSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnAPK, @NonNull AppCompatCheckBox btnArchive,
      @NonNull AppCompatCheckBox btnAudio, @NonNull AppCompatCheckBox btnDocument,
      @NonNull AppCompatCheckBox btnName, @NonNull AppCompatCheckBox btnVideo,
      @NonNull MaterialTextView txtCatLbl) {
    this.rootView = rootView;
    this.btnAPK = btnAPK;
    this.btnArchive = btnArchive;
    this.btnAudio = btnAudio;
    this.btnDocument = btnDocument;
    this.btnName = btnName;
    this.btnVideo = btnVideo;
    this.txtCatLbl = txtCatLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates sheet_search_category and binds the result. parent is used only for layout params
   * during inflation and is attached to afterwards, so bind receives the layout's root and not
   * parent. attachToParent must be false when parent is null.
   */
  @NonNull
  public static SheetSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.sheet_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnAPK, btnArchive, btnAudio, btnDocument, btnName, btnVideo and txtCatLbl in that
   * order. Because a break stops the remaining lookups, only the first missing view is reported.
   * rootView must be the layout's ConstraintLayout root, or the final cast throws.
   */
  @NonNull
  public static SheetSearchCategoryBinding bind(@NonNull View rootView) {
    // The first view that is missing leaves the block with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.btnAPK;
      AppCompatCheckBox btnAPK = ViewBindings.findChildViewById(rootView, id);
      if (btnAPK == null) {
        break missingId;
      }

      id = AppResources.id.btnArchive;
      AppCompatCheckBox btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = AppResources.id.btnAudio;
      AppCompatCheckBox btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = AppResources.id.btnDocument;
      AppCompatCheckBox btnDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnDocument == null) {
        break missingId;
      }

      // This lookup is reached only after the four checkboxes before it were found.
      id = AppResources.id.btnName;
      AppCompatCheckBox btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = AppResources.id.btnVideo;
      AppCompatCheckBox btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = AppResources.id.txtCatLbl;
      MaterialTextView txtCatLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtCatLbl == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new SheetSearchCategoryBinding((ConstraintLayout) rootView, btnAPK, btnArchive,
          btnAudio, btnDocument, btnName, btnVideo, txtCatLbl);
    }
    // Example: if btnAudio and btnVideo are both absent, the lookup for btnAudio breaks first, id
    // holds AppResources.id.btnAudio, and the message ends in id/btnAudio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
