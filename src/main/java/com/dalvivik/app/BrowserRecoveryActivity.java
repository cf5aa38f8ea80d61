/*
 * Shows a fallback screen built in code, with a message in two languages and a button. Pressing
 * the button looks for activities that can view the home URL as a browsable link and starts the
 * first one outside this app that launches without throwing. If none starts, the message changes
 * to instructions for installing or enabling a browser.
 */
package com.dalvivik.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BrowserRecoveryActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not density-independent units.
        layout.setPadding(32, 64, 32, 32);
        TextView message = new TextView(this);
        message.setText("مرورگر نتوانست ExampleApp را باز کند. Chrome را به‌روز کنید یا وب‌سایت را در مرورگر باز کنید.\n\nBrowser launch failed. Update Chrome or open ExampleApp in your browser.");
        message.setTextSize(18);
        layout.addView(message);
        Button open = new Button(this);
        open.setText("باز کردن در مرورگر / Open browser");
        open.setOnClickListener(clicked -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LaunchUrl.HOME));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Each candidate is started by explicit class name, so one that throws can be caught
            // and the next one tried.
            for (ResolveInfo resolved : getPackageManager().queryIntentActivities(intent, 0)) {
                // Skipping this app's own package keeps the button from reopening this app.
                if (resolved.activityInfo == null || getPackageName().equals(resolved.activityInfo.packageName)) continue;
                try {
                    startActivity(new Intent(intent).setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name));
                    // Returning after the first successful start keeps the instructions below from
                    // replacing the message.
                    return;
                } catch (RuntimeException alternativeBrowserFailed) {
                    // Try the next browser; if none starts, fall through to the instructions.
                }
            }
            // Reached when the query returns nothing, only this app matches, or every start
            // attempt threw.
            message.setText("لطفاً یک مرورگر معتبر نصب یا فعال کنید و https://app.example را باز کنید.\nInstall or enable a browser, then open https://app.example.");
        });
        layout.addView(open);
        setContentView(layout);
    }
}
