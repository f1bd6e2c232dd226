/*
 * Keeps the switch layout's views in step with a HomeComponentSwitchModel by recording which
 * inputs changed as bits in mDirtyFlags and redrawing only the views that depend on them.
 * setHomeView and the listeners on the model's two observable fields (switch state and subtitle)
 * set bits and ask for a rebind. executeBindings later copies and clears the mask, reads the model
 * and pushes the values into the views. invalidateAll sets the full-redraw bit, so the first pass
 * fills every view. Every read and write of the mask happens inside synchronized(this).
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeComponentSwitchViewBindingImpl extends HomeComponentSwitchViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeComponentSwitchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 bound views into an array; with no included layouts
        // and no extra id table, index 0 is the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeComponentSwitchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, 0 for isSwitchOn and 1 for subTitle, matching the
        // updateRegistration calls and onFieldChange; note the array order, where the switch is
        // index 4, the title 2 and the description 3.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.appSwitch.setTag(null);
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDesc.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-redraw bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every guard mask in executeBindings (0xd, 0xc, 0xe), so the
                // next pass rewrites all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask means some input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the homeView variable; any other id is ignored and reported back as
        // false.
        if (1 == variableId) {
            setHomeView((com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentSwitchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeView(@Nullable com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentSwitchModel HomeView) {
        this.mHomeView = HomeView;
        synchronized(this) {
            // 0x4 marks a new model object; it is part of every guard mask, so all views are
            // refreshed.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that homeView (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so slot 0
        // casts to ObservableBoolean and slot 1 to ObservableField<String>.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewIsSwitchOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHomeViewSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeViewIsSwitchOn(androidx.databinding.ObservableBoolean HomeViewIsSwitchOn, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the switch bit; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewSubTitle(androidx.databinding.ObservableField<java.lang.String> HomeViewSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pojoIsSwitchOn = false;
        java.lang.String pojoSubTitleGet = null;
        com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentSwitchModel homeView = mHomeView;
        boolean homeViewSubTitleVisibility = false;
        androidx.databinding.ObservableBoolean homeViewIsSwitchOn = null;
        android.graphics.drawable.Drawable homeViewIconDrawable = null;
        java.lang.String homeViewTitle = null;
        int homeViewSubTitleVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> homeViewSubTitle = null;
        java.lang.String homeViewSubTitleGet = null;

        // 0xf covers the four input bits; when none is set, nothing is read and none of the later
        // guards match.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is switch state, model or full redraw; for example, after setHomeView the mask
            // is 0x4, and 0x4 & 0xd is non-zero, so the switch value is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (homeView != null) {
                        // read homeView.isSwitchOn
                        homeViewIsSwitchOn = homeView.isSwitchOn();
                    }
                    // Re-registering slot 0 moves the listener to the current model's
                    // ObservableBoolean, so flips on an earlier model no longer mark this binding
                    // dirty.
                    updateRegistration(0, homeViewIsSwitchOn);


                    // With no model or no field, the switch falls back to unchecked (false).
                    if (homeViewIsSwitchOn != null) {
                        // read homeView.isSwitchOn.get()
                        pojoIsSwitchOn = homeViewIsSwitchOn.get();
                    }
            }
            // 0xc is model or full redraw; title, icon and visibility are plain getters with no
            // listener, so only a new model or invalidateAll refreshes them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (homeView != null) {
                        // read homeView.subTitleVisibility
                        homeViewSubTitleVisibility = homeView.getSubTitleVisibility();
                        // read homeView.iconDrawable
                        homeViewIconDrawable = homeView.getIconDrawable();
                        // read homeView.title
                        homeViewTitle = homeView.getTitle();
                    }


                    // Bits 0x20 (visible) and 0x10 (gone) record the branch taken in the local
                    // copy only; none of the guards below test them.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(homeViewSubTitleVisibility) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read homeView.subTitleVisibility ? View.VISIBLE : View.GONE
                        homeViewSubTitleVisibilityViewVISIBLEViewGONE = ((homeViewSubTitleVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is subtitle field, model or full redraw, so a change inside the subtitle
            // ObservableField (0x2) refreshes just the description text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (homeView != null) {
                        // read homeView.subTitle
                        homeViewSubTitle = homeView.getSubTitle();
                    }
                    // Slot 1 follows the current subtitle field in the same way slot 0 follows the
                    // switch state.
                    updateRegistration(1, homeViewSubTitle);


                    if (homeViewSubTitle != null) {
                        // read homeView.subTitle.get()
                        homeViewSubTitleGet = homeViewSubTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd test as the read block, so pojoIsSwitchOn is pushed only right
            // after it was read.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.appSwitch, pojoIsSwitchOn);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null model the icon gets null, txtDesc becomes GONE because the visibility
            // flag stays false, and the title is set to null.
            com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.ViewExtKt.setIconDrawable(this.imgIcon, homeViewIconDrawable);
            this.txtDesc.setVisibility(homeViewSubTitleVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, homeViewTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null subtitle field leaves homeViewSubTitleGet null, so the description text is
            // cleared while its visibility is decided separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, homeViewSubTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeView.isSwitchOn
        flag 1 (0x2L): homeView.subTitle
        flag 2 (0x4L): homeView
        flag 3 (0x8L): null
        flag 4 (0x10L): homeView.subTitleVisibility ? View.VISIBLE : View.GONE
        flag 5 (0x20L): homeView.subTitleVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
