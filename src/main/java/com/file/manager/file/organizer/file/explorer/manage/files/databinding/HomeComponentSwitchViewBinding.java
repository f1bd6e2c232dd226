/*
 * Holds the four views of the home_component_switch_view layout (a switch, an icon and two text
 * views) together with the HomeComponentSwitchModel they display, on top of the AndroidX
 * ViewDataBinding base. The static factories either inflate that layout or wrap a view that
 * already exists. Each overload ends in ViewDataBinding.inflateInternal or the base bind with this
 * one layout resource, filling in the default binding component when none is given. A new model is
 * stored only through the abstract setHomeView, so the concrete subclass decides when and how the
 * change reaches the views.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentSwitchModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class HomeComponentSwitchViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat appSwitch;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final MaterialTextView txtDesc;

  @NonNull
  public final MaterialTextView txtTitle;

  @Bindable
  protected HomeComponentSwitchModel mHomeView;

  /**
   * _localFieldCount goes straight to the base class and tells it how many observable fields the
   * subclass may register listeners on; the views arrive already found in the inflated layout.
   */
  protected HomeComponentSwitchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat appSwitch, ShapeableImageView imgIcon, MaterialTextView txtDesc,
      MaterialTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appSwitch = appSwitch;
    this.imgIcon = imgIcon;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  public abstract void setHomeView(@Nullable HomeComponentSwitchModel homeView);

  @Nullable
  public HomeComponentSwitchModel getHomeView() {
    return mHomeView;
  }

  @NonNull
  public static HomeComponentSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component from DataBindingUtil, so callers that have no custom
    // DataBindingComponent need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComponentSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeComponentSwitchViewBinding>inflateInternal(inflater, AppResources.layout.home_component_switch_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeComponentSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeComponentSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeComponentSwitchViewBinding>inflateInternal(inflater, AppResources.layout.home_component_switch_view, null, false, component);
  }

  public static HomeComponentSwitchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeComponentSwitchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from home_component_switch_view, since the
    // base bind chooses the binding class by that layout id.
    return (HomeComponentSwitchViewBinding)bind(component, view, AppResources.layout.home_component_switch_view);
  }
}
