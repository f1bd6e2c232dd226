/*
 * Binds the fragment_setting layout: a toolbar, two label texts, one HomeComponentSwitchView and
 * six HomeComponentView rows. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the ten children in a fixed order and builds the instance only when every lookup
 * succeeds. A missing child stops the lookup at once and is reported by resource name in a
 * NullPointerException, so the ids in the layout and the fields here must stay in step.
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
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentSwitchView;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.HomeComponentView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances are immutable holders, and because the constructor is private, bind is the only way to
 * create one.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only field typed HomeComponentSwitchView. The type that findChildViewById returns is taken
   * from the variable it is assigned to, so a view with this id but a different class fails with
   * ClassCastException, not the missing-id error.
   */
  @NonNull
  public final HomeComponentSwitchView hidden;

  @NonNull
  public final HomeComponentView language;

  @NonNull
  public final HomeComponentView privacyPolicy;

  @NonNull
  public final HomeComponentView safeFolder;

  @NonNull
  public final MaterialToolbar settingToolbar;

  @NonNull
  public final HomeComponentView share;

  @NonNull
  public final HomeComponentView terms;

  @NonNull
  public final HomeComponentView theme;

  @NonNull
  public final MaterialTextView txtGeneralLbl;

  @NonNull
  public final MaterialTextView txtPrefLbl;

  /**
   * bind must pass the arguments in exactly this order. Six of them share the HomeComponentView
   * type, so swapping two of them would still compile and point each field at the wrong row.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeComponentSwitchView hidden, @NonNull HomeComponentView language,
      @NonNull HomeComponentView privacyPolicy, @NonNull HomeComponentView safeFolder,
      @NonNull MaterialToolbar settingToolbar, @NonNull HomeComponentView share,
      @NonNull HomeComponentView terms, @NonNull HomeComponentView theme,
      @NonNull MaterialTextView txtGeneralLbl, @NonNull MaterialTextView txtPrefLbl) {
    this.rootView = rootView;
    this.hidden = hidden;
    this.language = language;
    this.privacyPolicy = privacyPolicy;
    this.safeFolder = safeFolder;
    this.settingToolbar = settingToolbar;
    this.share = share;
    this.terms = terms;
    this.theme = theme;
    this.txtGeneralLbl = txtGeneralLbl;
    this.txtPrefLbl = txtPrefLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.hidden;
      HomeComponentSwitchView hidden = ViewBindings.findChildViewById(rootView, id);
      if (hidden == null) {
        break missingId;
      }

      id = R.id.language;
      HomeComponentView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      HomeComponentView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.safeFolder;
      HomeComponentView safeFolder = ViewBindings.findChildViewById(rootView, id);
      if (safeFolder == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      MaterialToolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.share;
      HomeComponentView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.terms;
      HomeComponentView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.theme;
      HomeComponentView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.txtGeneralLbl;
      MaterialTextView txtGeneralLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralLbl == null) {
        break missingId;
      }

      id = R.id.txtPrefLbl;
      MaterialTextView txtPrefLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefLbl == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentSettingBinding((ConstraintLayout) rootView, hidden, language,
          privacyPolicy, safeFolder, settingToolbar, share, terms, theme, txtGeneralLbl,
          txtPrefLbl);
    }
    // getResourceName maps the failed id back to its full resource name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
