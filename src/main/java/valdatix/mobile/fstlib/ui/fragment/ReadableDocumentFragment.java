package valdatix.mobile.fstlib.ui.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;

import base.BaseBindingFragment;
import com.valdatix.iot.mobile.fst.R;
import app.binding.ReadableDocumentBinding;
import app.ui2.ReadableDocumentErrorListener;
import app.ui2.ReadableDocumentSaveCallback;
import app.sensor.DeviceUtilsKt;

import storage.FragmentErrorHandler;
import ui.callbacks.FragmentResultHandler;
import com.google.firebase.storage.StorageReference;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Fragment that shows either the release notes or the license agreement.
 *
 * In release notes mode the document is downloaded from cloud storage.
 * Otherwise, when the network is available, the latest license agreement is downloaded;
 * when it is not, the license agreement is read from a local HTML file if available,
 * or from the app's raw resources.
 */
public final class ReadableDocumentFragment extends BaseBindingFragment<ReadableDocumentBinding> {

    // "1" shows the release notes, any other value the license agreement
    public static String documentType="-1";

    public static final String TAG = "ReadableDocumentFragment";

    public ReadableDocumentFragment() {
        super(ReadableDocumentFragmentInflater.INSTANCE);
    }

    /**
     * Called after the view is created. Starts loading the document to display.
     *
     * @param view The view created.
     * @param savedInstanceState State of any previously saved instance variables.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    // Only the exact string "1" selects the release notes. The default "-1", any other value and
    // null all take the license agreement path.
    if("1".equals(documentType)) {
        StorageReference unRef = FirebaseStorage.getInstance()
                .getReferenceFromUrl("gs://docs-bucket.example/release_notes.html");
        // 1024 * 1024 = 1,048,576 bytes. The int product fits, and is then widened to long.
        long oneMegabyte = 1024 * 1024;

        // Download the release notes (at most one megabyte) into memory
        // These handlers run on the main thread, so they may update views.
        Task<byte[]> task = unRef.getBytes(oneMegabyte);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new FragmentResultHandler(this, 3));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, ReadableDocumentErrorListener.INSTANCE);
    } else {
        try {
            // An exception from either branch is caught below and ignored.
            if (DeviceUtilsKt.isNetworkAvailable(requireActivity())) {
                // Download the latest version into a temporary file
                StorageReference readableRef = FirebaseStorage.getInstance()
                        .getReferenceFromUrl("gs://docs-bucket.example/license_agreement.html");
                // Created in the default temporary directory. The suffix has no leading dot, so
                // the name ends directly in "html".
                File fileName = File.createTempFile("updatedAgreement", "html");
                Uri fileLocation = Uri.fromFile(fileName);

                Task<FileDownloadTask.TaskSnapshot> fileTask = readableRef.getFile(fileLocation);
                // On success the callback gets the temp file. A failure goes to the handler with
                // code 1.
                fileTask.addOnSuccessListener(new ReadableDocumentSaveCallback(this, fileName));
                fileTask.addOnFailureListener(new FragmentErrorHandler(this, 1)); // Handle download errors


                // setJustificationMode exists from API 26. This branch applies it only from API
                // 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.txtReadable.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
            }else {
                //Internet not available
                showLicenseAgreement();
            }
        } catch (Exception e) {
            // Ignored
        }
    }
    }

    /**
     * Loads the license agreement from local storage or raw resources and displays it.
     * This method is called if the network is not available.
     * The text is then displayed with HTML formatting applied.
     */
    public final void showLicenseAgreement(){
        // readLine strips line terminators, so '\n' is appended again for each line.
        StringBuilder escapedHTMLString = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            // A copy in the files directory takes precedence over the bundled raw resource.
            File htmlFile = new File(requireActivity().getFilesDir(), "licenseAgreement.html");

                if (htmlFile.exists()){
                    // If the file exists in local storage, read from it
                    bufferedReader = new BufferedReader(new InputStreamReader(requireActivity().openFileInput(htmlFile.getName())));
                } else {
                    // If the file does not exist, read from raw resources
                    bufferedReader = new BufferedReader(new InputStreamReader(requireActivity().getResources().openRawResource(R.raw.license_agreement)));
                }

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Append each line of the HTML file to the StringBuilder
                escapedHTMLString.append(line).append('\n');
            }

        } catch (IOException e) {
            // Display an error message in a toast
            Toast.makeText(getContext(),getString(R.string.fst_something_went_wrong_please_try_later), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } finally {
            // Close the buffered reader in the finally block
            if (bufferedReader != null) {
                try {
                    // A close failure is rethrown unchecked and skips the UI update that follows.
                    bufferedReader.close();
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
            }
        }

        // Update the UI with the loaded document content
        binding.txtReadable.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(escapedHTMLString.toString(), Html.FROM_HTML_OPTION_USE_CSS_COLORS):Html.fromHtml(escapedHTMLString.toString()));
        binding.progressBar.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.txtReadable.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so no checked exception is declared. The RuntimeException return
        // type lets call sites write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

}
