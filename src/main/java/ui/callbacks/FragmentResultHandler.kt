/*
 * Routes the success result of an asynchronous task to one of four screen handlers chosen by a
 * fixed integer. Kind 0 passes the value through a relay, kinds 1 and 2 turn recognised text into
 * a chooser dialog on a photo fragment, and any other kind renders UTF-8 HTML bytes on a document
 * fragment. The target and the value are cast without checks, so the caller must pair each kind
 * with the matching target type and result type or a ClassCastException follows.
 */
package ui.callbacks

import android.os.Build
import android.text.Html
import android.view.View

import com.valdatix.iot.mobile.fst.R

import app.ui2.DialogDismissListener
import app.ui2.OcrTextSelectListener

import java.util.Calendar

import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment as CapturePhotoFragment
import valdatix.mobile.fstlib.ui.fragment.OcrPhotoFragment
import valdatix.mobile.fstlib.ui.fragment.ReadableDocumentFragment

import app.binding.ReadableDocumentBinding
import com.google.mlkit.vision.text.Text as TextResult
import app.ui2.ChoiceDialogClickListener
import app.ui2.DialogDismissListener2
import app.ui2.GenericDialogListener
import com.google.android.gms.tasks.OnSuccessListener as ResultListener
import app.callback.ResultRelay
import app.ui2.AlertDialogBuilder

/**
 * Success callback shared by several screens; [kind] selects which handler runs for [target].
 */
internal class FragmentResultHandler(private val target: Any, private val kind: Int) : ResultListener<Any?> {
    override fun onSuccess(value: Any?) {
        // Kinds 1 and 2 differ only in the listeners attached to the dialogs and in kind 2 running
        // inside a try block.
        when (kind) {
            0 -> {
                // Kind 0 forwards the value unchanged to the relay's delegate, null included.
                val fstContent = this.target as ResultRelay
                fstContent.delegate.setResult(value)
            }
            1 -> {
                val fragment = this.target as CapturePhotoFragment
                val visionText = value as TextResult
                // The progress dialog is dismissed first, whichever dialog follows.
                fragment.progressDialog.dismiss()
                val text = visionText.text.trim()
                // Trimming first means whitespace-only text counts as nothing found and gets the
                // failure dialog with just a cancel button.
                if (text.isEmpty()) {
                    val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                    builder.params.mTitle = fragment.getString(R.string.fst_photo_detect_failed)
                    builder.params.mMessage = fragment.getString(R.string.fst_found_nothing)
                    builder.setNegativeButton(android.R.string.cancel, DialogDismissListener.CAPTURE_NOTHING_FOUND)
                    builder.show()
                } else {
                    // Each recognised line becomes one selectable identifier
                    val lines = text.lines().toTypedArray()
                    val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                    val title = fragment.getString(R.string.fst_select_asset_identifier)
                    val params = builder.params
                    params.mTitle = title
                    // The listener gets the same array that is shown as items, so a tapped
                    // position indexes into it.
                    val listener = ChoiceDialogClickListener(fragment, lines, 0)
                    params.mItems = lines
                    params.mOnClickListener = listener
                    builder.setNegativeButton(android.R.string.cancel, DialogDismissListener2.CAPTURE_SELECT_CANCEL)
                    builder.show()
                }
            }
            2 -> {
                val fragment = this.target as OcrPhotoFragment
                val visionText = value as TextResult
                try {
                    fragment.progressDialog.dismiss()
                    val text = visionText.text.trim()
                    if (text.isEmpty()) {
                        val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                        builder.params.mTitle = fragment.getString(R.string.fst_photo_detect_failed)
                        builder.params.mMessage = fragment.getString(R.string.fst_found_nothing)
                        builder.setNegativeButton(android.R.string.cancel, GenericDialogListener.OCR_NOTHING_FOUND)
                        builder.show()
                    } else {
                        // Text "AB12\n\nCD34" becomes three items, the middle one empty, since
                        // trimming removes only outer whitespace.
                        val lines = text.lines().toTypedArray()
                        val builder = AlertDialogBuilder(fragment.requireActivity(), 0)
                        val title = fragment.getString(R.string.fst_select_asset_identifier)
                        val params = builder.params
                        params.mTitle = title
                        val listener = OcrTextSelectListener(fragment, lines)
                        params.mItems = lines
                        params.mOnClickListener = listener
                        builder.setNegativeButton(android.R.string.cancel, DialogDismissListener.OCR_SELECT_CANCEL)
                        builder.show()
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and expects the bytes of an HTML
                // document.
                val fragment = this.target as ReadableDocumentFragment
                val bytes = value as ByteArray
                // The bytes are decoded as UTF-8 whatever encoding the document itself declares.
                val html = String(bytes, Charsets.UTF_8)
                (fragment.binding!! as ReadableDocumentBinding).fstTvVersion
                    .setText(fragment.getString(R.string.fst_version, "4.0.1", Calendar.getInstance().get(Calendar.YEAR).toString()))
                // Each access to binding uses !!, so a null binding at this point throws
                // NullPointerException.
                val documentText = (fragment.binding!! as ReadableDocumentBinding).txtReadable
                val sdk = Build.VERSION.SDK_INT
                // The flag-taking fromHtml exists only from API 24, so older devices use the
                // one-argument form.
                documentText.setText(if (sdk >= 24) Html.fromHtml(html, 256) else Html.fromHtml(html))
                // Justification is applied only on API 29 and above; below that the text keeps its
                // default alignment.
                if (sdk >= 29) {
                    (fragment.binding!! as ReadableDocumentBinding).txtReadable.setJustificationMode(1)
                }
                (fragment.binding!! as ReadableDocumentBinding).progressBar.setVisibility(View.GONE)
                (fragment.binding!! as ReadableDocumentBinding).layoutVersion.setVisibility(View.VISIBLE)
            }
        }
    }
}
