/*
 * Holds typed references to every view of the add-connection screen, so the screen can read its
 * text fields, check boxes, tabs and buttons without its own id lookups. inflate builds the layout
 * detached from any parent, optionally adds it to a parent, and passes the result to bind. bind
 * finds each of the 27 children by id in a fixed order and turns the two included layouts,
 * bottomNative and shimmerLayout, into their own binding objects. It stops at the first missing id
 * with a NullPointerException naming it, and it requires the root to be a ConstraintLayout because
 * it casts it to one.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddConnectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout so callers get the
   * concrete root type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox askPassword;

  /**
   * Not a view but a nested binding, built in bind from the view with id bottomNative; the
   * included layout's children are reached through its fields.
   */
  @NonNull
  public final LayoutNativeMediumNewBinding bottomNative;

  @NonNull
  public final MaterialButton btnAddConnection;

  @NonNull
  public final MaterialToolbar connectionToolbar;

  @NonNull
  public final CheckBox implicit;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final CheckBox passive;

  /**
   * Each TextInputEditText field has a matching TextInputLayout field (password and
   * passwordLayout, port and portLayout, and so on); text is read from the edit text, while
   * setError and setHint belong to the TextInputLayout.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText port;

  @NonNull
  public final TextInputLayout portLayout;

  @NonNull
  public final CheckBox privateData;

  @NonNull
  public final CheckBox privateKey;

  @NonNull
  public final LinearLayout privateKeyLayout;

  @NonNull
  public final CheckBox safIntegration;

  @NonNull
  public final Button selectKeyFile;

  @NonNull
  public final TextInputEditText server;

  @NonNull
  public final TextInputLayout serverLayout;

  @NonNull
  public final TabLayout serverTab;

  /**
   * A second nested binding, built from the shimmerLayout view in the same way as bottomNative.
   */
  @NonNull
  public final LayoutShimmerBannerBinding shimmerLayout;

  @NonNull
  public final TextInputEditText startDirectory;

  @NonNull
  public final TextInputLayout startDirectoryLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final TextInputEditText user;

  @NonNull
  public final TextInputLayout userLayout;

  @NonNull
  public final CheckBox utf8;

  /**
   * Private, so the only way to get an instance is bind or the inflate methods that call it, which
   * means every field has passed its null check.
   */
  private FragmentAddConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox askPassword, @NonNull LayoutNativeMediumNewBinding bottomNative,
      @NonNull MaterialButton btnAddConnection, @NonNull MaterialToolbar connectionToolbar,
      @NonNull CheckBox implicit, @NonNull FrameLayout layoutNative, @NonNull CheckBox passive,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputEditText port, @NonNull TextInputLayout portLayout,
      @NonNull CheckBox privateData, @NonNull CheckBox privateKey,
      @NonNull LinearLayout privateKeyLayout, @NonNull CheckBox safIntegration,
      @NonNull Button selectKeyFile, @NonNull TextInputEditText server,
      @NonNull TextInputLayout serverLayout, @NonNull TabLayout serverTab,
      @NonNull LayoutShimmerBannerBinding shimmerLayout, @NonNull TextInputEditText startDirectory,
      @NonNull TextInputLayout startDirectoryLayout, @NonNull TextInputEditText title,
      @NonNull TextInputLayout titleLayout, @NonNull TextInputEditText user,
      @NonNull TextInputLayout userLayout, @NonNull CheckBox utf8) {
    this.rootView = rootView;
    this.askPassword = askPassword;
    this.bottomNative = bottomNative;
    this.btnAddConnection = btnAddConnection;
    this.connectionToolbar = connectionToolbar;
    this.implicit = implicit;
    this.layoutNative = layoutNative;
    this.passive = passive;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.port = port;
    this.portLayout = portLayout;
    this.privateData = privateData;
    this.privateKey = privateKey;
    this.privateKeyLayout = privateKeyLayout;
    this.safIntegration = safIntegration;
    this.selectKeyFile = selectKeyFile;
    this.server = server;
    this.serverLayout = serverLayout;
    this.serverTab = serverTab;
    this.shimmerLayout = shimmerLayout;
    this.startDirectory = startDirectory;
    this.startDirectoryLayout = startDirectoryLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.user = user;
    this.userLayout = userLayout;
    this.utf8 = utf8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentAddConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is built with no parent and left detached, for a caller that will add the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching;
    // attaching is done by hand below, so the returned root is always the layout's own root view.
    View root = inflater.inflate(AppResources.layout.fragment_add_connection, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block, so a layout missing several
      // ids reports only the earliest one in this list.
      id = AppResources.id.ask_password;
      CheckBox askPassword = ViewBindings.findChildViewById(rootView, id);
      if (askPassword == null) {
        break missingId;
      }

      id = AppResources.id.bottomNative;
      // Found as a plain View because the included layout is wrapped just below, where
      // LayoutNativeMediumNewBinding.bind does the typed lookups inside it.
      View bottomNative = ViewBindings.findChildViewById(rootView, id);
      if (bottomNative == null) {
        break missingId;
      }
      // This nested binding, not the raw view, goes to the constructor, so callers reach the
      // included layout only through bottomNative's fields.
      LayoutNativeMediumNewBinding bindingBottomNative = LayoutNativeMediumNewBinding.bind(bottomNative);

      id = AppResources.id.btnAddConnection;
      MaterialButton btnAddConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddConnection == null) {
        break missingId;
      }

      id = AppResources.id.connectionToolbar;
      MaterialToolbar connectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (connectionToolbar == null) {
        break missingId;
      }

      id = AppResources.id.implicit;
      CheckBox implicit = ViewBindings.findChildViewById(rootView, id);
      if (implicit == null) {
        break missingId;
      }

      id = AppResources.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = AppResources.id.passive;
      CheckBox passive = ViewBindings.findChildViewById(rootView, id);
      if (passive == null) {
        break missingId;
      }

      id = AppResources.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = AppResources.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = AppResources.id.port;
      TextInputEditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = AppResources.id.port_layout;
      TextInputLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = AppResources.id.private_data;
      CheckBox privateData = ViewBindings.findChildViewById(rootView, id);
      if (privateData == null) {
        break missingId;
      }

      id = AppResources.id.private_key;
      CheckBox privateKey = ViewBindings.findChildViewById(rootView, id);
      if (privateKey == null) {
        break missingId;
      }

      id = AppResources.id.private_key_layout;
      LinearLayout privateKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateKeyLayout == null) {
        break missingId;
      }

      id = AppResources.id.saf_integration;
      CheckBox safIntegration = ViewBindings.findChildViewById(rootView, id);
      if (safIntegration == null) {
        break missingId;
      }

      id = AppResources.id.select_key_file;
      Button selectKeyFile = ViewBindings.findChildViewById(rootView, id);
      if (selectKeyFile == null) {
        break missingId;
      }

      id = AppResources.id.server;
      TextInputEditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = AppResources.id.server_layout;
      TextInputLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = AppResources.id.serverTab;
      TabLayout serverTab = ViewBindings.findChildViewById(rootView, id);
      if (serverTab == null) {
        break missingId;
      }

      id = AppResources.id.shimmerLayout;
      // Same pattern as bottomNative: a plain View here, wrapped by
      // LayoutShimmerBannerBinding.bind on the next step.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      LayoutShimmerBannerBinding bindingShimmerLayout = LayoutShimmerBannerBinding.bind(shimmerLayout);

      id = AppResources.id.start_directory;
      TextInputEditText startDirectory = ViewBindings.findChildViewById(rootView, id);
      if (startDirectory == null) {
        break missingId;
      }

      id = AppResources.id.start_directory_layout;
      TextInputLayout startDirectoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDirectoryLayout == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.title_layout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.id.user;
      TextInputEditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = AppResources.id.user_layout;
      TextInputLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = AppResources.id.utf8;
      CheckBox utf8 = ViewBindings.findChildViewById(rootView, id);
      if (utf8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all 27 children were found.
      return new FragmentAddConnectionBinding((ConstraintLayout) rootView, askPassword,
          bindingBottomNative, btnAddConnection, connectionToolbar, implicit, layoutNative, passive,
          password, passwordLayout, port, portLayout, privateData, privateKey, privateKeyLayout,
          safIntegration, selectKeyFile, server, serverLayout, serverTab, bindingShimmerLayout,
          startDirectory, startDirectoryLayout, title, titleLayout, user, userLayout, utf8);
    }
    // id still holds the value set just before the failed lookup; for example, a layout lacking
    // port_layout gives a resource name ending in id/port_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
