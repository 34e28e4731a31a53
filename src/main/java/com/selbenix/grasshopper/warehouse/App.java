package com.selbenix.grasshopper.warehouse;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.selbenix.grasshopper.warehouse.di.component.ApplicationComponent;
import com.selbenix.grasshopper.warehouse.di.component.DaggerApplicationComponent;
import com.selbenix.grasshopper.warehouse.di.module.AppModule;
import com.selbenix.grasshopper.warehouse.service.job.WhrJobCreator;
import com.selbenix.grasshopper.warehouse.tracker.InactivityTracker;
import com.selbenix.grasshopper.warehouse.ui.ActivityLifecycleHandler;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import io.paperdb.Paper;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds the application component that the screens, services and jobs inject from.
 */
public class App extends Application {

    private static App instance;
    private static volatile ApplicationComponent appComponent;

    @Inject
    InactivityTracker inactivityTracker;

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Builds a new component, so injections from now on see the settings stored since, such as
     * the company's base URL.
     */
    public static void recreateAppComponent() {
        appComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(instance))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Paper.init(this);
        // The label printer renders PDFs with PDFBox, whose fonts are read from the assets.
        PDFBoxResourceLoader.init(this);
        Timber.plant(new Timber.DebugTree());

        recreateAppComponent();
        appComponent.inject(this);

        // The handler injects itself, so it is built after the component.
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
        JobManager.create(this).addJobCreator(new WhrJobCreator());
    }

    public void onUserActivity() {
        inactivityTracker.touch();
    }
}
