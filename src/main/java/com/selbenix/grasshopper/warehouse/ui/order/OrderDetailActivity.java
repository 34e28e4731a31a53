/*
 * Shows one order (address, phones, schedule, service level, status, notes and line items) through
 * the OrderDetailPresenter.View setters, which the presenter calls to fill the screen. The user
 * starts follow-up actions from a speed-dial FAB. The order id arrives as an intent extra, is kept
 * across recreation through the saved-state bundle, and is handed to the presenter through
 * getOrderId. Most actions start another screen for a result, and onActivityResult routes the
 * returned data by request code into the next step. Typical chains are item selection, then a new
 * cloned order or a report screen, then a reload of the order. Camera results are routed instead
 * by lastMenuItemClicked, and their photo lists are stored with OrderActionHelper before the
 * signature or preview screen is started.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.internal.NavigationMenu;
import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Address;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewSilent;
import com.selbenix.grasshopper.warehouse.ui.lineitem.LineItemDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.lineitem.change_status.ChangeItemStatusActivity;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListActivity;
import com.selbenix.grasshopper.warehouse.ui.order.assembly.AssemblyQuoteActivity;
import com.selbenix.grasshopper.warehouse.ui.order.cell.LineItemCell;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportActivity;
import com.selbenix.grasshopper.warehouse.ui.order.new_order.NewOrderActivity;
import com.selbenix.grasshopper.warehouse.ui.order.notes.NotesActivity;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewActivity;
import com.selbenix.grasshopper.warehouse.ui.order.repair_quote.ReportQuoteActivity;
import com.selbenix.grasshopper.warehouse.ui.order.select_items.SelectItemsActivity;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignatureAndNotesActivity;
import com.selbenix.grasshopper.warehouse.ui.util.Dev;
import com.selbenix.grasshopper.warehouse.ui.util.FileUtil;
import com.selbenix.grasshopper.warehouse.ui.util.IntentUtil;
import com.selbenix.grasshopper.warehouse.ui.util.NoteUtil;
import com.selbenix.grasshopper.warehouse.ui.util.StatusUtil;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nucleus.factory.RequiresPresenter;

import timber.log.Timber;

/**
 * Nucleus builds the OrderDetailPresenter named in the annotation, and getPresenter returns it.
 * presenterComponent supplies the ActivityComponent the base class asks for.
 */
@RequiresPresenter(OrderDetailPresenter.class)
public class OrderDetailActivity extends DaggerNucleusAppCompatActivity<OrderDetailPresenter, ActivityComponent> implements OrderDetailPresenter.View {
    /**
     * One key serves three purposes: the launch intent extra, the saved-state bundle entry, and
     * the extra read from the ChangeItemStatusActivity result.
     */
    private static final String EXTRAS_ORDER_ID = "order_id";
    /**
     * Every request code here, and LineItemsReportActivity.OPERATION_COMPLETED used for the report
     * screen, must stay distinct from one another and from codes handled by
     * AppCameraActivity.catchCameraResult; otherwise results would reach the wrong branch.
     */
    private static final int NOTES_REQUEST_CODE = 1021;
    private static final int REQUEST_FAILED_DELUX = 1;
    private static final int REQUEST_CHANGE_LINE_STATUS = 2;
    private static final int REQUEST_REDELIVER = 3;
    private static final int REQUEST_REPAIR = 4;
    private static final int REQUEST_DISPOSE_DONATE = 5;
    private static final int REQUEST_RETURN_TO_VENDOR = 6;
    private static final int REQUEST_NEW_ORDER = 7;
    private static final int REQUEST_PRE_INSPECTION = 8;
    /**
     * Used for the system image picker started from the photo-source dialog. Its result is
     * resolved to a file path in processPictureFromGallery.
     */
    private static final int SELECT_PICTURE_GALLERY_REQUEST_CODE = 9;
    private static final int REQUEST_INSPECTION = 10;
    private static final int REQUEST_REPAIR_QUOTE = 11;
    private static final int REQUEST_ASSEMBLY_QUOTE = 12;

