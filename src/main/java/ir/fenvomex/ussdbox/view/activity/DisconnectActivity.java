/*
 * Shows a retry screen. Tapping the retry control restarts the app at SplashActivity when
 * UtilityHelper.isNetworkAvailable() returns true; otherwise it shows a short connection-error
 * toast and the screen stays.
 */
package ir.fenvomex.ussdbox.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.helper.UtilityHelper;

public class DisconnectActivity extends AppCompatActivity {
    UtilityHelper utilityHelper;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnect);
        context = this;
        // Built once here and reused by every retry tap.
        utilityHelper = new UtilityHelper(context);
        MaterialRippleLayout materialRippleLayout = findViewById(R.id.materialRippleLayoutRetry);
        materialRippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() follows the start so this screen leaves the back stack. When there is
                // no network nothing changes, and the user can tap again as often as needed.
                if (utilityHelper.isNetworkAvailable()) {
                    utilityHelper.startActivity(new Intent(context, SplashActivity.class));
                    finish();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
