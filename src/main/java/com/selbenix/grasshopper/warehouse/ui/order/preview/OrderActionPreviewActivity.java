/*
 * Lets the user collect photos for an order action from the gallery or the camera, review and
 * delete them, and submit the action once at least the required count is present. The shown list
 * lives in imagesAdapter and is copied into actionIntent through OrderActionHelper.setPhotos after
 * each add or delete. This matters because the submit paths read photos, notes, signature and
 * order id back from that intent, not from the adapter. Gallery picks go through the presenter,
 * which copies the image and calls onGalleryImageProcessed, while camera files are added directly.
 * On success the presenter calls onCompleted, which returns to the order detail screen.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusAppCompatActivity;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorView;
import com.selbenix.grasshopper.warehouse.ui.order.OrderActionHelper;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailActivity;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(OrderActionPreviewPresenter.class)
public class OrderActionPreviewActivity
    extends DaggerNucleusAppCompatActivity<OrderActionPreviewPresenter, ActivityComponent>
    implements OrderActionPreviewPresenter.View {
    /**
     * Intent extra keys: start writes them and onCreate reads them back.
     */
    private static final String EXTRA_FILE_NAME_PREFIX = "prefix";
    private static final String EXTRA_MIN_COUNT = "min_count";

    private static final String STATE_IMAGES = "images";
    /**
     * Request codes tell onActivityResult which of the two pickers is returning.
     */
    private static final int SELECT_PICTURE_GALLERY_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;

    /**
     * Holds the photo paths or URLs on screen. Its item count is checked against minCount, and its
     * items are saved across recreation.
     */
    private BaseAdapter<String> imagesAdapter;
    private String fileNamePrefix;
    private int minCount;
    private ProgressDialog progressDialog;
    @BindView(R.id.images)
    RecyclerView imagesList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.notes)
    TextView notes;
    @BindView(R.id.counterNotice)
    TextView counterNotice;
    /**
     * Intent from OrderActionHelper that carries the action id, order id, notes, signature and
     * photo list. It is read again at submit time.
     */
    private Intent actionIntent;

    /**
     * Opens the screen with the prefix used to name captured or downloaded image files and the
     * minimum number of photos needed to submit.
     */
    public static void start(Context context, String fileNamePrefix, int minPhotosCount) {
        context.startActivity(new Intent(context, OrderActionPreviewActivity.class)
            .putExtra(EXTRA_FILE_NAME_PREFIX, fileNamePrefix)
            .putExtra(EXTRA_MIN_COUNT, minPhotosCount)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_action_preview);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fileNamePrefix = getIntent().getStringExtra(EXTRA_FILE_NAME_PREFIX);
        // Falls back to 1 when the extra is absent.
        minCount = getIntent().getIntExtra(EXTRA_MIN_COUNT, 1);

        actionIntent = OrderActionHelper.getIntent();

        String actionNotes = OrderActionHelper.extractNotes(actionIntent);
        // Notes are shown only when non-empty; otherwise the view keeps the visibility set in the
        // layout.
        if (!TextUtils.isEmpty(actionNotes)) {
            notes.setText(actionNotes);
            notes.setVisibility(android.view.View.VISIBLE);
        }

        counterNotice.setText(getString(R.string.at_least_n_photos, minCount));

        // After recreation the list saved in onSaveInstanceState is restored; on a first launch
        // the photos already stored on the action intent are shown.
        List<String> data = savedInstanceState != null ? savedInstanceState.getStringArrayList(STATE_IMAGES) : OrderActionHelper.extractPhotos(actionIntent);

        imagesAdapter = new BaseAdapter<>(this);
        imagesAdapter.registerCell(String.class, ImageCell.class, new ImageCell.Listener() {

            // A tap on the cell body does nothing; only the delete icon acts.
            @Override
            public void onCellClicked(String fileUrl) {
            }

            @Override
            public void onDelete(String fileUrl) {
                // Empty URLs are skipped, so no confirmation dialog opens for them.
                if (!TextUtils.isEmpty(fileUrl)) {
                    deleteImage(fileUrl);
                }
            }
        });
        imagesAdapter.setItems(data);
        imagesList.setHasFixedSize(true);
        imagesList.setAdapter(imagesAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without submitting; the complete item runs the count check and
        // submit.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_item_complete:
                sendResult();
                break;
        }
        // Returns true for every item, so unlisted ids are also reported as handled.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, and unknown request codes, fall through to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE_GALLERY_REQUEST_CODE) {
                // A gallery result with no URI is dropped, but it still returns here rather than
                // reaching super.
                Uri selectedImageUri = data.getData();
                if (selectedImageUri != null) {
                    getPresenter().processGalleryUri(selectedImageUri);
                }
                return;
            } else if (requestCode == CAMERA_REQUEST_CODE) {
                // Camera files are appended as they are, with no presenter step. An empty list
                // leaves both the adapter and the intent unchanged.
                List<String> files = AppCameraActivity.takePickedPhotos(data);
                if (!files.isEmpty()) {
                    imagesAdapter.addItems(files);
                    OrderActionHelper.setPhotos(actionIntent, imagesAdapter.getItems());
                }
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getFileNamePrefix() {
        return fileNamePrefix;
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.loading));
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    private void sendResult() {
        // For example, with minCount 2 and one photo, only the toast appears and nothing is sent.
        if (imagesAdapter.getItemCount() < minCount) {
            Toast.makeText(
                this,
                getString(R.string.choose_at_least_n_photos, minCount),
                Toast.LENGTH_SHORT
            ).show();
            return;
        }
        int action = OrderActionHelper.extractActionId(actionIntent);
        // Only the dispose/donate and inspection action ids submit anything; any other id does
        // nothing after the count check passes.
        switch (action) {
            case R.id.action_dispose_donate:
                onDispose();
                break;
            case R.id.action_inspection:
                onInspection();
                break;
        }
    }

    private void onDispose() {
        // Photos come from actionIntent rather than the adapter. The two agree only as long as
        // every list change is followed by setPhotos.
        String orderId = OrderActionHelper.extractOrderId(actionIntent);
        List<String> photos = OrderActionHelper.extractPhotos(actionIntent);
        String actionNotes = OrderActionHelper.extractNotes(actionIntent);
        String signatureUrl = OrderActionHelper.extractSignature(actionIntent);
        getPresenter().dispose(orderId, photos, signatureUrl, actionNotes);
    }

    /**
     * Inspection sends only the order id and photos; notes and signature are not passed.
     */
    private void onInspection() {
        String orderId = OrderActionHelper.extractOrderId(actionIntent);
        List<String> photos = OrderActionHelper.extractPhotos(actionIntent);
        getPresenter().inspect(orderId, photos);
    }

    @OnClick(R.id.downloadPhotos)
    void onChooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PICTURE_GALLERY_REQUEST_CODE);
    }

    @OnClick(R.id.takePhotos)
    void onTakeFromCamera() {
        // The camera screen requires at least one image, names files with fileNamePrefix, and
        // keeps images at their original size.
        startActivityForResult(new Intent(this, AppCameraActivity.class)
                .putExtra(CameraActivity.MIN_IMAGES, 1)
                .putExtra(CameraActivity.FILE_NAME_PREFIX, fileNamePrefix)
                .putExtra(CameraActivity.IMAGE_PROCESSING_STRATEGY, ImageProcessing.KEEP_ORIGINAL_SIZE)
            , CAMERA_REQUEST_CODE);
    }

    private void deleteImage(String url) {
        new AlertDialog.Builder(this)
            .setMessage(R.string.delete_image_q)
            .setPositiveButton(R.string.yes, (dialog, which) -> {
                // Position 0 is removed straight from the item list and followed by a full
                // refresh; any other position goes through adapter.remove(url). For example,
                // deleting the first of three photos takes the first branch.
                int position = imagesAdapter.findItemPosition(url);
                if (position == 0) {
                    imagesAdapter.getItems().remove(position);
                    imagesAdapter.notifyDataSetChanged();
                } else {
                    imagesAdapter.remove(url);
                }
                // The presenter deletes the file only if it lies in the cache directory; the
                // intent's photo list is then rewritten from the adapter.
                getPresenter().deleteTempGalleryFile(url);
                OrderActionHelper.setPhotos(actionIntent, imagesAdapter.getItems());
            })
            .setNegativeButton(R.string.no, null)
            .show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the items into an ArrayList because putStringArrayList accepts only that type.
        outState.putStringArrayList(STATE_IMAGES, new ArrayList<>(imagesAdapter.getItems()));
    }

    @Override
    public void onError(int messageId) {
        // Shows a string resource id as a long toast.
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGalleryImageProcessed(String path) {
        imagesAdapter.addItem(path);
        OrderActionHelper.setPhotos(actionIntent, imagesAdapter.getItems());
    }

    @Override
    public void onCompleted(Order order) {
        // SINGLE_TOP together with CLEAR_TOP brings an existing order detail screen to the front
        // and removes the screens above it, rather than stacking a new copy. finish also closes
        // this screen.
        startActivity(OrderDetailActivity.newIntent(this, order.getId())
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected ActivityComponent presenterComponent() {
        // Builds the activity component through plus() on the application component.
        return App.getAppComponent().plus();
    }

    @Override
    public ErrorView error() {
        // Errors routed through this view appear as a long Snackbar anchored on the app bar.
        return message -> Snackbar.make(appBarLayout, message, Snackbar.LENGTH_LONG).show();
    }
}
