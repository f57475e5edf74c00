/*
 * Builds and posts an image notification on whatever thread runs it. The image is loaded
 * synchronously, then the builder from MyFirebaseMessagingService is stored in the shared holder
 * so the creator can reach it, and the notification is shown. Because the load blocks, this should
 * run off the main thread.
 */
package app.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.extra.services.firebase.MyFirebaseMessagingService
import java.util.concurrent.ExecutionException
import kotlin.jvm.internal.Ref
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class NotificationTask internal constructor(val service: MyFirebaseMessagingService, val imageUrl: String, val holder: Ref.ObjectRef<NotificationCompat.Builder?>, val title: String, val content: String, val sounduri: Uri,
                                            val channelId: String, val channelName: String, val vibratePattern: LongArray, val pendingIntent: PendingIntent) : Runnable{

    override fun run() {
        var bitmap: Bitmap? = null
        // Only ExecutionException and InterruptedException are caught; other exceptions from the
        // load leave run without posting anything.
        try {
            // Loads the image at its original size, blocking this thread until it is ready
            val request = Glide.with(App.instance).asBitmap()
            request.load(imageUrl)
            bitmap = request
                .apply(RequestOptions().fitCenter().override(Int.MIN_VALUE, Int.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // If the load threw, bitmap is still null here and the notification is posted without
        // its picture.
        holder.element = MyFirebaseMessagingService.buildImageNotificationFor(
            service,
            title,
            content,
            sounduri,
            bitmap,
            channelId,
            channelName,
            vibratePattern,
            pendingIntent
        )
        val notificationManager: NotificationManager = App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O a notification needs an existing channel, so it is created before notify;
        // creating one that already exists just updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(service.createNotificationChannel())
        // The fixed id makes each post replace the previous notification from this code rather
        // than stack beside it.
        notificationManager.notify("1".toInt(), holder.element!!.build())
    }

}
