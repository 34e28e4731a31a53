/*
 * Builds jobs for the job library from their tags and injects their dependencies. create maps the
 * tag to a new job instance in createJob. inject then uses reflection to find an inject method on
 * the application component's runtime class whose parameter type is exactly the job's class, and
 * calls it. Unknown tags yield null, and no injection is attempted for them.
 */
package com.selbenix.grasshopper.warehouse.service.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.di.component.ApplicationComponent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class WhrJobCreator implements JobCreator {

    private static void inject(Job job) {
        ApplicationComponent component = App.getAppComponent();

        // getDeclaredMethod matches parameter types exactly and searches only the component's own
        // class, not its superclasses.
        try {
            // the component has an inject overload for each concrete job type
            Method method = component.getClass().getDeclaredMethod("inject", job.getClass());
            method.invoke(component, job);
        } catch (NoSuchMethodException e) {
            // Lookup and call failures are only printed, and create still returns the job with its
            // @Inject fields unset.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Job create(String tag) {
        Job job = createJob(tag);
        // Injection happens before the job is handed back, so onRunJob can use its interactors
        // once injection has succeeded.
        if (job != null) inject(job);

        return job;

    }

    private Job createJob(String tag) {
        Job job;

        // Every TAG must be unique and handled here. An unknown tag gives null, so the job manager
        // can ask another creator.
        switch (tag) {
            case FailDeluxJob.TAG:
                job = new FailDeluxJob();
                break;
            case RepairQuoteJob.TAG:
                job = new RepairQuoteJob();
                break;
            case AssemblyQuoteJob.TAG:
                job = new AssemblyQuoteJob();
                break;
            case UploadOrderPhotoJob.TAG:
                job = new UploadOrderPhotoJob();
                break;
            case UploadManifestPhotoJob.TAG:
                job = new UploadManifestPhotoJob();
                break;

            default:
                return null;
        }

        return job;
    }
}
