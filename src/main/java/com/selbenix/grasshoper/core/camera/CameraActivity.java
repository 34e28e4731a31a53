/*
 * Runs a camera screen that another activity or fragment opens for a result with request code
 * PICK_PHOTO. Each shot's JPEG bytes go to a background task on a shared thread pool. The task
 * decodes the bytes, scaling them down if REDUCE_SIZE was chosen, saves a file and records its
 * path. The pendingTasks counter, which is also the lock, works with the complete flag so that the
 * "next" action waits for the last task before it returns the paths under SAVED_PHOTOS.
 */
package com.selbenix.grasshoper.core.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaActionSound;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.cameraview.CameraView;
import com.selbenix.grasshoper.core.R;
import com.selbenix.grasshoper.core.util.ImageUtil;
import com.selbenix.grasshoper.core.util.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class CameraActivity extends AppCompatActivity {
	/**
	 * Intent extra keys that the start overloads write and onCreate reads.
	 */
	public static final String MIN_IMAGES = "min_images";
	public static final String FILE_NAME_PREFIX = "file_name_prefix";
	public static final String IMAGE_PROCESSING_STRATEGY = "processing_strategy";

	/**
	 * Four seconds. If no picture callback arrives by then, the timeout runnable shows a toast and
	 * re-enables the button through updateUI.
	 */
	private static final long TAKE_PICTURE_TIMEOUT = 4 * 1000;
	public static final int PICK_PHOTO = 1231;
	public static final String SAVED_PHOTOS = "saved_photos";

	/**
	 * Set when the user asked to finish while tasks were still pending. Worker threads read it, so
	 * it is volatile.
	 */
	private volatile boolean complete;
	/**
	 * Number of processing tasks that were queued and have not yet saved or failed. It also serves
	 * as the lock between performNext and the tasks.
	 */
	private final AtomicInteger pendingTasks = new AtomicInteger(0);
	private int minImageCount;
	/**
	 * Shots accepted on the UI thread: it goes up in onPictureTaken and down in onFailure, and
	 * performNext checks it against minImageCount.
	 */
	private int imageCount;
	private String fileNamePrefix;
	private ImageProcessing strategy;

	private Toolbar toolbar;
	private CameraView cameraView;
	private ImageView flashView;
	private Button btnTakePhoto;
	private View progressBar;
	private MediaActionSound sound = new MediaActionSound();
	private Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

	/**
	 * Absolute paths of saved files. They are returned as the result and kept across
	 * instance-state restores.
	 */
	private ArrayList<String> savedPhotos = new ArrayList<>();

	Runnable timeout = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getApplication(), R.string.take_picture_failed_try_again, Toast.LENGTH_LONG).show();
			updateUI();
		}
	};

	public static void start(@NonNull Activity context, ImageProcessing strategy) {
		CameraActivity.start(context, CountFactory.SINGLE, null, CameraActivity.class, strategy);
	}

	public static void start(@NonNull Activity context, String fileNamePrefix, Class<? extends CameraActivity> clazz, ImageProcessing strategy) {
		CameraActivity.start(context, CountFactory.SINGLE, fileNamePrefix, clazz, strategy);
	}

	/**
	 * count.call() is read once, at launch, and the strategy enum travels as a Serializable extra.
	 */
	public static void start(@NonNull Activity context, CountFactory count, String fileNamePrefix, Class<? extends CameraActivity> clazz, ImageProcessing strategy) {
		context.startActivityForResult(new Intent(context, clazz)
				.putExtra(MIN_IMAGES, count.call())
				.putExtra(FILE_NAME_PREFIX, fileNamePrefix)
				.putExtra(IMAGE_PROCESSING_STRATEGY, strategy), PICK_PHOTO);
	}

	public static void start(@NonNull Fragment context, ImageProcessing strategy) {
		CameraActivity.start(context, CountFactory.SINGLE, null, CameraActivity.class, strategy);
	}

	public static void start(@NonNull Fragment context, String fileNamePrefix, Class<? extends CameraActivity> clazz, ImageProcessing strategy) {
		CameraActivity.start(context, CountFactory.SINGLE, fileNamePrefix, clazz, strategy);
	}

	public static void start(@NonNull Fragment context, CountFactory count, String fileNamePrefix, Class<? extends CameraActivity> clazz, ImageProcessing strategy) {
		context.startActivityForResult(new Intent(context.getContext(), clazz)
				.putExtra(MIN_IMAGES, count.call())
				.putExtra(FILE_NAME_PREFIX, fileNamePrefix)
				.putExtra(IMAGE_PROCESSING_STRATEGY, strategy), PICK_PHOTO);
	}

	/**
	 * Returns an empty list when data is null, lacks the extra or holds a null list; otherwise it
	 * returns the stored list itself.
	 */
	public static List<String> takePickedPhotos(@Nullable Intent data) {
		if (data != null && data.hasExtra(SAVED_PHOTOS)) {
			final List<String> result = data.getStringArrayListExtra(SAVED_PHOTOS);
			return result == null ? Collections.<String>emptyList() : result;
		}
		return Collections.emptyList();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_capture);

		// The result stays canceled unless complete() replaces it, so leaving through back or up
		// returns RESULT_CANCELED.
		setResult(RESULT_CANCELED);

		bindViews();
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		bindListeners();

		if (savedInstanceState != null) {
			this.savedPhotos = savedInstanceState.getStringArrayList(SAVED_PHOTOS);
			// The restored photos count towards the minimum.
			imageCount = savedPhotos.size();
		}

		// Defaults to one photo when the extra is absent.
		minImageCount = getIntent().getIntExtra(MIN_IMAGES, 1);
		fileNamePrefix = getIntent().getStringExtra(FILE_NAME_PREFIX);
		strategy = (ImageProcessing) getIntent().getSerializableExtra(IMAGE_PROCESSING_STRATEGY);

		// The flash toggle is hidden when the view reports flash off at creation.
		if (cameraView.getFlash() == CameraView.FLASH_OFF) {
			flashView.setVisibility(View.GONE);
		}

		updateUI();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.camera_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		} else if (id == R.id.camera_next) {
			performNext();
		}
		// Every menu item is reported as handled.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		cameraView.start();

		// Sets flash to auto 200 ms after the camera starts.
		flashView.postDelayed(new Runnable() {
			@Override
			public void run() {
				cameraView.setFlash(CameraView.FLASH_AUTO);
			}
		}, 200);
	}

	@Override
	protected void onPause() {
		cameraView.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		sound.release();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList(SAVED_PHOTOS, savedPhotos);
	}

	private void bindViews() {
		toolbar = findViewById(R.id.toolbar);
		cameraView = findViewById(R.id.camera);
		flashView = findViewById(R.id.flash);
		btnTakePhoto = findViewById(R.id.take_picture);
		progressBar = findViewById(R.id.progressBar);
	}

	private void bindListeners() {
		flashView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchFlashMode();
			}
		});

		btnTakePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button stays disabled until the picture callback, a failure or the timeout
				// re-enables it, so captures do not overlap.
				btnTakePhoto.setEnabled(false);

				sound.play(MediaActionSound.SHUTTER_CLICK);
				progressBar.setVisibility(View.VISIBLE);
				cameraView.takePicture();

				// The timeout is posted on progressBar, the same view whose callback removes it
				// when the picture arrives.
				progressBar.postDelayed(timeout, TAKE_PICTURE_TIMEOUT);
			}
		});

		cameraView.addCallback(new CameraView.Callback() {

			@Override
			public void onPictureTaken(CameraView cameraView, final byte[] data) {
				progressBar.removeCallbacks(timeout);

				progressBar.setVisibility(View.GONE);
				btnTakePhoto.setEnabled(true);

				// Empty data starts no task and leaves imageCount unchanged.
				if (data == null || data.length == 0) {
					logError("onPictureTaken comes with empty image data");
					Toast.makeText(getApplication(), R.string.take_picture_failed_try_again, Toast.LENGTH_LONG).show();
					return;
				}

				// The counter goes up before the task is queued, so performNext already sees it as
				// pending.
				pendingTasks.incrementAndGet();
				switch (strategy) {
				case KEEP_ORIGINAL_SIZE:
					executor.execute(new KeepOriginalSizeStrategy(data, fileNamePrefix));
					break;
				case REDUCE_SIZE:
					executor.execute(new ReduceSizeStrategy(data, fileNamePrefix));
					break;
				default:
					throw new IllegalArgumentException("Illegal image strategy " + strategy);
				}

				// Pre-increment, so the button shows the new total: e.g. the third shot shows "3".
				btnTakePhoto.setText(String.valueOf(++imageCount));
			}
		});
	}

	/**
	 * Cycles auto to torch to off and back to auto. A mode outside these three is left unchanged.
	 */
	private void switchFlashMode() {
		if (cameraView.getFlash() == CameraView.FLASH_AUTO) {
			cameraView.setFlash(CameraView.FLASH_TORCH);
			flashView.setBackgroundResource(R.drawable.ic_flash_on_indicator);
		} else if (cameraView.getFlash() == CameraView.FLASH_TORCH) {
			cameraView.setFlash(CameraView.FLASH_OFF);
			flashView.setBackgroundResource(R.drawable.ic_flash_off);
		} else if (cameraView.getFlash() == CameraView.FLASH_OFF) {
			cameraView.setFlash(CameraView.FLASH_AUTO);
			flashView.setBackgroundResource(R.drawable.ic_auto_flash);
		}
	}

	private void performNext() {
		// The minimum is checked first; e.g. with minImageCount 3 and two shots, a warning is
		// shown and nothing else happens.
		if (imageCount < minImageCount) {
			Toast.makeText(this, getString(R.string.camera_image_count_warning, minImageCount), Toast.LENGTH_LONG).show();
			return;
		}

		// A second tap while waiting for tasks does nothing.
		if (complete) {
			return;
		}

		// With nothing pending, finish now. Otherwise the last task calls complete(). The lock
		// keeps a task from finishing between the check and the flag.
		synchronized (pendingTasks) {
			if (pendingTasks.get() == 0) {
				complete();
			} else {
				complete = true;

				// Shows the wait state until the last task calls complete().
				progressBar.setVisibility(View.VISIBLE);
				btnTakePhoto.setEnabled(false);
			}
		}
	}

	/**
	 * Runs on the UI thread from performNext, or on a worker thread when the last pending task
	 * finishes.
	 */
	private void complete() {
		setResult(RESULT_OK, new Intent().putStringArrayListExtra(SAVED_PHOTOS, savedPhotos));
		finish();
	}

	/**
	 * After 500 ms it clears the progress bar, re-enables the button and shows the number of saved
	 * paths.
	 */
	private void updateUI() {
		btnTakePhoto.postDelayed(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
				btnTakePhoto.setEnabled(true);
				btnTakePhoto.setText(String.valueOf(savedPhotos.size()));
			}
		}, 500);
	}

	/**
	 * Does nothing here, and subclasses may override it. It can be called from worker threads
	 * through onFailure.
	 */
	protected void logError(String message, Throwable... t) {
		// implement in child class
	}

	/**
	 * Shared steps for each captured picture: build a file name, decode through processImage,
	 * save, register with the media scanner, then record the path and release the pending slot.
	 */
	public abstract class BaseImageProcessingTask implements Runnable {

		protected final byte[] data;
		protected final String fileNamePrefix;

		public BaseImageProcessingTask(byte[] data, String fileNamePrefix) {
			this.data = data;
			this.fileNamePrefix = fileNamePrefix;
		}

		@Override
		public void run() {
			// E.g. prefix "receipt" at 123456 ms gives "receipt_123456.jpg", while a null or empty
			// prefix gives "123456.jpg".
			final String filename = (!TextUtils.isEmpty(fileNamePrefix) ? (fileNamePrefix + "_") : "") + System.currentTimeMillis() + ".jpg";
			final File saveFile = StorageUtil.getPathFileByName(CameraActivity.this, filename);

			Bitmap bitmap = processImage();
			// A null bitmap means processImage has already called onFailure, which released the
			// pending slot.
			if (bitmap == null) {
				return;
			}

			String errMsg = StorageUtil.savePhoto(saveFile, bitmap);
			if (!TextUtils.isEmpty(errMsg)) {
				// A non-empty message from savePhoto means the save failed; onFailure releases the
				// slot and undoes the shot count.
				onFailure(errMsg);
				return;
			}

			// register the image with the media library so it shows up in the gallery
			MediaScannerConnection.scanFile(CameraActivity.this, new String[] { saveFile.getAbsolutePath() }, null, null);
			
			// A path is recorded only after the save succeeds. Tasks add to the list under the
			// lock that performNext takes.
			synchronized (pendingTasks) {
				savedPhotos.add(saveFile.getAbsolutePath());

				// The task that brings the counter to zero while complete is set delivers the
				// result.
				if (pendingTasks.decrementAndGet() == 0 && complete) {
					complete();
				}
			}
		}

		/**
		 * Runs on an executor thread. It returns the bitmap to save, or null after calling
		 * onFailure itself.
		 */
		protected abstract Bitmap processImage();
	}

	public class KeepOriginalSizeStrategy extends BaseImageProcessingTask {

		public KeepOriginalSizeStrategy(byte[] data, String fileNamePrefix) {
			super(data, fileNamePrefix);
		}

		@Override
		protected Bitmap processImage() {
			// Full decode with default options and no downsampling.
			final BitmapFactory.Options options = new BitmapFactory.Options();

			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			if (bitmap == null) {
				onFailure("Unable to decode image data");
				return null;
			}
			return ImageUtil.rotateIfNeed(CameraActivity.this, bitmap);
		}
	}

	public class ReduceSizeStrategy extends BaseImageProcessingTask {

		public ReduceSizeStrategy(byte[] data, String fileNamePrefix) {
			super(data, fileNamePrefix);
		}

		@Override
		protected Bitmap processImage() {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// The bounds pass reads only the dimensions. Zero width and height mean the header
			// could not be read.
			if (options.outWidth == 0 && options.outHeight == 0) {
				onFailure("Unable to decode image bounds");
				return null;
			}

			// The target box follows orientation: a 4000x3000 image gets 1280x960, and a 3000x4000
			// image gets 960x1280.
			final boolean landscape = options.outWidth > options.outHeight;

			final int reqWidth = 1280;
			final int reqHeight = 960;
			final int width = landscape ? reqWidth : reqHeight;
			final int height = landscape ? reqHeight : reqWidth;

			options.inJustDecodeBounds = false;
			// ImageUtil computes the sample size from the measured bounds and the target box.
			options.inSampleSize = ImageUtil.calculateInSampleSize(options, width, height);

			try {
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				if (bitmap == null) {
					onFailure("Unable to decode image data");
					return null;
				}
				return ImageUtil.rotateIfNeed(CameraActivity.this, bitmap);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				onFailure(e.getMessage(), e);
				return null;
			}
		}
	}

	/**
	 * Runs on the worker thread. It releases one pending slot and clears complete, so a later
	 * performNext is not stopped by its complete check.
	 */
	private void onFailure(String errMsg, Throwable... t) {
		logError(errMsg, t);
		pendingTasks.decrementAndGet();

		if (complete) {
			complete = false;
		}

		// Button, progress and toast changes run on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// imageCount is counted on the UI thread only.
				btnTakePhoto.setText(String.valueOf(--imageCount));
				progressBar.setVisibility(View.GONE);
				btnTakePhoto.setEnabled(true);
				Toast.makeText(CameraActivity.this, R.string.take_picture_failed_try_again, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Lets a caller's onActivityResult recognise this screen's request code.
	 */
	public static boolean catchCameraResult(int requestCode) {
		return requestCode == PICK_PHOTO;
	}
}
