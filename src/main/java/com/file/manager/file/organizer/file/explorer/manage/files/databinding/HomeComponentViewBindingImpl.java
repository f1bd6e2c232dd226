/*
 * Keeps the home component layout's icon, title and description in step with a HomeComponentModel,
 * using the bit mask mDirtyFlags to record what changed. setHomeView and the listener on the
 * model's subtitle ObservableField set bits and request a rebind. executeBindings copies and
 * clears the mask under the object lock, reads the model and writes only the views whose bits are
 * set. invalidateAll sets the full-redraw bit so the first pass fills every view.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HomeComponentViewBindingImpl extends HomeComponentViewBinding {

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

    public HomeComponentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 bound views, with index 0 being the ConstraintLayout
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeComponentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot (0, the subtitle field); in the array the icon is index 1, the title 2
        // and the description 3.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDesc.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-redraw bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both guard masks, 0x6 and 0x7, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 (homeView) is accepted; any other id returns false without a change.
        if (1 == variableId) {
            setHomeView((com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeView(@Nullable com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentModel HomeView) {
        this.mHomeView = HomeView;
        synchronized(this) {
            // 0x2 marks a new model and is part of both guard masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeViewSubTitle(androidx.databinding.ObservableField<java.lang.String> HomeViewSubTitle, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the subtitle bit 0x1 and makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps changes made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.file.manager.file.organizer.file.explorer.manage.files.domain.model.HomeComponentModel homeView = mHomeView;
        android.graphics.drawable.Drawable homeViewIconDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewSubTitle = null;
        int homeViewSubTitleVisibilityViewVISIBLEViewGONE = 0;
        boolean homeViewSubTitleVisibility = false;
        java.lang.String homeViewTitle = null;
        java.lang.String homeViewSubTitleGet = null;

        // 0x7 covers subtitle, model and full redraw; with none of them set, nothing is read.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is model or full redraw; a change inside the subtitle field alone (0x1) skips
            // re-reading the title, icon and visibility.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (homeView != null) {
                        // read homeView.subTitleVisibility
                        homeViewSubTitleVisibility = homeView.getSubTitleVisibility();
                        // read homeView.iconDrawable
                        homeViewIconDrawable = homeView.getIconDrawable();
                        // read homeView.title
                        homeViewTitle = homeView.getTitle();
                    }


                    // 0x10 (visible) and 0x8 (gone) are set in the local copy only and are not
                    // tested later in this method.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(homeViewSubTitleVisibility) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read homeView.subTitleVisibility ? View.VISIBLE : View.GONE
                        homeViewSubTitleVisibilityViewVISIBLEViewGONE = ((homeViewSubTitleVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // This read sits directly under the outer 0x7 test, so a subtitle-only change
                // (mask 0x1) still re-reads the field.
                if (homeView != null) {
                    // read homeView.subTitle
                    homeViewSubTitle = homeView.getSubTitle();
                }
                // Moves the slot 0 listener to the current model's subtitle field, so changes on
                // an earlier model stop marking this binding dirty.
                updateRegistration(0, homeViewSubTitle);


                if (homeViewSubTitle != null) {
                    // read homeView.subTitle.get()
                    homeViewSubTitleGet = homeViewSubTitle.get();
                }
        }
        // With a null model the icon and title get null and txtDesc becomes GONE, because the
        // visibility flag stays false.
        if ((dirtyFlags & 0x6L) != 0) {

            com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.ViewExtKt.setIconDrawable(this.imgIcon, homeViewIconDrawable);
            this.txtDesc.setVisibility(homeViewSubTitleVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, homeViewTitle);
        }
        // 0x7 includes the subtitle bit, so the description text updates when only the
        // ObservableField changed, for example with a mask of exactly 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, homeViewSubTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeView.subTitle
        flag 1 (0x2L): homeView
        flag 2 (0x4L): null
        flag 3 (0x8L): homeView.subTitleVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): homeView.subTitleVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
