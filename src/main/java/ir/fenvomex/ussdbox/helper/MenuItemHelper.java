/*
 * Acts on a tapped menu entry: entries of type "link" or "webview" open their code as a URL in a
 * Custom Tab, and anything else is dialed as a USSD code through a call intent. When the stored
 * "callAllowDialog" flag reads "false", a notice dialog with the stored "callAllow" text is shown
 * first; its close button sets the flag to "true" and dismissing it starts the dial. Dialing asks
 * for the CALL_PHONE permission through TedPermission and places the call only once that
 * permission is granted.
 */
package ir.fenvomex.ussdbox.helper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import ir.fenvomex.ussdbox.R;
import ir.fenvomex.ussdbox.databinding.ViewDialogInfoBinding;
import ir.fenvomex.ussdbox.model.MenuModel;

import java.util.List;

@SuppressWarnings("all")
public class MenuItemHelper {
    Context context;

    public MenuItemHelper(Context context) {
        this.context = context;
    }


    public void onClick(final MenuModel item) {
        final UtilityHelper utilityHelper = new UtilityHelper(context);

        // The type is compared ignoring case and must be non-null; for links the code field holds
        // the URL.
        if (item.getType().equalsIgnoreCase("link") || item.getType().equalsIgnoreCase("webview")) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(context, Uri.parse(item.getCode()));
        } else {
            // Only a stored "false" shows the notice; a missing key reads as an empty string, so
            // the entry is dialed directly.
            if (utilityHelper.getSharedPreferences("callAllowDialog").equalsIgnoreCase("false")) {
                ViewDialogInfoBinding viewDialogInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_dialog_info, null, true);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.vazir);

                viewDialogInfoBinding.justifiedTextViewTitle.setTypeface(typeface);
                viewDialogInfoBinding.justifiedTextViewTitle.setText("اعلان");
                viewDialogInfoBinding.justifiedTextViewText.setTypeface(typeface);
                viewDialogInfoBinding.justifiedTextViewText.setText(utilityHelper.getSharedPreferences("callAllow"),true);
                viewDialogInfoBinding.textViewClose.setTypeface(typeface);

                // Dialing runs from onDismiss, so any dismissal, including back press or a tap
                // outside, still dials; only the close button also clears the flag.
                final AlertDialog alertDialog = new AlertDialog.Builder(context).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                        ussdAction(item);
                    }
                }).setView(viewDialogInfoBinding.getRoot())
                        .show();
                viewDialogInfoBinding.textViewClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is saved before dismissing so the notice is not shown on later
                        // taps.
                        utilityHelper.setSharedPreferences("callAllowDialog","true");
                        alertDialog.dismiss();
                    }
                });
            }else {
                ussdAction(item);
            }
        }
    }

    /**
     * Also called directly when no notice is needed; the permission request must finish before the
     * call intent is started.
     */
    public void ussdAction(final MenuModel item) {
        TedPermission.with(context)
                .setPermissions(Manifest.permission.CALL_PHONE)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Log.e("Code", item.getCode());
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The raw code is converted so its '#' characters survive as part of the
                        // dialed number.
                        intent.setData(ussdToCallableUri(item.getCode()));
                        try {
                            context.startActivity(intent);
                        } catch (SecurityException s) {
                            s.printStackTrace();
                        }

                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                    }
                }).check();
    }

    /**
     * Prefixes "tel:" unless present and replaces each '#' with its encoded form, since a bare '#'
     * would start a URI fragment and be cut off; "*123#" becomes "tel:*123%23".
     */
    private  Uri ussdToCallableUri(String ussd) {

        String uriString = "";
        if (!ussd.startsWith("tel:"))
            uriString += "tel:";

        for (char c : ussd.toCharArray()) {
            if (c == '#')
                uriString += Uri.encode("#");
            else
                uriString += c;
        }
        return Uri.parse(uriString);
    }


}
