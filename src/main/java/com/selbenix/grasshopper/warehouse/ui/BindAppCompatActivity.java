/*
 * Each lifecycle callback pushes its ActivityEvent into one BehaviorSubject, which backs
 * lifecycle() and every bind method, while a PresenterLifecycleDelegate restores, saves and
 * destroys the presenter. CREATE, START and RESUME are pushed after the superclass call; PAUSE,
 * STOP and DESTROY are pushed before it, so bound streams end before the platform tears the
 * activity down.
 */
package com.selbenix.grasshopper.warehouse.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import nucleus.factory.PresenterFactory;
import nucleus.factory.ReflectionPresenterFactory;
import nucleus.presenter.Presenter;
import nucleus.view.PresenterLifecycleDelegate;
import nucleus.view.ViewWithPresenter;

/**
 * AppCompat host of a Nucleus presenter with RxLifecycle events. The presenter takes the view on
 * resume and drops it on destroy, after DESTROY has ended the bound streams.
 */
public abstract class BindAppCompatActivity<P extends Presenter> extends AppCompatActivity
        implements ViewWithPresenter<P>, LifecycleProvider<ActivityEvent>, BindView {

    /**
     * Key under which the presenter's own bundle is nested in the activity's saved state; onCreate
     * reads back what onSaveInstanceState wrote here.
     */
    private static final String PRESENTER_STATE_KEY = "presenter_state";

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * RESUME still knows the activity is resumed.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Built during field initialisation from getClass(), so the presenter type is looked up on the
     * concrete subclass, not on this base class.
     */
    private final PresenterLifecycleDelegate<P> presenterDelegate =
            new PresenterLifecycleDelegate<>(ReflectionPresenterFactory.<P>fromViewClass(getClass()));

    @Override
    public PresenterFactory<P> getPresenterFactory() {
        return presenterDelegate.getPresenterFactory();
    }

    @Override
    public void setPresenterFactory(PresenterFactory<P> presenterFactory) {
        presenterDelegate.setPresenterFactory(presenterFactory);
    }

    @Override
    public P getPresenter() {
        return presenterDelegate.getPresenter();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() returns a plain Observable, so callers cannot cast it back to the subject and
        // emit events themselves.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event opposite the latest one: bound after RESUME it ends at PAUSE,
        // after START at STOP, after CREATE at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only on recreation, and hands back the presenter's nested bundle before CREATE
            // is emitted.
            presenterDelegate.onRestoreInstanceState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
        }
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // RESUME is emitted first, so streams the presenter binds when it takes the view see
        // RESUME as the latest event and, under bindToLifecycle, end at PAUSE.
        presenterDelegate.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(PRESENTER_STATE_KEY, presenterDelegate.onSaveInstanceState());
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        presenterDelegate.onDropView();
        // The delegate is told this is final only when the activity is not being recreated for a
        // configuration change, so on rotation the presenter is kept.
        presenterDelegate.onDestroy(!isChangingConfigurations());
    }
}
