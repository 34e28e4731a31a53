/*
 * Lets callers bind Rx streams to an activity's lifecycle, ending them at destroy or at a chosen
 * ActivityEvent.
 */
package com.selbenix.grasshopper.warehouse.ui;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public interface BindView {

    <T> LifecycleTransformer<T> bindUntilDestroy();

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

}
