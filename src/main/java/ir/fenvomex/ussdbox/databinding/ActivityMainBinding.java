/*
 * Abstract holder for the main screen's views and its MainViewModel variable. The subclass maps
 * the inflated layout, passes the views into this constructor and implements setMainViewModel. The
 * view fields are final, so they are fixed for the life of the binding.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.fenvomex.ussdbox.viewmodel.MainViewModel;

/**
 * View holder for R.layout.activity_main: the header texts, the Part 1 carousel and the Part 2
 * and Part 3 containers.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutPart2;

  @NonNull
  public final LinearLayout linearLayoutPart3;

  @NonNull
  public final RecyclerView recyclerViewPart1;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPage3;

  @NonNull
  public final TextView textViewPage4;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVersion;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * The subclass must pass the views in this parameter order; _localFieldCount sizes the
   * observed-field slots that ViewDataBinding keeps, and the subclass passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutPart2, LinearLayout linearLayoutPart3,
      RecyclerView recyclerViewPart1, TextView textViewDate, TextView textViewDescription,
      TextView textViewPage3, TextView textViewPage4, TextView textViewTitle,
      TextView textViewVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutPart2 = linearLayoutPart2;
    this.linearLayoutPart3 = linearLayoutPart3;
    this.recyclerViewPart1 = recyclerViewPart1;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewPage3 = textViewPage3;
    this.textViewPage4 = textViewPage4;
    this.textViewTitle = textViewTitle;
    this.textViewVersion = textViewVersion;
  }

  /**
   * Called by setVariable when the id is BR.mainViewModel.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
}
