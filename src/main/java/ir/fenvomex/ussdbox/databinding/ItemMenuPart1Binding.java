/*
 * Gives typed access to the views of the item_menu_part1 layout and holds the two bound variables,
 * a MenuModel and a MenuItemHelper, which a concrete subclass turns into view contents. Callers
 * get an instance either by inflating the layout through one of the static inflate methods or by
 * wrapping an already inflated view with bind. The overloads without a component forward to the
 * component-taking ones with the default component. The setters are abstract so the subclass can
 * mark pending work and schedule a rebind, while the getters return the last value set, which may
 * be null.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.helper.MenuItemHelper;
import ir.fenvomex.ussdbox.model.MenuModel;
import ir.fenvomex.ussdbox.view.customView.FontIconView;

public abstract class ItemMenuPart1Binding extends ViewDataBinding {
  @NonNull
  public final FontIconView fontIconView;

  @NonNull
  public final LinearLayout linearLayoutBackground;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSub;

  /**
   * Last model passed to setMenuModel; its name and sub are read when the bindings run.
   */
  @Bindable
  protected MenuModel mMenuModel;

  /**
   * Last helper passed to setMenuItemHelper; it receives clicks on the item's card, and while it
   * is null clicks do nothing.
   */
  @Bindable
  protected MenuItemHelper mMenuItemHelper;

  /**
   * The views are stored as given and _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected ItemMenuPart1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontIconView fontIconView, LinearLayout linearLayoutBackground, TextView textViewName,
      TextView textViewSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontIconView = fontIconView;
    this.linearLayoutBackground = linearLayoutBackground;
    this.textViewName = textViewName;
    this.textViewSub = textViewSub;
  }

  public abstract void setMenuModel(@Nullable MenuModel menuModel);

  @Nullable
  public MenuModel getMenuModel() {
    return mMenuModel;
  }

  public abstract void setMenuItemHelper(@Nullable MenuItemHelper menuItemHelper);

  @Nullable
  public MenuItemHelper getMenuItemHelper() {
    return mMenuItemHelper;
  }

  @NonNull
  public static ItemMenuPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_menu_part1, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemMenuPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to item_menu_part1; the inflated view is attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemMenuPart1Binding>inflateInternal(inflater, R.layout.item_menu_part1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuPart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_menu_part1, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemMenuPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemMenuPart1Binding>inflateInternal(inflater, R.layout.item_menu_part1, null, false, component);
  }

  public static ItemMenuPart1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemMenuPart1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_menu_part1.
    return (ItemMenuPart1Binding)bind(component, view, R.layout.item_menu_part1);
  }
}
