/*
 * Builds the repair quote form: a free-text description, a list of photos, a cost of materials and
 * an expected time chosen from a spinner. Photos come from two sources. A gallery pick is handed
 * to the presenter, which returns a processed path through onGalleryImageProcessed. Camera shots
 * go straight into the images adapter. The minimum photo count arrives as a fragment argument and
 * is shown in a label. The host activity calls validate first and then the getters to read the
 * values. Deleting a photo asks for confirmation and also asks the presenter to remove its
 * temporary file.
 */
package com.selbenix.grasshopper.warehouse.ui.order.repair_quote;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selbenix.grasshoper.core.camera.CameraActivity;
import com.selbenix.grasshoper.core.camera.ImageProcessing;
import com.selbenix.grasshopper.warehouse.App;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.di.component.ActivityComponent;
import com.selbenix.grasshopper.warehouse.ui.AppCameraActivity;
import com.selbenix.grasshopper.warehouse.ui.DaggerNucleusFragment;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item.GalleryImagePresenter;
import com.selbenix.grasshopper.warehouse.ui.order.preview.ImageCell;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.BaseAdapter;

import java.io.File;
import java.util.List;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(GalleryImagePresenter.class)
public class RepairQuoteFragment extends DaggerNucleusFragment<GalleryImagePresenter, ActivityComponent> implements GalleryImagePresenter.View {

  /**
   * The request codes tell onActivityResult which picker has returned.
   */
  private static final int SELECT_PICTURE_GALLERY_REQUEST_CODE = 1;
  private static final int CAMERA_REQUEST_CODE = 2;
  private static final String ARG_IMAGES_NUMBER = "images_number";

  @BindView(R.id.description) EditText description;
  @BindView(R.id.images) RecyclerView imagesList;
  @BindView(R.id.images_number) TextView imagesNumber;
  @BindView(R.id.cost_of_materials) EditText costOfMaterialsEt;
  @BindView(R.id.expected_time) Spinner expectedTimeSpinner;
  private BaseAdapter<String> imagesAdapter;
  /**
   * Read from the arguments each time the view is created, so it survives recreation. Both the
   * label and validate use it.
   */
  private int minImageCount;

  /**
   * minImageCount is the number of photos validate requires.
   */
  public static RepairQuoteFragment newInstance(int minImageCount) {
    final Bundle arguments = new Bundle(1);
    arguments.putInt(ARG_IMAGES_NUMBER, minImageCount);
    final RepairQuoteFragment fragment = new RepairQuoteFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_report_quote, container, false);
    ButterKnife.bind(this, view);

    minImageCount = getArguments().getInt(ARG_IMAGES_NUMBER);

    imagesAdapter = new BaseAdapter<>(getActivity());
    // Clicking a photo does nothing; delete is acted on only for a non-empty path.
    imagesAdapter.registerCell(String.class, ImageCell.class, new ImageCell.Listener() {
      @Override public void onCellClicked(String item) {
        // left empty
      }

      @Override public void onDelete(String item) {
        if (!TextUtils.isEmpty(item)) {
          deleteImage(item);
        }
      }
    });
    imagesList.setNestedScrollingEnabled(true);
    imagesList.setAdapter(imagesAdapter);

