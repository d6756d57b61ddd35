/*
 * Builds the splash binding from an inflated root. mapBindings fills five slots: the root by its
 * tag and the four views by id. Because executeBindings only clears the dirty flags, a binding
 * pass changes no view, and the flags matter only to hasPendingBindings.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.BR;
import ir.fenvomex.ussdbox.R;

/**
 * This layout has no expressions: the view model fills the views itself.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[] indexes that the private constructor reads,
        // e.g. textViewVersion at 4.
        sViewsWithIds.put(R.id.imageViewLogo, 1);
        sViewsWithIds.put(R.id.textViewWelcomeText, 2);
        sViewsWithIds.put(R.id.textViewWelcomeSub, 3);
        sViewsWithIds.put(R.id.textViewVersion, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's mapping tag before setRootTag leaves it with only the binding's own
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only flag ever set, and the pass treats every flag alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.splashViewModel == variableId) {
            setSplashViewModel((ir.fenvomex.ussdbox.viewmodel.SplashViewModel) variable);
        }
        else {
            // Unknown ids, e.g. BR.mainViewModel (1), are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplashViewModel(@Nullable ir.fenvomex.ussdbox.viewmodel.SplashViewModel SplashViewModel) {
        // Stores the view model only; no flag is set and no rebind is requested.
        this.mSplashViewModel = SplashViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): splashViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
