/*
 * Lists the manifests for one chosen day, filtered by the type, status, entry action and direction
 * given to newInstance, and sends a tapped manifest to the screen that matches its type and
 * action. The Nucleus presenter reads those filters back through getType, getStatus, getAction and
 * getDirection. It answers through populateManifests, noActiveManifest, showProgress and
 * setSelectedDate. The current date is always read from the picker dialog's selected day, so
 * pickerDialog, which is built in onCreateView, must exist before getCurrentDate runs. mManifest
 * remembers the manifest last tapped or chosen for photos, so the camera result can attach images
 * to it, even after the fragment is recreated.
 */
package com.selbenix.grasshopper.warehouse.ui.manifest.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.service.job.ScheduledActionCreator;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusFragment;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.freight.load.ScanLoadLineItemActivity;
import com.selbenix.grasshopper.warehouse.ui.freight.pick.PickLineHaulActivity;
import com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor.ReturnToVendorActivity;
import com.selbenix.grasshopper.warehouse.ui.freight.unload.ScanUnloadLineItemActivity;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.delux.HomeDeliveryDeluxActivity;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.pick.PickHomeDeliveryActivity;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.verify.HomeDeliveryVerifyActivity;
import com.selbenix.grasshopper.warehouse.ui.main.IntentReceiver;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;
import com.selbenix.grasshopper.warehouse.ui.manifest.cell.ManifestCell;
import com.selbenix.grasshopper.warehouse.ui.manifest.create.CreateManifestActivity;
import com.selbenix.grasshopper.warehouse.ui.util.DateUtil;
import com.selbenix.grasshopper.warehouse.ui.util.MarginItemDecorator;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.MonthAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

/**
 * As an IntentReceiver, a new intent delivered to the host quietly reloads the list. As a
 * NavigationChild, it reports its title resource and tag.
 */
