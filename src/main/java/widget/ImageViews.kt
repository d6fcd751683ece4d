package widget

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Sets the image's tint; null clears it, so a drawable shows in its own colours. */
fun ImageView.setup(tint: ColorStateList?) {
    ImageViewCompat.setImageTintList(this, tint)
}
