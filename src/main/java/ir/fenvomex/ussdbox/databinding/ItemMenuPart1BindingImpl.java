/*
 * Fills the item_menu_part1 text views from a MenuModel and forwards clicks on the card to a
 * MenuItemHelper. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views the set bits affect. The card's click listener is installed on the first pass after
 * invalidateAll and reads the current helper and model on each click, so replacing either later
 * needs no new listener. mDirtyFlags is shared between the setters and the binding pass, which is
 * why every access to it is synchronized.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.BR;
import ir.fenvomex.ussdbox.R;

public class ItemMenuPart1BindingImpl extends ItemMenuPart1Binding implements ir.fenvomex.ussdbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no expression, mapped to their slots in the bindings array;
        // slots 0 to 3 hold the root, the card and the two text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutBackground, 4);
        sViewsWithIds.put(R.id.fontIconView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemMenuPart1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, covering every view the constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMenuPart1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ir.fenvomex.ussdbox.view.customView.FontIconView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.textViewName.setTag(null);
        this.textViewSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ir.fenvomex.ussdbox.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first binding pass sets both texts and installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment suffices because 0x4 passes both the 0x6 test for the texts and
                // the 0x4 test for the listener in executeBindings.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.menuItemHelper == variableId) {
            setMenuItemHelper((ir.fenvomex.ussdbox.helper.MenuItemHelper) variable);
        }
        else if (BR.menuModel == variableId) {
            setMenuModel((ir.fenvomex.ussdbox.model.MenuModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuItemHelper(@Nullable ir.fenvomex.ussdbox.helper.MenuItemHelper MenuItemHelper) {
        this.mMenuItemHelper = MenuItemHelper;
        synchronized(this) {
            // Only 0x1 is set, which neither the 0x6 nor the 0x4 test in executeBindings matches,
            // so no view is touched; a new helper takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menuItemHelper);
        super.requestRebind();
    }
    @Override
    public void setMenuModel(@Nullable ir.fenvomex.ussdbox.model.MenuModel MenuModel) {
        this.mMenuModel = MenuModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass rereads name and sub and resets both
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menuModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ir.fenvomex.ussdbox.helper.MenuItemHelper menuItemHelper = mMenuItemHelper;
        ir.fenvomex.ussdbox.model.MenuModel menuModel = mMenuModel;
        java.lang.String menuModelName = null;
        java.lang.String menuModelSub = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both strings stay null, and the text adapter below receives
                // null for both views.
                if (menuModel != null) {
                    // read menuModel.name
                    menuModelName = menuModel.getName();
                    // read menuModel.sub
                    menuModelSub = menuModel.getSub();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation, since the listener object never changes after
            // construction.
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, menuModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSub, menuModelSub);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ir.fenvomex.ussdbox.helper.MenuItemHelper menuItemHelper = mMenuItemHelper;
        ir.fenvomex.ussdbox.model.MenuModel menuModel = mMenuModel;
        // menuItemHelper != null
        boolean menuItemHelperJavaLangObjectNull = false;



        // Without a helper the click is dropped; the model is passed as is, even when null.
        menuItemHelperJavaLangObjectNull = (menuItemHelper) != (null);
        if (menuItemHelperJavaLangObjectNull) {




            menuItemHelper.onClick(menuModel);
        }
    }
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItemHelper
        flag 1 (0x2L): menuModel
        flag 2 (0x4L): null
    flag mapping end*/
}