@RequiresPresenter(ManifestListPresenter.class) public class ManifestListFragment
    extends DaggerNucleusFragment<ManifestListPresenter, ActivityComponent>
    implements ManifestListPresenter.View, DatePickerDialog.OnDateSetListener, NavigationChild,
    IntentReceiver {
  public static final String TAG = "manifestList";

  private static final String CALENDAR_DIALOG_TAG = "DatePickerDialog";
  private static final String ARG_TITLE = "title";
  /**
   * Its key text differs from ARG_ACTION_TYPE's. The two keys must stay distinct, or one
   * argument overwrites the other in the Bundle.
   */
  private static final String ARG_MANIFEST_ACTION_TYPE = "manifest_action_type";
  private static final String ARG_MANIFEST_TYPE = "manifest_type";
  private static final String ARG_MANIFEST_STATUS = "manifest_status";
  private static final String ARG_ALLOW_CREATE = "allow_create";
  private static final String ARG_MANIFEST_DIRECTION_TYPE = "direction_type";
  /**
   * Only the id and the manifest number of mManifest are saved under these two keys.
   */
  private static final String STATE_MANIFEST_ID = "state_manifest_id";
  private static final String STATE_MANIFEST_NUMBER = "state_manifest_number";

  /**
   * These codes and AppCameraActivity.PICK_PHOTO select the branch taken in onActivityResult.
   */
  private static final int CREATE_MANIFEST_REQUEST_CODE = 1;
  private static final int MANIFEST_REQUEST_CODE = 2;

  @BindView(R.id.manifest_list) RecyclerView manifestList;
  @BindView(R.id.dashboard_empty_container) ViewGroup emptyContainer;
  @BindView(R.id.dashboard_empty_label) TextView emptyLabel;
  @BindView(R.id.dashboard_progress) ProgressBar progressBar;
  @BindView(R.id.choose_date) TextView selectedDateTv;
  @BindView(R.id.create_manifest) View createManifest;

  /**
   * Holds the Entry.ActionType, which chooses the screen opened on a tap and is handed to manifest
   * creation.
   */
  private static final String ARG_ACTION_TYPE = "action_type";

  /**
   * Created in onCreateView, so populateManifests, addManifestIfNotExists and the empty-state
   * toggle all need the view to exist first.
   */
  private BaseAdapter<Manifest> adapter;

  /**
   * Its selected day is the only record of the chosen date. It starts at the device's current day.
   */
  private DatePickerDialog pickerDialog;

  private Manifest.Type type;
  private Manifest.Status status;
  private int titleResId;
  private Entry.ActionType actionType;
  private Manifest.ActionType manifestActionType;
  private boolean allowCreate;
  /**
   * Taken from the host activity's layout, not from this fragment's own layout. It anchors every
   * snackbar.
   */
  private View appBar;
  private Manifest.Direction directionType;

  private Manifest mManifest;

  /**
   * Puts every setting in the arguments Bundle so the settings survive recreation of the fragment.
   * onCreate reads them back under the same keys.
   */
  public static ManifestListFragment newInstance(final int titleResId, final Manifest.Type type,
      final Manifest.Status status, final Entry.ActionType actionType,
      final boolean allowCreate, final Manifest.ActionType manifestActionType,
      final Manifest.Direction directionType) {

    final ManifestListFragment fragment = new ManifestListFragment();
    final Bundle args = new Bundle();
    args.putInt(ARG_TITLE, titleResId);
    args.putSerializable(ARG_MANIFEST_TYPE, type);
    args.putSerializable(ARG_MANIFEST_STATUS, status);
    args.putSerializable(ARG_ACTION_TYPE, actionType);
    args.putSerializable(ARG_MANIFEST_ACTION_TYPE, manifestActionType);
    args.putBoolean(ARG_ALLOW_CREATE, allowCreate);
    args.putSerializable(ARG_MANIFEST_DIRECTION_TYPE, directionType);

    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Expects a fragment built by newInstance. Without arguments, getArguments() returns null and
    // these reads throw.
    titleResId = getArguments().getInt(ARG_TITLE);
    type = (Manifest.Type) getArguments().getSerializable(ARG_MANIFEST_TYPE);
    status = (Manifest.Status) getArguments().getSerializable(ARG_MANIFEST_STATUS);
    actionType = (Entry.ActionType) getArguments().getSerializable(ARG_ACTION_TYPE);
    manifestActionType =
        (Manifest.ActionType) getArguments().getSerializable(ARG_MANIFEST_ACTION_TYPE);
    allowCreate = getArguments().getBoolean(ARG_ALLOW_CREATE);
    directionType = (Manifest.Direction) getArguments().getSerializable(ARG_MANIFEST_DIRECTION_TYPE);
    // The ids of the manifest chosen for photos survive recreation, for the camera's result.
    if (savedInstanceState != null && savedInstanceState.getString(STATE_MANIFEST_ID) != null) {
      // The restored manifest is a bare object with only its id and manifest number set, which is
      // all the photo upload reads.
      mManifest = new Manifest();
      mManifest.setId(savedInstanceState.getString(STATE_MANIFEST_ID));
      mManifest.setManifestId(savedInstanceState.getString(STATE_MANIFEST_NUMBER));
    }
  }

  /**
   * Saves only the two ids that onCreate restores, and only while a manifest has been chosen.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mManifest != null) {
      outState.putString(STATE_MANIFEST_ID, mManifest.getId());
      outState.putString(STATE_MANIFEST_NUMBER, mManifest.getManifestId());
    }
  }

  @Override public View onCreateView(final @NonNull LayoutInflater inflater,
      final @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
    final View rootView =
        inflater.inflate(R.layout.fragment_manifest_list, container, false);
    ButterKnife.bind(this, rootView);

    // GONE also removes the button's space when creating manifests is not allowed.
    createManifest.setVisibility(allowCreate ? View.VISIBLE : View.GONE);

    // Built before any click or intent can call getCurrentDate, which reads the picker's selected
    // day.
    pickerDialog = createDatePickerDialog();

    adapter = new BaseAdapter<>(getActivity());
    adapter.registerCell(Manifest.class, ManifestCell.class, new ManifestCell.Listener() {
      @Override public void onCellClicked(Manifest item) {

        // Remembers the tapped manifest, the same way a photo pick does.
        mManifest = item;
        // Routes by list type, then by action. For example, LINEHAUL with UNLOAD opens
        // ScanUnloadLineItemActivity. A combination with no case opens nothing. Every screen uses
        // MANIFEST_REQUEST_CODE, so returning from it reloads the list quietly.
        switch (type) {
          case LINEHAUL:
            switch (actionType) {
              case LOAD:
                startActivityForResult(ScanLoadLineItemActivity.newIntent(getActivity(), item),
                    MANIFEST_REQUEST_CODE);
                break;
              case UNLOAD:
                startActivityForResult(ScanUnloadLineItemActivity.newIntent(getActivity(), item),
                    MANIFEST_REQUEST_CODE);
                break;
              case LINE_HAUL_PICK:
                // The only branch that also passes the action type on to the opened screen.
                startActivityForResult(
                    PickLineHaulActivity.newIntent(getActivity(), item, actionType),
                    MANIFEST_REQUEST_CODE);
                break;
              case LINE_HAUL_RETURN_TO_VENDOR:
                startActivityForResult(ReturnToVendorActivity.newIntent(getActivity(), item),
                    MANIFEST_REQUEST_CODE);
                break;
              default:
                break;
            }
            break;
          case HOME_DELIVERY:
            switch (actionType) {
              case UNLOAD:
                // Unlike the line-haul unload branch, home-delivery unload also passes two Status
                // values to the scan screen.
                startActivityForResult(ScanUnloadLineItemActivity.newIntent(getActivity(), item,
                    Status.IN_TRANSIT, Status.IN_TRANSIT_OR_RETURN), MANIFEST_REQUEST_CODE);
                break;
              case BUILD:
                startActivityForResult(PickHomeDeliveryActivity.newIntent(getActivity(), item),
                    MANIFEST_REQUEST_CODE);
                break;
              case VERIFICATION:
                startActivityForResult(HomeDeliveryVerifyActivity.newIntent(getActivity(), item),
                    MANIFEST_REQUEST_CODE);
                break;
              case HOME_DELIVERY_DELUX:
                startActivityForResult(HomeDeliveryDeluxActivity.newIntent(getActivity(), item),
                        MANIFEST_REQUEST_CODE);
                break;
              default:
                break;
            }
            break;
          default:
            break;
        }
      }

      @Override public void onAttachImageClicked(int position) {
        // The cell reports a position, so the item is looked up in the adapter and kept for the
        // PICK_PHOTO result.
        mManifest = adapter.getItem(position);
        // The picked photos come back in the PICK_PHOTO branch of onActivityResult.
        AppCameraActivity.start(ManifestListFragment.this, ImageProcessing.KEEP_ORIGINAL_SIZE);
      }
    });

    manifestList.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Tells the RecyclerView that changes to the items never change its own size.
    manifestList.setHasFixedSize(true);
    manifestList.addItemDecoration(
        new MarginItemDecorator(getActivity(), R.dimen.list_item_margin));
    manifestList.setAdapter(adapter);

    // The app bar belongs to the activity's layout, so it is looked up there.
    appBar = getActivity().findViewById(R.id.appbar);
    return rootView;
  }

  @Override public void onNewIntent(Intent intent) {
    // Reloads the picker's current date without a spinner or a date-label update. Errors are only
    // logged.
    if (intent != null) getPresenter().loadManifestsByDateSilent(getCurrentDate());
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      case CREATE_MANIFEST_REQUEST_CODE:
        // Only a successful result carrying a manifest is used. The new manifest is merged into
        // the list without asking the server again.
        if (resultCode == Activity.RESULT_OK && data != null) {
          final Manifest manifest = data.getParcelableExtra(CreateManifestActivity.EXTRA_MANIFEST);

          if (manifest != null) addManifestIfNotExists(manifest);
        }
        break;
      case MANIFEST_REQUEST_CODE:
        // Runs for any result code, cancel included, so changes made in the opened screen show up
        // in the list.
        getPresenter().loadManifestsByDateSilent(getCurrentDate());
        break;

      // photos picked through AppCameraActivity
      case AppCameraActivity.PICK_PHOTO:
        // A cancelled pick does nothing. On success the upload is scheduled against the manifest's
        // id, and the toast counts the files: three names give "Upload 3 images to manifest"
        // followed by the manifest number.
        if(resultCode == Activity.RESULT_OK){
          List<String> fileNames = AppCameraActivity.takePickedPhotos(data);
          ScheduledActionCreator.scheduleAttachManifestImage(mManifest.getId(), fileNames);
          Toast.makeText(getContext(), "Upload " + fileNames.size() + " images to manifest " + mManifest.getManifestId(), Toast.LENGTH_LONG).show();
        }
        break;

      default:
        // Request codes that are not handled here go to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public Manifest.Type getType() {
    return type;
  }

  @Override public Manifest.Status getStatus() {
    return status;
  }

  /**
   * Used by the quiet reloads: the error is logged, and the list on screen is left as it was.
   */
  @Override public void onErrorSilent(final Throwable throwable) {
    Timber.e(throwable);
  }

  @Override public Entry.ActionType getAction() {
    return actionType;
  }

  @Override public Manifest.Direction getDirection() {
    return directionType;
  }

  @Override protected ActivityComponent presenterComponent() {
    return App.getAppComponent().plus();
  }

  @Override public void onError(final Throwable throwable) {
    Timber.e(throwable);
    // Every error reaching this method shows the same generic short message anchored to the app
    // bar.
    Snackbar.make(appBar, "Something went wrong, please try again later", Snackbar.LENGTH_SHORT)
        .show();
  }

  @OnClick(R.id.dashboard_try_again) void onTryAgainClicked() {
    // Retries the picker's current date through the full load, with progress and empty-state
    // handling.
    getPresenter().onDateChanged(getCurrentDate());
  }

  @Override public ErrorView error() {
    // The presenter gets this through error(), so its error strategy can show a message in a short
    // snackbar.
    return message -> Snackbar.make(appBar, message, Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
    // monthOfYear uses the same zero-based numbering as Calendar.MONTH, which
    // createDatePickerDialog passes in, so it goes to DateUtil.createDate unchanged, as in
    // getCurrentDate.
    getPresenter().onDateChanged(DateUtil.createDate(year, monthOfYear, dayOfMonth));
  }

  @Override public void showProgress(final boolean show) {
    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override public void setSelectedDate(final Date date) {
    this.selectedDateTv.setText(DateUtil.formatDateIntoStringWithMonthName(date));
  }

  @OnClick(R.id.create_manifest) public void onCreateManifest() {
    startActivityForResult(
        CreateManifestActivity.newIntent(getActivity(), getCurrentDate(), actionType,
            manifestActionType), CREATE_MANIFEST_REQUEST_CODE);
  }

  @Override public void populateManifests(List<Manifest> manifests) {

    // The adapter receives the list as given, even if it is null. The toggle below treats null the
    // same as empty.
    adapter.setItems(manifests);
    adapter.notifyDataSetChanged();

    toggleAvailabilityManifestState(manifests != null && !manifests.isEmpty());
  }

  @Override public void noActiveManifest(final Date date) {
    // Switches to the empty state and writes the date into the empty label. For this date the
    // presenter received NoSuchElementException instead of a list.
    toggleAvailabilityManifestState(false);
    emptyLabel.setText(
        getString(R.string.dashboard_empty_label, DateUtil.convertDateIntoString(date)));
  }

  private void toggleAvailabilityManifestState(final boolean isManifestsPresent) {
    // Clearing the adapter means stale rows are not shown when the list becomes visible again.
    if (!isManifestsPresent) adapter.clear();

    // Exactly one of the list and the empty container is visible at a time.
    manifestList.setVisibility(isManifestsPresent ? View.VISIBLE : View.GONE);
    emptyContainer.setVisibility(isManifestsPresent ? View.GONE : View.VISIBLE);
  }

  private DatePickerDialog createDatePickerDialog() {
    final Calendar calendar = Calendar.getInstance();
    return DatePickerDialog.newInstance(ManifestListFragment.this, calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * Rebuilt from the picker on each call rather than cached, so it follows every date the user
   * picks.
   */
  public Date getCurrentDate() {
    final MonthAdapter.CalendarDay day = pickerDialog.getSelectedDay();
    return DateUtil.createDate(day.getYear(), day.getMonth(), day.getDay());
  }

  /**
   * Matches manifests by id using TextUtils.equals, which also treats two null ids as equal. A
   * match is replaced in place. Otherwise the manifest is appended: with 4 rows the count becomes
   * 5 and the list scrolls to index 4.
   */
  public void addManifestIfNotExists(final Manifest manifest) {
    final List<Manifest> items = adapter.getItems();
    boolean exists = false;

    if (items != null) {
      for (int i = 0; i < items.size(); i++) {
        final Manifest existing = items.get(i);
        if (TextUtils.equals(existing.getId(), manifest.getId())) {
          exists = true;
          adapter.replaceItem(i, manifest);
          break;
        }
      }
    }

    if (!exists) {
      adapter.addItems(Arrays.asList(manifest));
      // The list may have been in its empty state before this first item arrived, so it is made
      // visible.
      toggleAvailabilityManifestState(true);
      manifestList.scrollToPosition(adapter.getItemCount() - 1);
    }
  }

  @OnClick(R.id.choose_date) public void onPickDate() {
    // The chosen day comes back through onDateSet.
    pickerDialog.show(getActivity().getSupportFragmentManager(), CALENDAR_DIALOG_TAG);
  }

  @Override public int getTitle() {
    return titleResId;
  }

  @Override public String getFragmentTag() {
    return TAG;
  }
}
