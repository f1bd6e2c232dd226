/*
 * Gives typed access to the 26 views of the fragment_add_connection layout: checkboxes, text
 * fields and TextInputLayouts, three MaterialButtons with a toggle group, a key-file button and a
 * floating action button. inflate creates the layout and always passes its root to bind; bind
 * looks each view up by ID in a fixed order and stops at the first one missing. The private
 * constructor runs only after every lookup succeeds, so a returned binding never holds a null
 * field.
 */
package com.melvalio.example.ftp_client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvalio.example.ftp_client.R_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, final and assigned once in the constructor, so a binding's views
   * cannot be swapped after bind.
   */
  @NonNull
  public final FloatingActionButton addConnection;

  @NonNull
  public final CheckBox askPassword;

  @NonNull
  public final CheckBox implicit;

  @NonNull
  public final CheckBox passive;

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

  /**
   * Typed as a plain LinearLayout, unlike the other fields ending in Layout, which are
   * TextInputLayouts; code that treats those fields alike must allow for this.
   */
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
  public final TextInputEditText startDirectory;

  @NonNull
  public final TextInputLayout startDirectoryLayout;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final MaterialButton typeFtp;

  @NonNull
  public final MaterialButton typeFtps;

  /**
   * The toggle group is bound in its own field alongside typeFtp, typeFtps and typeSftp, so each
   * button can be reached directly without going through the group.
   */
  @NonNull
  public final MaterialButtonToggleGroup typeGroup;

  @NonNull
  public final MaterialButton typeSftp;

  @NonNull
  public final TextInputEditText user;

  @NonNull
  public final TextInputLayout userLayout;

  @NonNull
  public final CheckBox utf8;

  /**
   * Takes the root and then the 26 views in alphabetical order of their names. Many neighbouring
   * parameters share a type, seven CheckBoxes and six each of TextInputEditText and
   * TextInputLayout, so swapping two arguments in bind still compiles; any change must keep this
   * list, the assignments and the bind call in step.
   */
  private FragmentAddConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addConnection, @NonNull CheckBox askPassword,
      @NonNull CheckBox implicit, @NonNull CheckBox passive, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText port,
      @NonNull TextInputLayout portLayout, @NonNull CheckBox privateData,
      @NonNull CheckBox privateKey, @NonNull LinearLayout privateKeyLayout,
      @NonNull CheckBox safIntegration, @NonNull Button selectKeyFile,
      @NonNull TextInputEditText server, @NonNull TextInputLayout serverLayout,
      @NonNull TextInputEditText startDirectory, @NonNull TextInputLayout startDirectoryLayout,
      @NonNull TextInputEditText title, @NonNull TextInputLayout titleLayout,
      @NonNull MaterialButton typeFtp, @NonNull MaterialButton typeFtps,
      @NonNull MaterialButtonToggleGroup typeGroup, @NonNull MaterialButton typeSftp,
      @NonNull TextInputEditText user, @NonNull TextInputLayout userLayout,
      @NonNull CheckBox utf8) {
    this.rootView = rootView;
    this.addConnection = addConnection;
    this.askPassword = askPassword;
    this.implicit = implicit;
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
    this.startDirectory = startDirectory;
    this.startDirectoryLayout = startDirectoryLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.typeFtp = typeFtp;
    this.typeFtps = typeFtps;
    this.typeGroup = typeGroup;
    this.typeSftp = typeSftp;
    this.user = user;
    this.userLayout = userLayout;
    this.utf8 = utf8;
  }

  /**
   * Returns the same root passed to bind, typed as ConstraintLayout through the covariant override
   * of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only lends layout parameters; attachToParent true needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R_2.layout.fragment_add_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out of this block with id naming that
    // view, so when several views are absent only the first, in this order, is reported.
    missingId: {
      id = R_2.id.add_connection;
      FloatingActionButton addConnection = ViewBindings.findChildViewById(rootView, id);
      if (addConnection == null) {
        break missingId;
      }

      // Resource IDs are snake_case while fields are camelCase; for example, if ask_password is
      // missing, id holds R_2.id.ask_password at the break and the message reports that resource's
      // name.
      id = R_2.id.ask_password;
      CheckBox askPassword = ViewBindings.findChildViewById(rootView, id);
      if (askPassword == null) {
        break missingId;
      }

      id = R_2.id.implicit;
      CheckBox implicit = ViewBindings.findChildViewById(rootView, id);
      if (implicit == null) {
        break missingId;
      }

      id = R_2.id.passive;
      CheckBox passive = ViewBindings.findChildViewById(rootView, id);
      if (passive == null) {
        break missingId;
      }

      id = R_2.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R_2.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R_2.id.port;
      TextInputEditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R_2.id.port_layout;
      TextInputLayout portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R_2.id.private_data;
      CheckBox privateData = ViewBindings.findChildViewById(rootView, id);
      if (privateData == null) {
        break missingId;
      }

      id = R_2.id.private_key;
      CheckBox privateKey = ViewBindings.findChildViewById(rootView, id);
      if (privateKey == null) {
        break missingId;
      }

      id = R_2.id.private_key_layout;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this ID that is not a LinearLayout throws ClassCastException instead of reaching the
      // missing-view path. The same holds for every lookup here.
      LinearLayout privateKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateKeyLayout == null) {
        break missingId;
      }

      id = R_2.id.saf_integration;
      CheckBox safIntegration = ViewBindings.findChildViewById(rootView, id);
      if (safIntegration == null) {
        break missingId;
      }

      id = R_2.id.select_key_file;
      Button selectKeyFile = ViewBindings.findChildViewById(rootView, id);
      if (selectKeyFile == null) {
        break missingId;
      }

      id = R_2.id.server;
      TextInputEditText server = ViewBindings.findChildViewById(rootView, id);
      if (server == null) {
        break missingId;
      }

      id = R_2.id.server_layout;
      TextInputLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R_2.id.start_directory;
      TextInputEditText startDirectory = ViewBindings.findChildViewById(rootView, id);
      if (startDirectory == null) {
        break missingId;
      }

      id = R_2.id.start_directory_layout;
      TextInputLayout startDirectoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDirectoryLayout == null) {
        break missingId;
      }

      id = R_2.id.title;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R_2.id.title_layout;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R_2.id.type_ftp;
      MaterialButton typeFtp = ViewBindings.findChildViewById(rootView, id);
      if (typeFtp == null) {
        break missingId;
      }

      id = R_2.id.type_ftps;
      MaterialButton typeFtps = ViewBindings.findChildViewById(rootView, id);
      if (typeFtps == null) {
        break missingId;
      }

      // typeGroup is found between typeFtps and typeSftp because lookups follow alphabetical field
      // order, not necessarily the order of views in the layout.
      id = R_2.id.type_group;
      MaterialButtonToggleGroup typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R_2.id.type_sftp;
      MaterialButton typeSftp = ViewBindings.findChildViewById(rootView, id);
      if (typeSftp == null) {
        break missingId;
      }

      id = R_2.id.user;
      TextInputEditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R_2.id.user_layout;
      TextInputLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R_2.id.utf8;
      CheckBox utf8 = ViewBindings.findChildViewById(rootView, id);
      if (utf8 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than a missing-view error.
      return new FragmentAddConnectionBinding((ConstraintLayout) rootView, addConnection,
          askPassword, implicit, passive, password, passwordLayout, port, portLayout, privateData,
          privateKey, privateKeyLayout, safIntegration, selectKeyFile, server, serverLayout,
          startDirectory, startDirectoryLayout, title, titleLayout, typeFtp, typeFtps, typeGroup,
          typeSftp, user, userLayout, utf8);
    }
    // The error is a NullPointerException carrying the resource name that getResourceName gives
    // for the numeric id, not the number itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
