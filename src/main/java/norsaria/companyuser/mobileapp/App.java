package norsaria.companyuser.mobileapp;

import dagger.hilt.android.HiltAndroidApp;

import norsaria.companyuser.mobileapp.appmain.AppCore;

/**
 * The application: Hilt's root (graph built by Hilt_App), then the app core.
 */
@HiltAndroidApp
public class App extends Hilt_App {
    @Override
    public void onCreate() {
        super.onCreate();
        AppCore.init(this);
    }
}
