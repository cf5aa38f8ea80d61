/*
 * Opens the link given in the url system property through AppTest.open, or does a plain launch
 * when the property is unset, and prints the result.
 */
package com.dalvivik.app;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: see README. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test public void run() {
        Intent opened = new AppTest().open(System.getProperty("url"));
        System.out.println("Opened " + opened.getDataString() + " in " + opened.getPackage());
    }
}
