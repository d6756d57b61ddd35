/*
 * Turns a layout id and an inflated root view into the binding for that layout, and turns a root
 * tag back into a layout id. getDataBinder checks that the root's tag belongs to the requested
 * layout before building the binding, and getLayoutId holds the same four pairs the other way
 * round. convertBrIdToString reads names from BR_NAMES by the ids in BR. collectDependencies adds
 * the library's base adapter mapper so that its layouts are found too.
 */
package ir.fenvomex.ussdbox;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.databinding.ActivityMainBindingImpl;
import ir.fenvomex.ussdbox.databinding.ActivitySplashBindingImpl;
import ir.fenvomex.ussdbox.databinding.ItemMenuPart1BindingImpl;
import ir.fenvomex.ussdbox.databinding.ViewDialogInfoBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each bound layout to its binding class. A bound layout's root carries the tag
 * "layout/<name>_0"; a root with another tag is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexed by BR id: BR.menuModel is 3 and BR_NAMES[3] is "menuModel".
   */
  private static final String[] BR_NAMES = {"_all", "mainViewModel", "menuItemHelper", "menuModel", "splashViewModel"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // With no tag there is nothing to match, so this fails for every layout id, known or not.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (layoutId) {
      case R.layout.activity_main:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        break;
      case R.layout.activity_splash:
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        break;
      case R.layout.item_menu_part1:
        if ("layout/item_menu_part1_0".equals(tag)) {
          return new ItemMenuPart1BindingImpl(component, view);
        }
        break;
      case R.layout.view_dialog_info:
        if ("layout/view_dialog_info_0".equals(tag)) {
          return new ViewDialogInfoBindingImpl(component, view);
        }
        break;
      // An unknown layout id gives null rather than an error, so another mapper may answer for it.
      default:
        return null;
    }
    // Reached only when the id is known but the tag belongs to another layout, e.g.
    // R.layout.activity_main with the tag "layout/item_menu_part1_0".
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No bound layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag throws NullPointerException here, as a switch on a String does; an unknown tag
    // gives 0.
    switch (tag) {
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/item_menu_part1_0":
        return R.layout.item_menu_part1;
      case "layout/view_dialog_info_0":
        return R.layout.view_dialog_info;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 4, such as -1 or 5, give null instead of an index error.
    return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
