/*
 * Abstract holder for the splash screen's logo and text views and its SplashViewModel variable;
 * the subclass passes the mapped views in and implements the setter.
 */
package ir.fenvomex.ussdbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ir.fenvomex.ussdbox.viewmodel.SplashViewModel;

/**
 * View holder for R.layout.activity_splash: the logo and the welcome and version texts.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView textViewWelcomeSub;

  @NonNull
  public final TextView textViewWelcomeText;

  @Bindable
  protected SplashViewModel mSplashViewModel;

  /**
   * Arguments arrive in parameter order, not slot order: the subclass passes slot 4 as
   * textViewVersion and slot 2 as textViewWelcomeText.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewLogo, TextView textViewVersion, TextView textViewWelcomeSub,
      TextView textViewWelcomeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewLogo = imageViewLogo;
    this.textViewVersion = textViewVersion;
    this.textViewWelcomeSub = textViewWelcomeSub;
    this.textViewWelcomeText = textViewWelcomeText;
  }

  /**
   * Reached from setVariable with BR.splashViewModel; storing the variable triggers no view
   * update.
   */
  public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);
}
