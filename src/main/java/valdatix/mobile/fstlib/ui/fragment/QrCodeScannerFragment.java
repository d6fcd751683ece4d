/*
 * QR code scanning screen built on CameraX and the ML Kit barcode scanner. onViewCreated checks
 * the camera permission, then either starts the camera or requests it through the launcher, and
 * creates one single-thread executor per instance that onDestroy shuts down. startCamera waits for
 * the ProcessCameraProvider future and runs CameraBindTask on the main thread. ScannerAnalyzer
 * turns each camera frame into an InputImage, logs its size and timing, and passes it to the
 * scanner. It closes the frame once the scan completes. The error dialog and the navigation
 * controller are built lazily and reached through static accessors.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.navigation.NavController;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import base.BaseBindingFragment;

import app.binding.QrCodeScannerBinding;

import com.google.mlkit.vision.common.internal.ImageConvertUtils;

import callback.CameraBindTask;
import app.callback.CompositeListener;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageAnalysis;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.collections.ArraysKt;

import com.valdatix.iot.mobile.fst.R;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import kotlin.Lazy;
import kotlin.Unit;


import app.function.Function1;


import com.google.mlkit.vision.common.InputImage;

import android.util.Log;
import app.ui2.AlertDialogBuilder;


import app.navigation.FstTextFormatter;

import results.BarcodeSuccessListener;


import app.ui2.ImageProxyCloser;
import app.ui2.NoOpFailureListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class QrCodeScannerFragment extends BaseBindingFragment<QrCodeScannerBinding> {

	public static final String[] CAMERA_PERMISSIONS = new String[]{
			android.Manifest.permission.CAMERA
	};

	/**
	 * Built on the first getErrorDialog call, since its builder calls requireActivity, which
	 * throws before the fragment is attached.
	 */
	public final Lazy errorDialogLazy;
	public final Lazy navController;
	public final ActivityResultLauncher<String[]> permissionLauncher;

	public ExecutorService cameraExecutor;

	public QrCodeScannerFragment() {
		super(QrCodeScannerBindingInflater.INSTANCE);

		this.errorDialogLazy = FstTextFormatter.createStateFlow(() -> {
			AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), 0);
			builder.setTitle(R.string.fst_error);
			builder.setPositiveButton(android.R.string.ok, null);
			return builder.create();
		});

		this.navController = FstTextFormatter.createStateFlow(() -> {
			return FstTextFormatter.findNavController(this);
		});

		// Registered in the constructor because the Activity Result API requires registration
		// before the fragment is created; results go to CompositeListener.
		this.permissionLauncher = this.registerForActivityResult(
				new RequestMultiplePermissions(),
				(androidx.activity.result.ActivityResultCallback) new CompositeListener(this, 21)
		);
	}

	public static final AlertDialog getErrorDialog(QrCodeScannerFragment fragment) {
		return (AlertDialog) fragment.errorDialogLazy.getValue();
	}

	public static final NavController getNavController(QrCodeScannerFragment fragment) {
		return (NavController) fragment.navController.getValue();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		boolean cameraPermissionGranted = true;

		// The first permission not granted stops the loop and causes the whole array to be
		// requested.
		for (String permission : CAMERA_PERMISSIONS) {
			if (ContextCompat.checkSelfPermission(this.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
				continue;
			}

			cameraPermissionGranted = false;

			break;
		}

		if (cameraPermissionGranted) {
			this.startCamera();
		} else {
			this.permissionLauncher.launch(CAMERA_PERMISSIONS, null);
		}

		// Resolves an app-named subdirectory of the first external media directory and falls back
		// to the internal files directory if there is none or it could not be created; the result
		// stays local to this method.
		File[] mediaDirs = this.requireActivity().getExternalMediaDirs();
		File mediaDir = null;
		File firstMediaDir = ArraysKt.firstOrNull(mediaDirs);
		if (firstMediaDir != null) {
			firstMediaDir = new File(firstMediaDir, this.getResources().getString(R.string.fst_app_name));
			firstMediaDir.mkdirs();
			mediaDir = firstMediaDir;
		}

		if (mediaDir == null || !mediaDir.exists()) {
			mediaDir = this.requireActivity().getFilesDir();
		}

		// Keeps an existing executor when the view is recreated for the same instance, so
		// onDestroy shuts down the only one.
		if (cameraExecutor == null) {
			ExecutorService executor = Executors.newSingleThreadExecutor();

			cameraExecutor = executor;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cameraExecutor.shutdown();
	}

	public final void startCamera() {
		ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(
				this.requireContext()
		);

		// The listener runs CameraBindTask, which is given the future and this fragment, on the
		// main executor once the provider is available.
		CameraBindTask bindTask = new CameraBindTask(cameraProviderFuture, this, 14);

		Executor mainExecutor = ContextCompat.getMainExecutor(this.requireActivity());

		// Bind the camera on the main thread once the provider is ready
		cameraProviderFuture.addListener(bindTask, mainExecutor);
	}

	/**
	 * Analyzer for the camera frame stream: each frame is converted, scanned and closed. onResult
	 * takes a String, and the success listener receives this analyzer.
	 */
	public static final class ScannerAnalyzer implements ImageAnalysis.Analyzer {

		public final Function1<String, Unit> onResult;
		public final BarcodeScanner scanner;

		public ScannerAnalyzer(Function1<? super String, Unit> onResult) {
			super();

			this.onResult = (Function1<String, Unit>) onResult;

			scanner = BarcodeScanning.getClient();
		}

		@Override
		@SuppressLint({
				"UnsafeExperimentalUsageError",
				"UnsafeOptInUsageError"
		})
		public void analyze(ImageProxy imageProxy) {
			Image mediaImage = imageProxy.getImage();
			// A proxy without an image is closed at once, so CameraX can deliver the next frame
			// instead of waiting on this one.
			if (mediaImage != null) {

				int rotation = imageProxy.getImageInfo().getRotationDegrees();
				long millis = SystemClock.elapsedRealtime();

				boolean isValidRotation;
				switch (rotation) {
					case 0:
					case 90:
					case 180:
					case 270: {
						isValidRotation = true;
						break;
					}
					default: {
						isValidRotation = false;
						break;
					}
				}

				// Any angle other than the four right angles makes analyze throw
				// IllegalArgumentException.
				Preconditions.checkArgument(isValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");

				// 256 and 35 are the format codes for the two formats named in the message; any
				// other format throws.
				Preconditions.checkArgument(mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");

				Image.Plane[] planes = mediaImage.getPlanes();

				// Convert the camera frame into a scanner input image (JPEG or YUV)
				int limit;
				InputImage inputImage;
				// JPEG path: the logged size is the buffer limit of the single plane. The image is
				// decoded to an upright bitmap using the rotation, so fromBitmap gets rotation 0
				// and the image is not rotated twice.
				if (mediaImage.getFormat() == 256) {
					limit = mediaImage.getPlanes()[0].getBuffer().limit();
					Preconditions.checkArgument(mediaImage.getFormat() == 256, "Only JPEG and YUV_420_888 are supported now");

					Image.Plane[] jpegPlanes = mediaImage.getPlanes();
					if (jpegPlanes != null && jpegPlanes.length == 1) {
						ByteBuffer oneDimensionalByteBuffer = jpegPlanes[0].getBuffer();
						oneDimensionalByteBuffer.rewind();
						int oneDimensionalByteBufferSize = oneDimensionalByteBuffer.remaining();
						byte[] bytes = new byte[oneDimensionalByteBufferSize];
						oneDimensionalByteBuffer.get(bytes);
						Bitmap bitmap = ImageConvertUtils.getInstance().convertJpegToUpRightBitmap(mediaImage, rotation);
						inputImage = InputImage.fromBitmap(bitmap, 0);
					} else {
						throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
					}
				} else {
					// YUV path: each plane buffer is rewound to position 0 so the scanner reads it
					// from the start, and the rotation is passed along with the image instead of
					// applied to it.
					for (Image.Plane plane : planes) {
						if (plane.getBuffer() != null) {
							plane.getBuffer().rewind();
						}
					}

					inputImage = InputImage.fromMediaImage(mediaImage, rotation);
					// The logged size estimates the full 4:2:0 frame as 1.5 times the first plane;
					// for a first-plane limit of 307200 (640x480) this gives 460800.
					limit = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
				}

				logImageInfo(
						mediaImage.getFormat(),
						5,
						millis,
						mediaImage.getHeight(),
						mediaImage.getWidth(),
						limit,
						rotation
				);

				// Scanning is asynchronous, so the proxy is not closed here. It goes to the
				// completion listener, which runs after either outcome, and failures go to a no-op
				// listener.
				scanner.process(inputImage)
						.addOnSuccessListener(new BarcodeSuccessListener(this, 1))
						.addOnFailureListener(NoOpFailureListener.INSTANCE)
						.addOnCompleteListener(new ImageProxyCloser(imageProxy));
			} else {
				imageProxy.close();
			}
		}

		/** Logs the size and timing of a frame handed to the scanner (source 5: the camera). */
		public static void logImageInfo(int format, int source, long startMillis, int height, int width, int size, int rotation) {
			// The elapsed time covers only conversion up to this call, because logging happens
			// before the scan is started.
			Log.v("ScannerAnalyzer", "frame format " + format + ", source " + source + ", " + width + "x" + height
					+ ", " + size + " bytes, rotation " + rotation + ", "
					+ (SystemClock.elapsedRealtime() - startMillis) + " ms");
		}
	}
}
