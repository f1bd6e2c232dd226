/*
 * Binds the sheet_audio_queue layout, a ConstraintLayout root holding a RecyclerView and a text
 * view, to final fields. inflate builds the view tree and passes it to bind, which checks both ids
 * and returns a binding with no null fields or throws.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.google.android.material.textview.MaterialTextView;

public final class SheetAudioQueueBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView audioQueueRecycler;

  public final MaterialTextView txtAudioQueue;

  private SheetAudioQueueBinding(ConstraintLayout rootView, RecyclerView audioQueueRecycler,
      MaterialTextView txtAudioQueue) {
    this.rootView = rootView;
    this.audioQueueRecycler = audioQueueRecycler;
    this.txtAudioQueue = txtAudioQueue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetAudioQueueBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  public static SheetAudioQueueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeps the returned view as this layout's root by never letting the inflater attach it;
    // attaching is done below when asked.
    View root = inflater.inflate(AppResources.layout.sheet_audio_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetAudioQueueBinding bind(View rootView) {
    // Holds the last id tried, which is the one reported if a lookup fails.
    int id;
    missingId: {
      id = AppResources.id.audioQueueRecycler;
      // Checked first, so if both views are missing the message names audioQueueRecycler.
      RecyclerView audioQueueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioQueueRecycler == null) {
        break missingId;
      }

      id = AppResources.id.txtAudioQueue;
      MaterialTextView txtAudioQueue = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioQueue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new SheetAudioQueueBinding((ConstraintLayout) rootView, audioQueueRecycler,
          txtAudioQueue);
    }
    // A lookup that returns null ends here as a NullPointerException carrying the id's full
    // resource name, not as a null field in a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
