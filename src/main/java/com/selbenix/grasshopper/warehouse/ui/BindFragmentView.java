/*
 * Lets callers bind Rx streams to a fragment's lifecycle, ending them at destroy or at a chosen
 * FragmentEvent.
 */
package com.selbenix.grasshopper.warehouse.ui;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface BindFragmentView {

    <T> LifecycleTransformer<T> bindUntilDestroy();

    <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event);

}
