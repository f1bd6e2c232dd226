/*
 * Binds the layout_zip_type card, whose MaterialCardView root holds four text views (btn7z,
 * btnTar, btnWim, btnZip). The inflate overloads load the layout and pass the root to bind, which
 * searches for each text view in order. A binding is built only when every text view exists;
 * otherwise a NullPointerException naming the first missing id is thrown. The public fields are
 * final and set once.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutZipTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView btn7z;

  @NonNull
  public final MaterialTextView btnTar;

  @NonNull
  public final MaterialTextView btnWim;

  @NonNull
  public final MaterialTextView btnZip;

  /**
   * Private, so an instance only exists after bind has found all four text views.
   */
  private LayoutZipTypeBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView btn7z,
      @NonNull MaterialTextView btnTar, @NonNull MaterialTextView btnWim,
      @NonNull MaterialTextView btnZip) {
    this.rootView = rootView;
    this.btn7z = btn7z;
    this.btnTar = btnTar;
    this.btnWim = btnWim;
    this.btnZip = btnZip;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned card is detached and lacks parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below only on request; attachToParent
    // set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_zip_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZipTypeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Four lookups in the order btn7z, btnTar, btnWim, btnZip; if btn7z exists but btnTar does
    // not, id is R.id.btnTar at the break and the last two are skipped.
    missingId: {
      id = R.id.btn7z;
      MaterialTextView btn7z = ViewBindings.findChildViewById(rootView, id);
      if (btn7z == null) {
        break missingId;
      }

      id = R.id.btnTar;
      MaterialTextView btnTar = ViewBindings.findChildViewById(rootView, id);
      if (btnTar == null) {
        break missingId;
      }

      id = R.id.btnWim;
      MaterialTextView btnWim = ViewBindings.findChildViewById(rootView, id);
      if (btnWim == null) {
        break missingId;
      }

      id = R.id.btnZip;
      MaterialTextView btnZip = ViewBindings.findChildViewById(rootView, id);
      if (btnZip == null) {
        break missingId;
      }

      // The cast needs a MaterialCardView root and runs only when all lookups succeeded.
      return new LayoutZipTypeBinding((MaterialCardView) rootView, btn7z, btnTar, btnWim, btnZip);
    }
    // Turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
