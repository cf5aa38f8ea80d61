// Stand-in for androidbrowserhelper's LauncherActivity: opens the URL in a browser.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class LauncherActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Browsers take plain https: links; this app takes app.example ones.
        var browsers = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("https:")), 0);
        if (browsers.isEmpty()) throw new ActivityNotFoundException();
        startActivity(new Intent(Intent.ACTION_VIEW, getLaunchingUrl()).setPackage(browsers.get(0).activityInfo.packageName));
    }

    protected Uri getLaunchingUrl() {
        // Returns only the intent data; the library's version falls back to the default URL in the
        // manifest.
        return getIntent().getData();
    }
}
