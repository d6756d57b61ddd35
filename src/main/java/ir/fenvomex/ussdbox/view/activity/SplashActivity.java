/*
 * Forces light mode, inflates the splash layout through data binding and hands the binding,
 * activity and context to a new SplashViewModel.
 */
package ir.fenvomex.ussdbox.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.databinding.ActivitySplashBinding;
import ir.fenvomex.ussdbox.viewmodel.SplashViewModel;

public class SplashActivity extends AppCompatActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Set before setContentView so the splash layout is inflated with the day theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ActivitySplashBinding activitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // The static flag is reset to true on every creation, before the view model is built.
        SplashViewModel.sendToMainActivity = true;
        SplashViewModel splashViewModel = new SplashViewModel(activitySplashBinding, this, context);
        activitySplashBinding.setSplashViewModel(splashViewModel);
    }
}
