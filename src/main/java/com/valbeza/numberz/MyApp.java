/*
 * Application base class that turns on multidex support for the app.
 */
package com.valbeza.numberz;

import android.support.multidex.MultiDexApplication;

public class MyApp extends MultiDexApplication {

}
