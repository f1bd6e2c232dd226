/*
 * Picks the generated binding class for an inflated view. Both the layout id and the root view's
 * tag must match one of the two home-component layouts, and otherwise the result is null.
 * getLayoutId runs the same tag strings the other way. convertBrIdToString names the two binding
 * variable ids, 0 and 1.
 */
package com.file.manager.file.organizer.file.explorer.manage.files;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.file.manager.file.organizer.file.explorer.manage.files.databinding.HomeComponentSwitchViewBindingImpl;
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.HomeComponentViewBindingImpl;

/** Maps the app's two data-binding layouts, by the root tag their layouts carry, to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The literal is on the left of equals, so a null tag or any other tag just fails the
        // match instead of throwing.
        Object tag = view.getTag();
        if (layoutId == R.layout.home_component_view && "layout/home_component_view_0".equals(tag)) {
            return new HomeComponentViewBindingImpl(component, view);
        }
        if (layoutId == R.layout.home_component_switch_view && "layout/home_component_switch_view_0".equals(tag)) {
            return new HomeComponentSwitchViewBindingImpl(component, view);
        }
        // A layout id with a mismatched tag lands here too, for example home_component_view whose
        // root tag is "layout/home_component_switch_view_0".
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is mapped from several root views, so every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/home_component_view_0".equals(tag)) {
            return R.layout.home_component_view;
        }
        // Any tag other than the two known strings maps to 0, not to a layout id.
        return "layout/home_component_switch_view_0".equals(tag) ? R.layout.home_component_switch_view : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 1 ? "homeView" : id == 0 ? "_all" : null;
    }
}
