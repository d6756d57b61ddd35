/*
 * Binds activity_main to a MainViewModel and overrides finish. While the static
 * MainViewModel.powerMenu is showing, finishing dismisses that menu instead of closing the
 * activity.
 */
package ir.fenvomex.ussdbox.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.databinding.ActivityMainBinding;
import ir.fenvomex.ussdbox.viewmodel.MainViewModel;

public class MainActivity extends AppCompatActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityMainBinding activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        MainViewModel mainViewModel = new MainViewModel(activityMainBinding, this, context);
        activityMainBinding.setMainViewModel(mainViewModel);
    }

    @Override
    public void finish() {
        // Any exception from the menu check falls back to a normal finish, including the
        // NullPointerException thrown when powerMenu was never set.
        try {
            if (MainViewModel.powerMenu.isShowing())
                MainViewModel.powerMenu.dismiss();
            else
                super.finish();
        } catch (Exception e) {
            super.finish();
        }
    }
}
