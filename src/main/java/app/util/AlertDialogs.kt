/*
 * Stateless helpers. alert and dialogLogOut return builders that the caller still has to show,
 * while showProgress hands back the progress dialog. The others delete a folder tree, compare
 * strings, tint a card, and load a photo from a path and turn it upright.
 */
package app.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.annotation.ColorRes
import android.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import app.attendance.fragment.LogoutClickListener
import app.attendance.fragment.LogoutDialogAction
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.indeterminateProgressDialog
import java.io.File

/**
 * Dialog, card and image helpers shared by the screens.
 */
object AlertDialogs {

    /**
     * Sets message and title first, then runs init on the same builder, so init can override
     * either; nothing is created or shown here.
     */
    fun alert(activity: Activity, message: String, title: String, init: AlertDialog.Builder.() -> Unit): AlertDialog.Builder =
        AlertDialog.Builder(activity).setMessage(message).setTitle(title).apply(init)

    /**
     * init is optional; when given, it runs with the new dialog as its argument.
     */
    fun showProgress(activity: Activity, message: String, title: CharSequence?, init: ((ProgressDialog) -> Unit)?): ProgressDialog =
        activity.indeterminateProgressDialog(message, title) { init?.invoke(this) }

    /**
     * Deletes children before their folder; the Boolean result is dropped, so a partly failed
     * delete gives the caller no sign.
     */
    fun deleteDirectory(directory: File) {
        directory.deleteRecursively()
    }

    /**
     * Asks before logging out; the positive button runs the logout.
     */
    fun dialogLogOut(activity: Activity, message: String, title: String, listener: LogoutClickListener): AlertBuilder<*> =
        AlertBuilder<DialogInterface>(activity).apply {
            title(title)
            message(message)
            // The positive button wraps the listener in LogoutDialogAction.
            positiveButton(activity.getString(android.R.string.yes), LogoutDialogAction(listener))
            // The negative button has an empty handler, so it only closes the dialog.
            negativeButton(activity.getString(android.R.string.no)) { }
        }

    /**
     * A null time never equals the non-null other, so it gives false; "08:00" against "08:00"
     * gives true.
     */
    fun compareWithTime(time: String?, other: String, ignoreCase: Boolean): Boolean = time.equals(other, ignoreCase)

    /**
     * color is a resource id resolved through the card's own context, not a packed colour value.
     */
    fun setCardViewBackgroundColor(cardView: CardView, @ColorRes color: Int) {
        cardView.setCardBackgroundColor(ContextCompat.getColor(cardView.context, color))
    }

    /**
     * BitmapFactory returns null for a missing or unreadable file, and the non-null return type
     * then makes this call throw.
     */
    fun decodeFile(path: String?): Bitmap = BitmapFactory.decodeFile(path)

    /**
     * Turns the bitmap upright as the file's EXIF orientation says.
     */
    fun rotateImage(path: String?, bitmap: Bitmap): Bitmap? {
        // A null path throws here. Normal, undefined, flipped and transposed orientations reach
        // else and return the input bitmap unchanged.
        val degrees = when (ExifInterface(path!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        // Builds a new filtered bitmap and leaves the input untouched; for 90 or 270 degrees the
        // sides swap, so 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
