/*
 * Holds the icon and two text views of the home_component_view layout together with the
 * HomeComponentModel they display, on top of the AndroidX ViewDataBinding base. The static inflate
 * and bind overloads each end in inflateInternal or the base bind with this layout resource,
 * filling in the default binding component when none is given. A new model is stored through the
 * abstract setHomeView, which the concrete subclass implements.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomeComponentViewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  @Bindable
  protected HomeComponentModel mHomeView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may listen to.
   */
  protected HomeComponentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgIcon, MaterialTextView txtDesc, MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  public abstract void setHomeView(@Nullable HomeComponentModel homeView);

  @Nullable
  public HomeComponentModel getHomeView() {
    return mHomeView;
  }

  @NonNull
  public static HomeComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers without a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeComponentViewBinding>inflateInternal(inflater, AppResources.layout.home_component_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComponentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place the returned root in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeComponentViewBinding>inflateInternal(inflater, AppResources.layout.home_component_view, null, false, component);
  }

  public static HomeComponentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComponentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_component_view, because the base bind
    // picks the binding class by that layout id.
    return (HomeComponentViewBinding)bind(component, view, AppResources.layout.home_component_view);
  }
}