    // The spinner entries come from the string array. mapPositionToValue turns the chosen index
    // into minutes.
    final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                                                            getResources().getStringArray(R.array.repair_quote_expected_time_array));
    expectedTimeSpinner.setAdapter(adapter);

    // The minimum count is formatted into the at_least string, for example 3 for three required
    // photos.
    imagesNumber.setText(String.format(getString(R.string.at_least), minImageCount));

    return view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only OK results are handled here; cancelled or other results go straight to super.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == SELECT_PICTURE_GALLERY_REQUEST_CODE) {
        final Uri uri = data.getData();
        if (uri != null) {
          // The image appears later, when the presenter calls onGalleryImageProcessed. This branch
          // returns without reaching super.
          getPresenter().processGalleryUri(uri, makeImagePrefix());
        }
        return;
      } else if (requestCode == CAMERA_REQUEST_CODE) {
        // An empty camera result returns early. Otherwise the paths are added at once and control
        // falls through to super.
        List<String> pickedPhotos = CameraActivity.takePickedPhotos(data);
        if (pickedPhotos.isEmpty()) return;
        imagesAdapter.addItems(pickedPhotos);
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
    // Asks the camera screen for at least one photo at original size, named with the same prefix
    // as gallery images.
    startActivityForResult(
        new Intent(getActivity(), AppCameraActivity.class)
            .putExtra(CameraActivity.MIN_IMAGES, 1)
            .putExtra(CameraActivity.FILE_NAME_PREFIX, makeImagePrefix())
            .putExtra(CameraActivity.IMAGE_PROCESSING_STRATEGY, ImageProcessing.KEEP_ORIGINAL_SIZE),
        CAMERA_REQUEST_CODE);
  }

  @Override public void onError(int textRes) {
    Toast.makeText(getActivity(), textRes, Toast.LENGTH_LONG).show();
  }

  @Override public void onGalleryImageProcessed(String imagePath) {
    imagesAdapter.addItem(imagePath);
  }

  /**
   * Answers the presenter's view interface with the host activity's cache directory.
   */
  @Override public File getCacheDir() {
    return getActivity().getCacheDir();
  }

  @Override
  protected ActivityComponent presenterComponent() {
    return App.getAppComponent().plus();
  }

  /**
   * Checks run in order and stop at the first failure, showing one snackbar: description, then
   * photo count, then cost, which must be given and parse.
   */
  public boolean validate() {
    final String description = this.description.getText().toString().trim();
    if (description.isEmpty()) {
      Snackbar.make(this.description, R.string.your_description_is_empty, Snackbar.LENGTH_SHORT).show();
      return false;
    }

    // For example, with minImageCount 3 and two photos chosen, this check fails and its snackbar
    // is shown.
    final List<String> images = getImages();
    if (images.size() < minImageCount) {
      Snackbar.make(costOfMaterialsEt, getString(R.string.please_choose_images, minImageCount), Snackbar.LENGTH_SHORT).show();
      return false;
    }

    final String costOfMaterials = costOfMaterialsEt.getText().toString().trim();
    if (costOfMaterials.isEmpty()) {
      Snackbar.make(this.description, R.string.repair_quote_cost_is_empty, Snackbar.LENGTH_SHORT).show();
      return false;
    }
    // A cost that does not parse, such as a lone ".", is refused like an empty one.
    try {
      getCostOfMaterials();
    } catch (NumberFormatException e) {
      Snackbar.make(this.description, R.string.repair_quote_cost_is_empty, Snackbar.LENGTH_SHORT).show();
      return false;
    }

    return true;
  }

  public int getExpectedTimeInMin() {
    // An empty selection gives position -1, which mapPositionToValue turns into 180.
    final int selectedItemPosition = expectedTimeSpinner.getSelectedItemPosition();
    return mapPositionToValue(selectedItemPosition);
  }

  public List<String> getImages() {
    return imagesAdapter.getItems();
  }

  /**
   * Parses the trimmed text, a decimal comma read as a point, so call this only after validate
   * has rejected a value that does not parse.
   */
  public double getCostOfMaterials() {
    // For example, "12,50" becomes "12.50" and parses to 12.5.
    return Double.valueOf(costOfMaterialsEt.getText().toString().trim().replace(',', '.'));
  }

  public String getDescription() {
    return description.getText().toString().trim();
  }

  /**
   * The dialog's no button does nothing. On yes, the photo leaves the list and its temporary file
   * is passed to the presenter for deletion.
   */
  private void deleteImage(String item) {
    new AlertDialog.Builder(getContext())
        .setMessage(R.string.delete_image_q)
        .setPositiveButton(R.string.yes, (dialog, which) -> {
          final int itemPosition = imagesAdapter.findItemPosition(item);
          // A photo at position 0 is removed from the backing list and followed by a full refresh.
          // Photos at any other position go through the adapter's remove.
          if (itemPosition == 0) {
            imagesAdapter.getItems().remove(itemPosition);
            imagesAdapter.notifyDataSetChanged();
          } else {
            imagesAdapter.remove(item);
          }
          getPresenter().deleteTempGalleryFile(item);
        })
        .setNegativeButton(R.string.no, null)
        .show();
  }

  private String makeImagePrefix() {
    // The same constant prefix is used for both gallery and camera images.
    return "report_quote";
  }

  // Any position past the listed ones (or none selected) maps to the longest time
  public static int mapPositionToValue(int currentPosition) {
    // Example: position 3 gives 60 minutes, and position 7 falls to the default of 180.
    switch (currentPosition) {
      case 0:
        return 15;
      case 1:
        return 30;
      case 2:
        return 45;
      case 3:
        return 60;
      case 4:
        return 75;
      case 5:
        return 90;
      case 6:
        return 120;
      default:
        return 180;
    }
  }
}
