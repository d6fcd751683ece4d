/*
 * Camera preview screen that holds an ML Kit Latin text recognizer. onViewCreated checks the
 * camera permission and either starts the camera or requests it through the launcher. It also
 * wires the capture button, picks an output directory and keeps one single-thread executor per
 * fragment instance. startCamera waits for the ProcessCameraProvider future and then runs
 * CameraSetupRunnable on the main thread. The navigation controller and the loading dialog are
 * built on first access, and onDestroy closes the recognizer and shuts the executor down.
 */
package valdatix.mobile.fstlib.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import com.google.mlkit.vision.text.TextRecognition;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.navigation.NavController;

import base.BaseBindingFragment;

import app.binding.CameraPreviewBinding;

import app.callback.AsyncCallbackDispatcher;
import callback.CameraSetupRunnable;

import androidx.camera.core.ImageCapture;

import kotlin.collections.ArraysKt;

import com.valdatix.iot.mobile.fst.R;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import kotlin.Lazy;

import app.ui2.AlertDialogBuilder;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;


import app.ui.listeners.ViewClickListener;

import app.navigation.FstTextFormatter;

import com.google.mlkit.vision.text.TextRecognizer;

import app.ui2.DialogButtonClickListener;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OcrPhotoFragment extends BaseBindingFragment<CameraPreviewBinding> {

	/**
	 * Each entry is checked in onViewCreated, and the whole array is requested if any one is
	 * missing.
	 */
	public static final String[] CAMERA_PERMISSIONS = new String[]{
			Manifest.permission.CAMERA
	};

	// Read as the companion's holder by the capture callbacks.
	public static final String[] Companion = CAMERA_PERMISSIONS;

	public final Lazy navController;
	public final TextRecognizer scanner;
	public final Lazy dialogLazy;
	public final ActivityResultLauncher<String[]> permissionLauncher;

	public ExecutorService cameraExecutor;
	public ImageCapture imageCapture;
	public File outputDirectory;

	public OcrPhotoFragment() {
		super(OcrPhotoBindingInflater.INSTANCE);

		// The lookup runs on the first getNavController call rather than during construction.
		navController = FstTextFormatter.createStateFlow(() -> {
			return FstTextFormatter.findNavController(this);
		});

		scanner = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

		// The lambda calls requireActivity, which throws before the fragment is attached, so the
		// dialog is only built on the first getLoadingDialog call; setCancelable(false) leaves the
		// Cancel button as the user's way to dismiss it.
		dialogLazy = FstTextFormatter.createStateFlow(() -> {
			AlertDialogBuilder builder = new AlertDialogBuilder(requireActivity(), 0);
			builder.setTitle(getString(R.string.fst_detect_asset_identifier));
			builder.setMessage(getString(R.string.fst_analyzing_image));
			builder.setNegativeButton("Cancel", new DialogButtonClickListener(this, 4));
			builder.setCancelable(false);
			return builder.create();
		});

		// Registration happens during construction because the Activity Result API requires it
		// before the fragment is created; the permission result goes to AsyncCallbackDispatcher.
		permissionLauncher = registerForActivityResult(
				new RequestMultiplePermissions(),
				(androidx.activity.result.ActivityResultCallback) new AsyncCallbackDispatcher(this, 19)
		);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Starts true and turns false at the first permission not granted; with the single CAMERA
		// entry the loop runs once.
		boolean cameraPermissionGranted = true;

		for (String permission : CAMERA_PERMISSIONS) {
			boolean isPermissionGranted = ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
			if (!isPermissionGranted) {
				cameraPermissionGranted = false;
				break;
			}
		}

		if (cameraPermissionGranted) {
			startCamera();
		} else {
			permissionLauncher.launch(CAMERA_PERMISSIONS, null);
		}

		((CameraPreviewBinding) binding).captureButton.setOnClickListener(new ViewClickListener(this, 12));

		// getExternalMediaDirs may return an empty array, in which case firstOrNull gives null and
		// the internal files directory is used instead.
		File[] mediaDirs = requireActivity().getExternalMediaDirs();
		File mediaDir = null;

		File firstMediaDir = ArraysKt.firstOrNull(mediaDirs);
		if (null != firstMediaDir) {
			firstMediaDir = new File(firstMediaDir, getResources().getString(R.string.fst_app_name));
			// The mkdirs result is not checked, so the exists test below catches both a failed
			// creation and a missing external directory.
			firstMediaDir.mkdirs();
			mediaDir = firstMediaDir;
		}

		if (null == mediaDir || !mediaDir.exists()) {
			mediaDir = requireActivity().getFilesDir();
		}

		outputDirectory = mediaDir;

		// Reuses the executor when onViewCreated runs again for the same instance, so onDestroy
		// has only one executor to shut down.
		ExecutorService singleThreadExecutor = cameraExecutor != null ? cameraExecutor : Executors.newSingleThreadExecutor();

		cameraExecutor = singleThreadExecutor;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		scanner.close();
		cameraExecutor.shutdown();
	}

	public final void startCamera() {
		ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
		CameraSetupRunnable setupRunnable = new CameraSetupRunnable(cameraProviderFuture, this, 15);
		Executor mainExecutor = ContextCompat.getMainExecutor(requireActivity());

		// Set up the camera on the main thread once the provider is ready
		cameraProviderFuture.addListener(setupRunnable, mainExecutor);
	}

	public final AlertDialog getLoadingDialog() {
		// Built on the first call and the same dialog returned afterwards.
		return (AlertDialog) dialogLazy.getValue();
	}

	public final NavController getNavController() {
		return (NavController) navController.getValue();
	}

	/** The capture use case, once CameraSetupRunnable has bound it. */
	public final ImageCapture getCameraConfig() {
		return imageCapture;
	}

	public final AlertDialog getProgressDialog() {
		return getLoadingDialog();
	}
}
