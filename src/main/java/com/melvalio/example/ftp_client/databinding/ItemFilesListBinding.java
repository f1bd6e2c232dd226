/*
 * Wraps the item_files_list layout, whose root is itself the TextView, so bind looks nothing up
 * and only checks and casts the root.
 */
package com.melvalio.example.ftp_client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvalio.example.ftp_client.R_2;

public final class ItemFilesListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView file;

  private ItemFilesListBinding(@NonNull TextView rootView, @NonNull TextView file) {
    this.rootView = rootView;
    this.file = file;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R_2.layout.item_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesListBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, the one case this method reports itself;
    // there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // file is the root cast again, so file and getRoot return the same object; a root that is not
    // a TextView throws ClassCastException.
    TextView file = (TextView) rootView;

    return new ItemFilesListBinding((TextView) rootView, file);
  }
}
