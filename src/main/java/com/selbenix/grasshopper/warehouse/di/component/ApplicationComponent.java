/*
 * Defines the root Dagger graph with singleton scope, built from the application, API, storage,
 * repository and database modules. Its inject methods fill @Inject members of objects the system
 * creates itself: the App, activities, background jobs, a service, a fragment and an error
 * strategy. The provision methods hand graph objects to code that holds only the component, and
 * plus() opens an ActivityComponent child that reuses the same singletons for presenters.
 */
package com.selbenix.grasshopper.warehouse.di.component;

import com.google.gson.Gson;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.data.api.DeliverightApiEngine;
import com.selbenix.grasshopper.warehouse.data.storage.UserInternalStorage;
import com.selbenix.grasshopper.warehouse.di.module.ApiModule;
import com.selbenix.grasshopper.warehouse.di.module.AppModule;
import com.selbenix.grasshopper.warehouse.di.module.DatabaseModule;
import com.selbenix.grasshopper.warehouse.di.module.RepositoryModule;
import com.selbenix.grasshopper.warehouse.di.module.StorageModule;
import com.selbenix.grasshopper.warehouse.service.job.AssemblyQuoteJob;
import com.selbenix.grasshopper.warehouse.service.job.FailDeluxJob;
import com.selbenix.grasshopper.warehouse.service.job.RepairQuoteJob;
import com.selbenix.grasshopper.warehouse.service.job.UploadManifestPhotoJob;
import com.selbenix.grasshopper.warehouse.service.job.UploadOrderPhotoJob;
import com.selbenix.grasshopper.warehouse.tracker.GeolocationService;
import com.selbenix.grasshopper.warehouse.ui.ActivityLifecycleHandler;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.ScannerFragment;
import com.selbenix.grasshopper.warehouse.ui.error.common.HttpErrorStrategy;
import com.selbenix.grasshopper.warehouse.ui.main.MainActivity;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(
        modules = {
                AppModule.class,
                ApiModule.class,
                StorageModule.class,
                RepositoryModule.class,
                DatabaseModule.class
        }
)
public interface ApplicationComponent {
    void inject(App app);
    void inject(MainActivity activity);
    void inject(AssemblyQuoteJob job);
    void inject(FailDeluxJob job);
    void inject(RepairQuoteJob job);
    void inject(UploadManifestPhotoJob job);
    void inject(UploadOrderPhotoJob job);
    void inject(GeolocationService service);
    void inject(ActivityLifecycleHandler handler);
    void inject(AppCameraActivity activity);
    void inject(ScannerFragment fragment);
    void inject(HttpErrorStrategy strategy);

    // The unqualified Gson is the AppModule binding with custom deserializers for errors, content,
    // notes and orders.
    Gson gson();


    // Plain Gson without those adapters; the qualifier keeps the two Gson bindings apart.
    @Named("rawGson")
    Gson rawGson();
    Retrofit retrofit();
    UserInternalStorage userInternalStorage();

    // Each call returns a new ActivityComponent that shares this component's singletons.
    ActivityComponent plus();

    DeliverightApiEngine deliverightApiEngine();
}
