/*
 * Builds the main screen binding from an inflated root. mapBindings fills a ten-slot view array,
 * the private constructor hands the slots to the base class, and invalidateAll then schedules the
 * first pass. The only bound expression is the carousel's data, applied in executeBindings through
 * MainViewModel.recyclerPart1. Dirty flags, guarded by synchronized(this), record what is pending.
 * setMainViewModel sets no flag, so only invalidateAll triggers a pass.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.BR;
import ir.fenvomex.ussdbox.R;

/**
 * The carousel (slot 1) carries app:setData="@{MainViewModel.mutableLiveDataPart1}"; the other
 * views are found by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 9. Slots 0 and 1, the root and the carousel, are absent here, so
        // mapBindings places them by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewDate, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewDescription, 4);
        sViewsWithIds.put(R.id.textViewPage3, 5);
        sViewsWithIds.put(R.id.linearLayoutPart2, 6);
        sViewsWithIds.put(R.id.textViewPage4, 7);
        sViewsWithIds.put(R.id.linearLayoutPart3, 8);
        sViewsWithIds.put(R.id.textViewVersion, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order and parameter order differ: slot 3 (textViewTitle) is the eighth view argument,
     * so adding a view means changing both lists.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The mapping tags are cleared once the views are held, and setRootTag then gives the root
        // the binding's own tag.
        this.mboundView0.setTag(null);
        this.recyclerViewPart1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-pass flag, which replaces the field's all-ones start value
                // before any pass reads it.
                mDirtyFlags = 0x2L;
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
        // Any other id, e.g. BR.splashViewModel (4), returns false and leaves the binding
        // unchanged.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((ir.fenvomex.ussdbox.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable ir.fenvomex.ussdbox.viewmodel.MainViewModel MainViewModel) {
        // No expression reads the view model, so setting it needs no rebind.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a flag set while the pass runs survives
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The LiveData is a static field, so the adapter runs once, on the full pass; it observes
        // the LiveData from then on.
        if ((dirtyFlags & 0x2L) != 0) {

            ir.fenvomex.ussdbox.viewmodel.MainViewModel.recyclerPart1(this.recyclerViewPart1, ir.fenvomex.ussdbox.viewmodel.MainViewModel.mutableLiveDataPart1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
