package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity
import java.io.File
import java.io.IOException

class VehicleCostPhotoListener(
        private val activity: VehicleCostAddEditDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The previous capture file is deleted first, so retaking a picture leaves only one file.
        if(activity.photoFile!=null){
            activity.photoFile?.delete()
        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            // An IOException is swallowed here; photoFile stays null and the camera is not
            // launched.
            try {
                photoFile = activity.createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // This is assigned even when null. In that case currentPhotoPath becomes "file:null".
            activity.photoFile = photoFile
            activity.currentPhotoPath="file:" + activity.photoFile?.absolutePath

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app, and the file must
                // lie inside its configured paths. Otherwise getUriForFile throws
                // IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(activity,
                        "com.galvavan.pakuattendance.fileprovider",
                        photoFile)

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The result handler must check request code 2 to pick up this capture.
                activity.startActivityForResult(takePictureIntent, 2)

            }
        }

    }


}
