/*
 * Runs a paged report over several line items, with one pager tab per item id. One of three modes
 * sets the title and the validation strategy. Per-item state lives in lineItemsInfo, which is
 * saved across recreation and shared with the pager adapter. Objects added through register supply
 * their current info when Next or Done runs. Next validates only the visible page before moving
 * on, while Done validates everything and hands the list to the strategy with the presenter. The
 * presenter reports back through onSuccess, showProgress and
 * showScheduledFailDeluxMessageAndFinish.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item.FailedDeluxFragment;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation.FailedDeluxeStrategy;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation.InspectionStrategy;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation.PreInspectionStrategy;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.validation.ValidationStrategy;
import com.selbenix.grasshopper.warehouse.ui.util.SoundHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

@RequiresPresenter(LineItemsReportPresenter.class)
public class LineItemsReportActivity extends DaggerNucleusAppCompatActivity<LineItemsReportPresenter,
        ActivityComponent> implements LineItemsReportPresenter.View, FailedDeluxObserver {

    public static final int OPERATION_COMPLETED = 202;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FAILED_DELUX, PRE_INSPECTION, INSPECTION})
    public @interface Mode{};
    public static final int FAILED_DELUX = 1;
    public static final int PRE_INSPECTION = 2;
    public static final int INSPECTION = 3;

    /**
     * The first two keys are intent extras; the third is the saved-state key for the info list.
     */
    private static final String EXTRA_LINE_ITEM_IDS = "line_item_ids";
    private static final String EXTRA_MODE = "extra_strategy_mode";
    private static final String STATE_LINE_ITEMS_INFO = "line_items_info";

    private static final String TAG = LineItemsReportActivity.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) View appBar;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;

    /**
     * Changed only through register and unregister. onNext checks a page only if an observable for
     * that page's item id is in this list.
     */
    private List<FailedDeluxObservable> observables;
    private ProgressDialog progressDialog;

    private ValidationStrategy validationStrategy;
    /**
     * Holds one entry per item id, in intent order. The pager adapter gets this same list object,
     * so set calls made here are seen by pages the adapter creates later.
     */
    private ArrayList<LineItemInfo> lineItemsInfo;
    /**
     * Both menu items stay null until onCreateOptionsMenu runs.
     */
    private MenuItem menuItemDone;
    private MenuItem menuItemNext;
    private PagerAdapter adapter;

    private SoundHelper soundHelper;

    /**
     * lineItemIds must not be null, because onCreate calls size() on it on first launch.
     */
    public static void start(Context context, ArrayList<String> lineItemIds, @Mode int mode) {
        Intent i = new Intent(context, LineItemsReportActivity.class);
        i.putExtra(EXTRA_LINE_ITEM_IDS, lineItemIds).putExtra(EXTRA_MODE, mode);
        context.startActivity(i);
    }

    /**
     * Adds the same extras as start but returns the intent, so a caller can launch it for a result
     * and receive the RESULT_OK set on finish.
     */
    public static Intent starterIntent(Context context, ArrayList<String> lineItemIds, @Mode int mode) {
        Intent i = new Intent(context, LineItemsReportActivity.class);
        return i.putExtra(EXTRA_LINE_ITEM_IDS, lineItemIds).putExtra(EXTRA_MODE, mode);
    }

    /**
     * Order matters here: layout and binding come first, then the item list, then the strategy,
     * because the adapter needs the strategy's minimum image count.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_delux);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        soundHelper = new SoundHelper(this);

        // After recreation, the saved list (including any synced info) is used instead of a fresh
        // build. On first launch, ids ["A","B"] give two infos that hold only their ids.
        if (savedInstanceState != null) {
            lineItemsInfo = savedInstanceState.getParcelableArrayList(STATE_LINE_ITEMS_INFO);
        } else {
            ArrayList<String> itemIds = getIntent().getStringArrayListExtra(EXTRA_LINE_ITEM_IDS);
            lineItemsInfo = new ArrayList<>(itemIds.size());

            for (String id : itemIds) {
                LineItemInfo info = new LineItemInfo();
                info.setItemId(id);
                lineItemsInfo.add(info);
            }
        }

        // Starts empty; the capacity only hints at one observable per item.
        observables = new ArrayList<>(lineItemsInfo.size());

        setUpStrategy();

        adapter = new PagerAdapter(getSupportFragmentManager(), lineItemsInfo, validationStrategy.getMinimumImagesNumber());
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageSelected(int position) {
                // Next shows on every page but the last, where Done replaces it. With 3 pages,
                // positions 0 and 1 show Next and position 2 shows Done.
                toggleNextMenuItem(position < adapter.getCount() - 1);
            }
            @Override public void onPageScrollStateChanged(int state) { }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setUpStrategy() {
        // A missing mode falls back to 0, which matches no case and throws, so every caller must
        // pass one of the Mode constants.
        @Mode int mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        switch (mode) {
            case PRE_INSPECTION:
                setTitle(R.string.pre_inspection);
                validationStrategy = new PreInspectionStrategy();
                break;
            case INSPECTION:
                setTitle(R.string.order_action_inspection_complete);
                validationStrategy = new InspectionStrategy();
                break;
            case FAILED_DELUX:
                setTitle(R.string.failed_delux);
                validationStrategy = new FailedDeluxeStrategy();
                break;
            default:
                throw new IllegalArgumentException(TAG + " Illegal mode");
        }
    }

    /**
     * Saves the list so that changes from syncItem and onNext survive recreation;
     * putParcelableArrayList requires LineItemInfo to be Parcelable.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(STATE_LINE_ITEMS_INFO, lineItemsInfo);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next_done, menu);
        menuItemNext = menu.findItem(R.id.menu_item_next);
        menuItemDone = menu.findItem(R.id.menu_item_done);
        // With a single item there is no next page, so Done replaces Next from the start. With
        // more items, the visibility set in the menu resource applies.
        if (lineItemsInfo.size() == 1) {
            menuItemNext.setVisible(false);
            menuItemDone.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_done: {
                // A non-empty title is shown inside the to_finish_fill message. An empty or null
                // title means every item passed, and the strategy then finishes the work through
                // the presenter.
                String errorTitle = validationStrategy.validateItems(lineItemsInfo, observables, this);
                if (TextUtils.isEmpty(errorTitle)) {
                    validationStrategy.onValidationCompleted(getPresenter(), lineItemsInfo);
                } else {
                    Snackbar.make(appBar, getString(R.string.to_finish_fill, errorTitle), Snackbar.LENGTH_LONG).show();
                }
                return true;
            }
            case R.id.menu_item_next: {
                onNext();
                return true;
            }
            // Up finishes the activity, then falls through to the superclass call instead of
            // returning true.
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the registered observable whose item id matches the visible page and copies its info
     * into lineItemsInfo. It then validates just that item: on success it moves one page right,
     * and on failure it shows the returned title. If no observable matches, nothing happens.
     */
    private void onNext() {
        int position = viewPager.getCurrentItem();
        LineItemInfo oldInfo = lineItemsInfo.get(position);
        for (FailedDeluxObservable observable : observables) {
            LineItemInfo info = observable.getItemInfo();
            if (TextUtils.equals(info.getItemId(), oldInfo.getItemId())) {
                lineItemsInfo.set(position, info);
                String errorTitle = validationStrategy.validateSingleItem(info, this);
                if (TextUtils.isEmpty(errorTitle)) {
                    // Next is hidden on the last page, so reaching this branch is only logged.
                    if (position == adapter.getCount() - 1) {
                        Timber.tag(TAG).e("onNext called for last page");
                    } else {
                        viewPager.setCurrentItem(position + 1);
                    }
                } else {
                    Snackbar.make(appBar, errorTitle, Snackbar.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Next and Done are always set to opposite visibility.
     */
    private void toggleNextMenuItem(boolean show) {
        menuItemNext.setVisible(show);
        menuItemDone.setVisible(!show);
    }

    /**
     * The presenter's dependencies come from a subcomponent of the app component.
     */
    @Override protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    /**
     * Presenter errors appear as a long snackbar anchored to the app bar.
     */
    @Override public ErrorView error() {
        return message -> Snackbar.make(appBar, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Duplicates are kept if the same observable registers twice, and unregister removes one
     * occurrence per call.
     */
    @Override public void register(FailedDeluxObservable observable) {
        observables.add(observable);
    }

    @Override public void unregister(FailedDeluxObservable observable) {
        observables.remove(observable);
    }

    /**
     * Replaces only the first entry with the same item id, so the next save or Done uses the new
     * info; an unknown id is ignored.
     */
    @Override public void syncItem(LineItemInfo newInfo) {
        for (int i = 0; i < lineItemsInfo.size(); i++) {
            LineItemInfo info = lineItemsInfo.get(i);
            if (TextUtils.equals(info.getItemId(), newInfo.getItemId())) {
                lineItemsInfo.set(i, newInfo);
                break;
            }
        }
    }

    /**
     * Returns early once the activity is finishing, so no dialog is raised on an activity that is
     * closing.
     */
    @Override public void onSuccess() {
        if (isFinishing()) {
            return;
        }

        // Pressing OK and cancelling both set RESULT_OK and finish, so the caller sees success
        // either way.
        new AlertDialog.Builder(this)
                .setMessage(R.string.request_processed_successfully)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .setCancelable(true)
                .setOnCancelListener((dialog) -> {
                    setResult(RESULT_OK);
                    finish();
                })
                .show();
    }

    /**
     * The dialog is indeterminate and cannot be cancelled. Hiding it expects an earlier show call
     * to have created it.
     */
    @Override public void showProgress(boolean show) {
        if (show) {
            progressDialog = ProgressDialog.show(this, null, getString(R.string.unload_in_progress), true, false);
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Unlike onSuccess, this finishes at once with RESULT_OK after a short toast and the success
     * sound, without waiting for the user.
     */
    @Override public void showScheduledFailDeluxMessageAndFinish() {
        Toast.makeText(this, R.string.fail_delux_scheduled_job, Toast.LENGTH_SHORT).show();
        soundHelper.playSuccess();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Holds the activity's own list, not a copy, so getItem builds each page from the latest info
     * at the moment the page is created. Every page gets the same minimum image count.
     */
    private static class PagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<LineItemInfo> lineItemsInfo;
        private final int minImagesNumber;

        public PagerAdapter(FragmentManager fm, ArrayList<LineItemInfo> infos, int minImagesNumber) {
            super(fm);
            lineItemsInfo = infos;
            this.minImagesNumber = minImagesNumber;
        }

        @Override public Fragment getItem(int position) {
            LineItemInfo info = lineItemsInfo.get(position);
            return FailedDeluxFragment.newInstance(info, minImagesNumber);
        }

        @Override public CharSequence getPageTitle(int position) {
            // Tab titles are the raw item ids.
            return lineItemsInfo.get(position).getItemId();
        }

        @Override public int getCount() {
            return lineItemsInfo.size();
        }
    }
}
