/*
 * Fragment for editing one failed line item: a description and a list of image paths. Photos are
 * added from the gallery (the presenter copies the picked URI to a file) or from the camera, and
 * each one is removed only after the user confirms. The host activity must implement
 * FailedDeluxObserver. The fragment registers with it on attach and, on detach, hands over its
 * item and unregisters. syncItemInfo copies the EditText text and the adapter's list into
 * lineItemInfo before the item is saved to state or returned by getItemInfo.
 */
package com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusFragment;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.FailedDeluxObservable;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.FailedDeluxObserver;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.order.preview.ImageCell;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(value = GalleryImagePresenter.class)
public class FailedDeluxFragment extends DaggerNucleusFragment<GalleryImagePresenter, ActivityComponent> implements FailedDeluxObservable, LifecycleProvider<FragmentEvent>, GalleryImagePresenter.View {

    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int SELECT_PICTURE_GALLERY_REQUEST_CODE = 1;

    /**
     * This key is used both for the fragment arguments and for the saved instance state.
     */
    private static final String ARG_LINE_ITEM_INFO = "line_item_info";
    private static final String ARG_IMAGES_NUMBER = "images_number";

    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.images)
    RecyclerView imagesList;
    @BindView(R.id.images_number)
    TextView imagesNumber;
    private FailedDeluxObserver observer;
    private BaseAdapter<String> imagesAdapter;
    private LineItemInfo lineItemInfo;

    public FailedDeluxFragment() {
    }

    /**
     * minImages is used only to fill the "at least" label in onCreateView.
     */
    public static FailedDeluxFragment newInstance(LineItemInfo lineItemInfo, int minImages) {
        FailedDeluxFragment fragment = new FailedDeluxFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LINE_ITEM_INFO, lineItemInfo);
        args.putInt(ARG_IMAGES_NUMBER, minImages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is read first, so edits written by onSaveInstanceState survive recreation.
        // Otherwise the fragment needs the arguments set by newInstance.
        if (savedInstanceState != null) {
            lineItemInfo = savedInstanceState.getParcelable(ARG_LINE_ITEM_INFO);
        } else {
            lineItemInfo = getArguments().getParcelable(ARG_LINE_ITEM_INFO);
        }
        imagesAdapter = new BaseAdapter<>(getActivity());
        // Tapping a cell does nothing. A delete request starts confirmation only when the path is
        // non-empty.
        imagesAdapter.registerCell(String.class, ImageCell.class, new ImageCell.Listener() {
            @Override
            public void onCellClicked(String imagePath) {

            }

            @Override
            public void onDelete(String imagePath) {
                if (!TextUtils.isEmpty(imagePath)) {
                    deleteImage(imagePath);
                }
            }
        });
        imagesAdapter.setItems(lineItemInfo.getImages());
    }

    private void deleteImage(String imagePath) {
        new AlertDialog.Builder(getContext()).setMessage(R.string.delete_image_q)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // An item at position 0 is removed from the backing list, followed by a full
                    // refresh. Any other position goes through adapter.remove.
                    int imagePosition = imagesAdapter.findItemPosition(imagePath);
                    if (imagePosition == 0) {
                        imagesAdapter.getItems().remove(imagePosition);
                        imagesAdapter.notifyDataSetChanged();
                    } else {
                        imagesAdapter.remove(imagePath);
                    }
                    // The file is deleted only if it lies under the cache directory, so paths
                    // outside it stay on disk.
                    getPresenter().deleteTempGalleryFile(imagePath);
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    protected ActivityComponent presenterComponent() {
        return App.getAppComponent().plus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failed_delux, container, false);
        ButterKnife.bind(this, view);
        description.setText(lineItemInfo.getDescription());
        imagesList.setNestedScrollingEnabled(true);
        imagesList.setAdapter(imagesAdapter);
        // For example, with minImages 3 the at_least format string receives 3 as its argument.
        imagesNumber.setText(String.format(getString(R.string.at_least), getArguments().getInt(ARG_IMAGES_NUMBER)));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A gallery result, or a camera result with no photos, returns
        // before super. A camera result with photos, and any other request code, reaches super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE_GALLERY_REQUEST_CODE) {
                Uri uri = data.getData();
                if (uri != null) {
                    // The copy runs asynchronously, and its path arrives later through
                    // onGalleryImageProcessed.
                    getPresenter().processGalleryUri(uri, makeImagePrefix());
                }
                return;
            }
            if (requestCode == CAMERA_REQUEST_CODE) {
                // Camera paths are added to the list directly, with no copy through the presenter.
                List<String> images = CameraActivity.takePickedPhotos(data);
                if (images.isEmpty()) {
                    return;
                }
                imagesAdapter.addItems(images);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.downloadPhotos)
    void onChooseFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PICTURE_GALLERY_REQUEST_CODE);
    }

    @OnClick(R.id.takePhotos)
    void onTakeFromCamera() {
        // Asks for at least one photo, names the files with the item's prefix, and keeps the
        // original size.
        Intent intent = new Intent(getActivity(), AppCameraActivity.class)
                .putExtra(CameraActivity.MIN_IMAGES, 1)
                .putExtra(CameraActivity.FILE_NAME_PREFIX, makeImagePrefix())
                .putExtra(CameraActivity.IMAGE_PROCESSING_STRATEGY, ImageProcessing.KEEP_ORIGINAL_SIZE);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private String makeImagePrefix() {
        // For example, item id "A7" gives "failed_delux_A7". Gallery copies use the same prefix.
        return "failed_delux_" + lineItemInfo.getItemId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement FailedDeluxObserver; otherwise this cast throws
        // ClassCastException.
        observer = (FailedDeluxObserver) context;
        observer.register(this);
    }

    @Override
    public void onDetach() {
        // The item is handed over before unregistering, and observer is then cleared so the
        // activity is not kept.
        observer.syncItem(lineItemInfo);
        observer.unregister(FailedDeluxFragment.this);
        observer = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Syncing before putParcelable makes the saved copy hold the current text and images. This
        // needs the bound views.
        syncItemInfo();
        outState.putParcelable(ARG_LINE_ITEM_INFO, lineItemInfo);
    }

    private void syncItemInfo() {
        lineItemInfo.setDescription(description.getText().toString());
        lineItemInfo.setImages(imagesAdapter.getItems());
    }

    @Override
    public LineItemInfo getItemInfo() {
        // Syncing first means callers get the current text and images, not the values from
        // creation.
        syncItemInfo();
        return lineItemInfo;
    }

    @Override
    public void onError(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGalleryImageProcessed(String imagePath) {
        // Called by the presenter on the main thread once a gallery copy has finished.
        imagesAdapter.addItem(imagePath);
    }

    @Override
    public File getCacheDir() {
        // Used by the presenter to decide which images deleteTempGalleryFile may delete.
        return getActivity().getCacheDir();
    }
}