    /**
     * Given to the camera as its required photo count for disposal and checked again when photos
     * return. With fewer than three photos the dispose flow stops without a message.
     */
    private static final int MIN_DISPOSE_PHOTOS = 3;
    /**
     * Minimum for the inspection-photo flow, from camera or gallery. It is also passed to the
     * preview screen.
     */
    private static final int MIN_INSPECTION_PHOTOS = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.zoneRow)
    LinearLayout llZoneContainer;
    @BindView(R.id.tv_action_phone_1)
    TextView tvPhone1;
    @BindView(R.id.tv_action_phone_2)
    TextView tvPhone2;
    @BindView(R.id.ll_address_block)
    LinearLayout llAddressContainer;
    @BindView(R.id.phone_2_container)
    LinearLayout llPhone2Container;
    @BindView(R.id.tv_scheduled_text)
    TextView tvScheduledText;
    @BindView(R.id.tv_ship_to)
    TextView tvShipTo;
    @BindView(R.id.tv_service_level)
    TextView tvServiceLevel;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnNotes)
    Button btnNotes;
    @BindView(R.id.tv_order_count)
    TextView tvOrderItemsCount;
    @BindView(R.id.rv_line_items)
    RecyclerView rvLineItems;
    @BindView(R.id.manifest_detail_fab)
    FabSpeedDial fabSpeedDial;
    @BindView(R.id.tvRefOrderNumber)
    TextView tvRefOrderNumber;

    @BindView(R.id.service_layer_container)
    View serviceLayerContainer;
    @BindView(R.id.pickup_container)
    View pickupContainer;
    @BindView(R.id.ll_cod_container)
    LinearLayout llCodContainer;

    /**
     * Stays null until setNotes receives a non-empty list or NotesActivity returns OK. It is
     * passed as-is, possibly null, when the notes screen opens.
     */
    @Nullable
    private ArrayList<Note> userNotes;

    /**
     * Id of the most recently chosen FAB item. Camera and gallery results carry no hint of which
     * action requested them, so this value decides what happens to the returned photos.
     */
    private int lastMenuItemClicked;

    private BaseAdapter<LineItem> adapterLineItems;

    /**
     * Created on the first showProgress call and reused after that, so only one dialog instance
     * exists per activity.
     */
    private ProgressDialog progressDialog = null;

    // region Private Members
    private String orderId;

    /**
     * Shows or hides the FAB actions from presenter flags, and turns a chosen item into the screen
     * or dialog that starts that action.
     */
    private final FabSpeedDial.MenuListener fabSpeedDialListener = new FabSpeedDial.MenuListener() {
        @Override
        public boolean onPrepareMenu(NavigationMenu menu) {
            // Runs each time the menu is prepared, so visibility follows the presenter's current
            // view of the order rather than its state when the screen opened.
            final OrderDetailPresenter presenter = getPresenter();
            final boolean failedDeluxAvailable = presenter.isFailedDeluxAvailable();
            setUpAction(menu, R.id.action_failed_delux, failedDeluxAvailable);
            final boolean receiveAvailable = presenter.isReceiveAvailable();
            setUpAction(menu, R.id.action_receive, receiveAvailable);
            setUpAction(menu, R.id.action_unload_return, presenter.isUnloadReturnAvailable());
            setUpAction(menu, R.id.action_inspection_complete, presenter.isInspectionAvailable());

            final boolean redeliverAvailable = presenter.isRedeliverAvailable();
            setUpAction(menu, R.id.action_redeliver, redeliverAvailable);
            // Repair has no flag of its own and appears exactly when redelivery does, as does
            // return to vendor below.
            setUpAction(menu, R.id.action_repair, redeliverAvailable);
            // The availability of dispose action is allowed by a rule: (isDisposeAvailable || isRedeliverAvailable)
            setUpAction(
                    menu,
                    R.id.action_dispose_donate,
                    redeliverAvailable || presenter.isDisposeAvailable()
            );
            setUpAction(menu, R.id.action_return_to_vendor, redeliverAvailable);
            setUpAction(menu, R.id.action_assembly_quote, presenter.isAssemblyAvailable());
            return true;
        }

        @Override
        public boolean onMenuItemSelected(MenuItem menuItem) {
            // Stored before dispatch so that a later camera or gallery result can be matched to
            // this action in onActivityResult.
            lastMenuItemClicked = menuItem.getItemId();
            switch (menuItem.getItemId()) {
                case R.id.action_receive:
                    onReceive();
                    return true;
                case R.id.action_failed_delux:
                    onFailedDelux();
                    return true;
                case R.id.action_unload_return:
                    onChangeLineStatus(
                            R.string.unload_return,
                            R.string.item_marked_as_consolidated,
                            Status.CONSOLIDATED
                    );
                    return true;
                case R.id.action_redeliver:
                    // Redeliver and repair pass 0 as the description resource. The selection
                    // result comes back under the given request code and leads to a cloned order.
                    startItemsSelecting(R.string.redeliver, 0, REQUEST_REDELIVER);
                    return true;
                case R.id.action_repair:
                    startItemsSelecting(R.string.repair, 0, REQUEST_REPAIR);
                    return true;
                case R.id.action_repair_quite:
                    onRepairQuote();
                    return true;
                case R.id.action_dispose_donate:
                    // When redelivery is available, dispose goes through item selection and a new
                    // DISPOSE order. Otherwise it opens the camera at once to take disposal photos
                    // for the current order.
                    if (getPresenter().isRedeliverAvailable()) {
                        startItemsSelecting(R.string.dispose, 0, REQUEST_DISPOSE_DONATE);
                    } else {
                        onDispose();
                    }
                    return true;
                case R.id.action_return_to_vendor:
                    startItemsSelecting(R.string.return_to_vendor, 0, REQUEST_RETURN_TO_VENDOR);
                    return true;
                case R.id.action_pre_inspection:
                    onPreInspection();
                    return true;
                case R.id.action_inspection:
                    showChoosePhotoDialog();
                    return true;
                case R.id.action_inspection_complete:
                    onInspection();
                    return true;
                case R.id.action_assembly_quote:
                    onAssemblyQuote();
                    return true;
            }
            // Ids not handled above return false, reporting the item as unconsumed.
            return false;
        }

        @Override
        public void onMenuClosed() {
        }

        private MenuItem findMenuItemById(NavigationMenu menu, int resId) {
            return menu.findItem(resId);
        }

        // menu.findItem returns null for an id that is not in the menu. Every id passed here must
        // therefore exist in the FAB menu resource.
        private void setUpAction(NavigationMenu menu, int resId, boolean visible) {
            findMenuItemById(menu, resId).setVisible(visible);
        }
    };
    // endregion

    public static Intent newIntent(Context context, String orderId) {
        return new Intent(context, OrderDetailActivity.class)
                .putExtra(EXTRAS_ORDER_ID, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Views must be bound before initLineAdapter, which uses rvLineItems.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The saved bundle is preferred over the launch intent, because onNewIntent may have
        // replaced the id after launch and the saved copy holds the latest one.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString(EXTRAS_ORDER_ID);
        } else {
            orderId = getIntent().getStringExtra(EXTRAS_ORDER_ID);
        }
        // Fails fast, because every action and presenter load here depends on the order id.
        if (orderId == null) {
            throw new IllegalStateException("No orderId found");
        }
        initLineAdapter();
        // Runs on every creation, including recreation, before any action can store new photo
        // lists through OrderActionHelper.
        OrderActionHelper.clearIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // getStringExtra returns null when the new intent lacks the extra, so orderId can
            // become null here. This method does not reload the order.
            orderId = intent.getStringExtra(EXTRAS_ORDER_ID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRAS_ORDER_ID, orderId);
    }

    @Override
    protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    // region OnClicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is acted on, by closing the screen. Every item, handled or not, is reported as
        // consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @OnClick(R.id.btnNotes)
    void onNotesClick() {
        // The edited list comes back under NOTES_REQUEST_CODE and replaces userNotes in
        // onActivityResult.
        NotesActivity.start(this, orderId, userNotes, NOTES_REQUEST_CODE);
    }

    @OnClick(R.id.tv_view_address_on_map)
    public void onOpenAddressOnExternalMap() {
        IntentUtil.openMapWithLocation(this, getPresenter().customerAddress());
    }

    @OnClick(R.id.tv_action_phone_1)
    public void onPhone1Clicked() {
        // Dials whatever text setPhone1 last placed in the view, not a separately stored number.
        performCall(tvPhone1.getText().toString());
    }

    @OnClick(R.id.tv_action_phone_2)
    public void onPhone2Clicked() {
        performCall(tvPhone2.getText().toString());
    }

    // endregion

    // region PresenterView
    @Override
    public void showProgress(boolean show) {
        // The dialog is not cancelable, so the user cannot dismiss it while loading. cancel hides
        // it, and the same instance is shown again on the next call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.cancel();
        }
    }

    @Override
    public void setNotes(List<Note> notes) {
        // A null or empty list keeps the previous userNotes. Only user notes survive the filter.
        // The button becomes visible in every case.
        if (notes != null && !notes.isEmpty()) {
            userNotes = NoteUtil.filterUserNotes(notes);
        }
        btnNotes.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOrderNumber(String orderNumber) {
        if (getSupportActionBar() != null) {
            // For order number 1234 the title reads "# 1234".
            getSupportActionBar().setTitle("# " + orderNumber);
        }
    }

    @Override
    public void setRefOrderNumber(String orderNumber) {
        tvRefOrderNumber.setText(orderNumber);
    }

    @Override
    public void setStatus(Status status) {
        tvStatus.setText(StatusUtil.statusToName(this, status));
    }

    @Override
    public void setEmptyAddress() {
        tvAddress1.setText(getString(R.string.empty_address));
    }

    @Override
    public void setAddress(Address address) {
        tvAddress1.setText(address.getAddress1());
        final String address2 = address.getAddress2();
        // An empty second line leaves the view's earlier text in place instead of clearing it.
        if (!TextUtils.isEmpty(address2)) {
            tvAddress2.setText(address2);
        }
        // R.string.address_pattern receives city, state and zip in that order as its format
        // arguments.
        tvAddressDetail.setText(getString(R.string.address_pattern, address.getCity(), address.getState(), address.getZip()));
    }

    @Override
    public void setPhone1(String phone) {
        tvPhone1.setText(phone);
    }

    @Override
    public void setPhone2(String phone) {
        tvPhone2.setText(phone);
    }

    @Override
    public void setVisibilityPhone2(boolean visible) {
        llPhone2Container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setScheduledDate(String scheduledDate) {
        tvScheduledText.setText(scheduledDate);
    }

    @Override
    public void setShipTo(String shipTo) {
        tvShipTo.setText(shipTo);
    }

    @Override
    public void setServiceLevelFromRes(int serviceLevelId) {
        // Any id of 0 or below clears the text instead of being looked up as a resource.
        tvServiceLevel.setText(serviceLevelId > 0 ? getString(serviceLevelId) : null);
    }

    @Override
    public void setLineItems(List<LineItem> lineItems) {
        // The list is replaced wholesale and the whole adapter refreshed. A null list shows a
        // total of 0, and three items show R.string.total formatted with 3.
        adapterLineItems.setItems(lineItems);
        adapterLineItems.notifyDataSetChanged();
        tvOrderItemsCount.setText(getString(R.string.total, lineItems != null ? lineItems.size() : 0));
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void setFabListener() {
        // The FAB has no listener until the presenter calls this, so actions cannot be chosen
        // before that point.
        fabSpeedDial.setMenuListener(fabSpeedDialListener);
    }

    @Override
    public void showViews() {
        // The content stays hidden until the presenter asks for it to be shown.
        scrollview.setVisibility(View.VISIBLE);
    }

    private void performCall(String phoneNumber) {
        IntentUtil.startCall(this, phoneNumber);
    }
    //endregion

    @Override
    public void toggleVisiblePickupIndicator(boolean isPickup) {
        // Pickup and service-level blocks are mutually exclusive: one is visible and the other
        // gone.
        this.pickupContainer.setVisibility(isPickup ? View.VISIBLE : View.GONE);
        this.serviceLayerContainer.setVisibility(isPickup ? View.GONE : View.VISIBLE);
    }

    @Override
    public ErrorView error() {
        // The toast is posted through runOnUiThread, so the presenter may report errors from a
        // background thread.
        return message -> runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public ErrorViewSilent errorSilent() {
        // Silent errors are only logged through Timber and never shown to the user.
        return (message, t) -> Timber.e(message, t);
    }

    // region Actions Logic
    private void initLineAdapter() {
        // A cell tap opens the line item's detail screen. The print button passes the item's own
        // order id and item id to the presenter.
        adapterLineItems = new BaseAdapter<>(this);
        adapterLineItems.registerCell(LineItem.class, LineItemCell.class, new LineItemCell.Listener() {
            @Override
            public void onCellClicked(LineItem lineItem) {
                LineItemDetailActivity.start(OrderDetailActivity.this, lineItem);
            }

            @Override
            public void onPrintButtonClick(LineItem lineItem) {
                getPresenter().print(lineItem.getOrderId(), lineItem.getId());
            }
        });
        rvLineItems.setHasFixedSize(true);
        rvLineItems.setAdapter(adapterLineItems);
    }

    private void onReceive() {
        ManifestListActivity.start(this);
    }

    private void onChangeLineStatus(
            @StringRes int changeLineStatus_titleRes,
            @StringRes int changeLineStatus_msgRes,
            Status lineItemStatus
    ) {
        // Every item currently in the adapter is sent, not a user selection. With no items, null
        // ids are passed. On OK, the returned order id triggers a reload.
        final List<LineItem> items = adapterLineItems.getItems();
        ArrayList<String> itemIds = null;
        if (items != null && !items.isEmpty()) {
            itemIds = new ArrayList<>(items.size());
            for (LineItem item : items) {
                itemIds.add(item.getId());
            }
        }
        startActivityForResult(
                ChangeItemStatusActivity.newIntent(
                        this,
                        getString(changeLineStatus_titleRes),
                        getString(changeLineStatus_msgRes),
                        itemIds,
                        lineItemStatus
                ),
                REQUEST_CHANGE_LINE_STATUS
        );
    }

    private void startItemsSelecting(@StringRes int titleRes, @StringRes int descRes, int requestCode) {
        final List<LineItem> items = adapterLineItems.getItems();
        // With no items nothing starts and no message appears.
        if (items == null || items.isEmpty()) {
            return;
        }
        startActivityForResult(SelectItemsActivity.newIntent(this, titleRes, descRes, items), requestCode);
    }

    private void onFailedDelux() {
        startItemsSelecting(R.string.failed_delux, R.string.failed_delux_desc, REQUEST_FAILED_DELUX);
    }

    private void onRepairQuote() {
        startItemsSelecting(R.string.repair_quote, R.string.repair_quote_desc, REQUEST_REPAIR_QUOTE);
    }

    private void onAssemblyQuote() {
        startActivityForResult(AssemblyQuoteActivity.newIntent(this, orderId), REQUEST_ASSEMBLY_QUOTE);
    }

    private void onPreInspection() {
        // Only items in PRE_INSPECTION status can be chosen. With none, a toast explains and
        // nothing starts.
        final List<LineItem> items = filterLineItemsByStatus(Status.PRE_INSPECTION);
        if (items.isEmpty()) {
            Toast.makeText(this, R.string.error_no_items_pre_inspection, Toast.LENGTH_SHORT).show();
            return;
        }

        startActivityForResult(SelectItemsActivity.newIntent(this, R.string.pre_inspection, items), REQUEST_PRE_INSPECTION);
    }

    private void onInspection() {
        // Unlike pre-inspection, the selection screen starts even when no item is in INSPECTION
        // status.
        final List<LineItem> items = filterLineItemsByStatus(Status.INSPECTION);
        startActivityForResult(SelectItemsActivity.newIntent(this, R.string.order_action_inspection_complete, items), REQUEST_INSPECTION);
    }

    /**
     * Keeps adapter order and compares enum identity. For statuses INSPECTION, PRE_INSPECTION,
     * INSPECTION and target INSPECTION, the result is the first and third items.
     */
    private List<LineItem> filterLineItemsByStatus(Status status) {
        final List<LineItem> items = adapterLineItems.getItems();
        final List<LineItem> pendingItems = new ArrayList<>();
        for (LineItem item : items) {
            if (item.getStatus() == status) {
                pendingItems.add(item);
            }
        }
        return pendingItems;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The notes result is checked before the null-data test, so its data is read directly.
        if (requestCode == NOTES_REQUEST_CODE) {
            userNotes = data.getParcelableArrayListExtra(NotesActivity.EXTRA_NOTES);
        } else if (data != null) {
            // Camera results go first. The action is taken from lastMenuItemClicked, and a photo
            // list below that action's minimum is dropped without feedback.
            if (AppCameraActivity.catchCameraResult(requestCode)) {
                List<String> photoList = AppCameraActivity.takePickedPhotos(data);
                switch (lastMenuItemClicked) {
                    case R.id.action_dispose_donate:
                        if (photoList.size() >= MIN_DISPOSE_PHOTOS) {
                            // The photos and the action id are stored with OrderActionHelper
                            // before the next screen opens, so that screen can pick them up.
                            OrderActionHelper.newIntent(this, orderId, R.id.action_dispose_donate, photoList);
                            TakeSignatureAndNotesActivity.start(this, true, getPresenter().makeFilePrefix("dispose"), REQUEST_REDELIVER);
                        }
                        break;
                    case R.id.action_inspection:
                        if (photoList.size() >= MIN_INSPECTION_PHOTOS) {
                            OrderActionHelper.newIntent(this, orderId, lastMenuItemClicked, photoList);
                            // Inspection photos go to the preview screen with an "attach" file
                            // prefix and a minimum of one photo.
                            OrderActionPreviewActivity.start(this, getPresenter().makeFilePrefix("attach"), MIN_INSPECTION_PHOTOS);
                        }
                        break;
                }
            } else switch (requestCode) {
                case REQUEST_FAILED_DELUX:
                    // The report screen is always started under request code OPERATION_COMPLETED.
                    startReportActivity(data, LineItemsReportActivity.FAILED_DELUX);
                    break;
                case REQUEST_CHANGE_LINE_STATUS: {
                    // This local orderId shadows the field and comes from the result. A result
                    // without it triggers no reload.
                    final String orderId = data.getStringExtra(EXTRAS_ORDER_ID);
                    if (orderId != null) {
                        getPresenter().loadOrder(orderId);
                    }
                    break;
                }
                case REQUEST_PRE_INSPECTION:
                    startReportActivity(data, LineItemsReportActivity.PRE_INSPECTION);
                    break;
                case REQUEST_INSPECTION:
                    startReportActivity(data, LineItemsReportActivity.INSPECTION);
                    break;
                case REQUEST_REDELIVER:
                    // Each clone action forwards its own request code, which NewOrderActivity
                    // returns so processNewOrder can choose the follow-up step.
                    startNewOrderActivity(requestCode, data, OrderCloneType.REDELIVERY);
                    break;
                case REQUEST_REPAIR:
                    startNewOrderActivity(requestCode, data, OrderCloneType.REPAIR);
                    break;
                case REQUEST_DISPOSE_DONATE:
                    startNewOrderActivity(requestCode, data, OrderCloneType.DISPOSE);
                    break;
                case REQUEST_RETURN_TO_VENDOR:
                    startNewOrderActivity(requestCode, data, OrderCloneType.RETURN_AUTHORIZATION);
                    break;
                case REQUEST_NEW_ORDER:
                    processNewOrder(data);
                    break;
                case SELECT_PICTURE_GALLERY_REQUEST_CODE:
                    processPictureFromGallery(data);//obtains the picture path
                    break;
                case REQUEST_REPAIR_QUOTE:
                    // The field orderId is in scope here, because the local one above is confined
                    // to its own block. ReportQuoteActivity is started without a request code, so
                    // nothing comes back here.
                    ArrayList<String> ids = data.getStringArrayListExtra(SelectItemsActivity.EXTRA_SELECTED_LINE_ITEM_IDS);
                    if (ids != null && !ids.isEmpty()) {
                        startActivity(ReportQuoteActivity.starterIntent(this, orderId, ids));
                    }
                    break;
                case REQUEST_ASSEMBLY_QUOTE:
                    break;
            }
        } else if (requestCode == LineItemsReportActivity.OPERATION_COMPLETED) {
            getPresenter().loadOrder(orderId);
        }
    }

    private void startReportActivity(Intent data, int lineItemsReportType) {
        // A missing or empty selection starts nothing. Otherwise the report screen's result
        // returns under OPERATION_COMPLETED.
        ArrayList<String> lineItemIds = data.getStringArrayListExtra(SelectItemsActivity.EXTRA_SELECTED_LINE_ITEM_IDS);
        if (lineItemIds != null && !lineItemIds.isEmpty()) {
            startActivityForResult(LineItemsReportActivity.starterIntent(this, lineItemIds, lineItemsReportType), LineItemsReportActivity.OPERATION_COMPLETED);
        }
    }

    private void processNewOrder(Intent data) {
        // This local id belongs to the newly created order. A null id skips both the switch of
        // orders and any follow-up.
        String orderId = data.getStringExtra(NewOrderActivity.EXTRA_ORDER_ID);
        int requestCode = data.getIntExtra(NewOrderActivity.EXTRA_REQUEST_CODE, 0);
        if (orderId != null) {
            // The screen moves to the new order, so later actions and saved state use the new id.
            this.orderId = orderId;
            getPresenter().loadOrder(orderId);

            // The request code read back from the result picks the next step. A missing code
            // defaults to 0, which matches no case, so no step follows. For example,
            // REQUEST_REDELIVER opens the manifest list and REQUEST_REPAIR opens failed-delivery
            // selection.
            switch (requestCode) {
                case REQUEST_REDELIVER:
                    onReceive();
                    break;
                case REQUEST_DISPOSE_DONATE:
                    // The dialog's "now" (choice 0) opens the camera; "later" (1) does not.
                    if (data.getIntExtra(NewOrderActivity.EXTRA_CHOICE, 0) == 0) {
                        onDispose();
                    }
                    break;
                case REQUEST_RETURN_TO_VENDOR:
                    onReturnToVendor();
                    break;
                case REQUEST_REPAIR:
                    onFailedDelux();
                    break;
            }
        }
    }

    private void processPictureFromGallery(Intent data) {
        // Converts the picked content Uri into a file path. A null or empty path shows a long
        // toast and stops the flow.
        String pictureUrl = FileUtil.getFilePathFromUri(data.getData(), getContentResolver());
        if (TextUtils.isEmpty(pictureUrl)) {
            Toast.makeText(this, getString(R.string.cannot_get_image), Toast.LENGTH_LONG).show();
            return;
        }
        // The gallery gives a single image, which is wrapped as a one-element list. It is stored
        // under lastMenuItemClicked, the same way camera photos are.
        OrderActionHelper.newIntent(this, orderId, lastMenuItemClicked, Collections.singletonList(pictureUrl));
        OrderActionPreviewActivity.start(this, getPresenter().makeFilePrefix("attach"), MIN_INSPECTION_PHOTOS);
    }

    private void onDispose() {
        // The supplier gives the camera a required count of three photos, and the "dispose" prefix
        // names the files. The returned photos are handled under action_dispose_donate.
        AppCameraActivity.start(this, () -> MIN_DISPOSE_PHOTOS, getPresenter().makeFilePrefix("dispose"), AppCameraActivity.class, ImageProcessing.KEEP_ORIGINAL_SIZE);
    }

    private void onReturnToVendor() {
        Dev.notImplemented(this);
    }

    private void startNewOrderActivity(int requestCode, Intent data, OrderCloneType cloneType) {
        // No screen starts without a non-empty selection. The original request code travels inside
        // the NewOrderActivity intent, while the result itself returns under REQUEST_NEW_ORDER.
        ArrayList<String> lineItemIds = data.getStringArrayListExtra(SelectItemsActivity.EXTRA_SELECTED_LINE_ITEM_IDS);
        if (lineItemIds != null && !lineItemIds.isEmpty()) {
            startActivityForResult(NewOrderActivity.newIntent(this, orderId, cloneType, lineItemIds, requestCode), REQUEST_NEW_ORDER);
        }
    }

    private void showChoosePhotoDialog() {
        final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        // The choice index maps to the order of the add calls below: position 0 is the photo
        // library and position 1 is the camera.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);

        arrayAdapter.add(getString(R.string.dialog_photo_library));
        arrayAdapter.add(getString(R.string.dialog_camera));

        builderSingle.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            switch (which) {
                case 0:
                    // ACTION_PICK with an image MIME type lets the user choose from the system
                    // gallery. The result returns under SELECT_PICTURE_GALLERY_REQUEST_CODE.
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                    galleryIntent.setType("image/*");
                    startActivityForResult(galleryIntent, SELECT_PICTURE_GALLERY_REQUEST_CODE);
                    break;
                case 1:
                    // Unlike the dispose camera, this call passes no required count. Its photos
                    // are checked against MIN_INSPECTION_PHOTOS in the camera branch of
                    // onActivityResult.
                    AppCameraActivity.start(this, getPresenter().makeFilePrefix("attach"), AppCameraActivity.class, ImageProcessing.KEEP_ORIGINAL_SIZE);
                    break;
            }
        });
        builderSingle.show();

    }
    // endregion
}
