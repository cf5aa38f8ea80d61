/*
 * Launches the validated URL through the browser-helper launcher, and sends the user to the
 * recovery screen if startup throws.
 */
package com.dalvivik.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

public class MainActivity extends LauncherActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        try { super.onCreate(savedInstanceState); }
        catch (RuntimeException | LinkageError browserStartupFailure) {
            Log.e("AppLauncher", "Browser startup failed", browserStartupFailure);
            startActivity(new Intent(this, BrowserRecoveryActivity.class));
            // Finishing removes this activity so it does not stay behind the recovery screen.
            finish();
        }
    }
    @Override protected Uri getLaunchingUrl() {
        // A null data string makes URI.create throw, so validated returns HOME.
        return Uri.parse(LaunchUrl.validated(getIntent().getDataString()));
    }
}
