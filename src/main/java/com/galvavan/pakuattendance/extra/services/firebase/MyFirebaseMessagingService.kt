/*
 * Receives push messages, turns their data payload into system notifications, and saves each
 * refreshed push token to the shared preferences session. A message is handled only while that
 * session reports a value other than -1. Its data map becomes a JSONObject that parseMessage
 * reads, falling back to fewer keys when some are missing, before calling showNotification.
 * showNotification picks the tap intent and posts a BroadcastStateEvent on the default EventBus. A
 * text notification is then built and posted at once under the fixed id 1, or the work is handed
 * to a NotificationTask on a new thread. The companion exposes buildImageNotification as a static
 * entry point that takes the service instance.
 */
package com.galvavan.pakuattendance.extra.services.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.notify.NotificationTask
import app.storage.prefs.SaveSharedPreferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.BroadcastStateEvent
import com.galvavan.pakuattendance.ui.activity.HomeActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import org.json.JSONException
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val logTag: String = MyFirebaseMessagingService::class.java.simpleName
    private val eventBus = EventBus.getDefault()
    /**
     * One preferences instance serves two roles: onNewToken writes the push id into it, and
     * checkSession gates every incoming message.
     */
    private val userSession : SaveSharedPreferences = SaveSharedPreferences.getInstance()

    /**
     * Runs on each token refresh, and every call overwrites the previously saved id.
     */
    override fun onNewToken(token: String) {
        Log.d(logTag, "Refreshed token")
        userSession.saveFcmId(token)
    }

    /**
     * The channel id must equal the id passed to both Builder constructors below, or posts on API
     * 26+ have no matching channel.
     */
    fun createNotificationChannel(): NotificationChannel {
        val channelId = "mHRIS App"
        val description = "All Notification From mHRIS App"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, "mHRIS Notification", importance)
        channel.description = description
        return channel
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(logTag, "From: ${remoteMessage.from}")

        // A checkSession result of -1 or an empty data map skips the message, so a
        // notification-only message is never shown by this method.
        if(userSession.checkSession() != -1 && remoteMessage.data.isNotEmpty()){
            Log.d(logTag, "Message data payload: ${remoteMessage.data}")
            try {
                // RemoteMessage.data is a Map<String, String>, so every value in the resulting
                // JSON object is a string.
                val data = JSONObject(remoteMessage.data)
                Log.d(logTag, "parseMessage: $data")

                // Check if message contains a notification payload.
                val resultNotification = remoteMessage.notification
                if (resultNotification != null) {
                    remoteMessage.notification
                }
                parseMessage(data)
            }catch (e: Exception){
                Log.e(logTag, "parseMessageException: $e")
            }
        }

    }

    //data -> body,title,tag,date,vibrate,icon,sound
    fun parseMessage(data : JSONObject?){
        // The first attempt needs all seven keys, because getString throws JSONException on a
        // missing key. A null data throws NullPointerException, which neither JSONException
        // handler here catches.
        try {

            val message = data!!.getString("body")
            val title = data.getString("title")

            val tag = data.getString("tag")
            val date = data.getString("date")
            val vibrate = data.getString("vibrate")
            val icon: String = data.getString("icon")
            val sound: String = data.getString("sound")

            showNotification(message, title, tag, date, icon)

        } catch (e: JSONException) {
            e.printStackTrace()
            Log.d(logTag,e.localizedMessage as String)
            val exp = "No value for icon"
            // A JSONException whose message is "No value for icon" gets a second attempt without
            // the icon key. Every other key is still required, and the icon is forced empty so the
            // text-only path is used.
            if (exp.equals(e.localizedMessage, true)) {
                try {
                    // Second attempt: the same keys as before, minus icon.
                    val message = data!!.getString("body")
                    val title = data.getString("title")

                    val tag = data.getString("tag")
                    val date = data.getString("date")
                    val vibrate = data.getString("vibrate")
                    val sound: String = data.getString("sound")
                    val icon = ""

                    showNotification(message, title, tag, date, icon)

                } catch (w: JSONException) {
                    Log.d(logTag,e.localizedMessage as String)
                    w.printStackTrace()
                }
            }else{
                // Any other missing key ends here. For example, a payload with only body and title
                // fails at "tag" in the first attempt, then shows with empty tag, date and icon.
                // That means the default tag branch, a when of 0, and the text path. A missing
                // body or title throws again and is only logged.
                try {
                    val message = data!!.getString("body")
                    val title = data.getString("title")

                    val tag = ""
                    val date = ""
                    val icon = ""

                    showNotification(message, title, tag, date, icon)

                } catch (w: JSONException) {
                    Log.d(logTag, e.localizedMessage as String)
                    w.printStackTrace()
                }
            }

        }
    }

    /**
     * The EventBus event is posted before any notification is built, whichever path follows, and
     * even if the build later fails.
     */
    fun showNotification(
            message: String,
            title: String,
            tag: String,
            date: String,
            icon: String
    ) {
        // Holder for the builder, handed over to the image task
        val mBuilder = Ref.ObjectRef<NotificationCompat.Builder?>()
        var resultPendingIntent: PendingIntent? = null

        val resultIntent: Intent
        // Tags are compared ignoring case. "1" puts the extra under key "1" and "3" under key "3",
        // each holding the tag. Anything else, such as "" or "abc", puts "all" under key "1" and
        // posts event "1".
        if ("1".equals(tag, true)) {
            resultIntent = Intent(App.instance, HomeActivity::class.java)
            resultIntent.putExtra("1", tag)
            eventBus.post(BroadcastStateEvent( "1"))
        } else if ("3".equals(tag, true)) {
            resultIntent = Intent(App.instance, HomeActivity::class.java)
            resultIntent.putExtra("3", tag)
            eventBus.post(BroadcastStateEvent( "3"))
        }else{
            resultIntent = Intent(App.instance, HomeActivity::class.java)
            resultIntent.putExtra("1", "all")
            eventBus.post(BroadcastStateEvent( "1"))
        }
        // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so each call replaces
        // the extras of the shared PendingIntent. Tapping an older notification therefore opens
        // HomeActivity with the latest extras.
        resultPendingIntent = PendingIntent.getActivity(App.instance, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val urisound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // An empty icon or "myicon" (any case) means text only, and every other value goes to
        // NotificationTask.
        if (TextUtils.isEmpty(icon) || "myicon".equals(icon, true)) {
            mBuilder.element =
                    buildTextNotification(
                            message,
                            title,
                            urisound,
                            date,
                            longArrayOf(0, 200, 200),
                            resultPendingIntent
                    )

            // On API 26+ the channel must exist before notify, and creating it again with the same
            // id does not add a second channel.
            val notificationManager = App.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // If on Oreo then notification required a notification channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val chan = createNotificationChannel()
                notificationManager.createNotificationChannel(chan)
            }

            // The id is always 1, so each text notification replaces the one before it.
            val m = Integer.parseInt("1")
            notificationManager.notify(m, mBuilder.element!!.build())

        } else {
            // Image notifications are built off the calling thread. The service itself, the
            // builder holder, and every input are handed to the task.
            Thread(
                    NotificationTask(
                            this,
                            icon,
                            mBuilder,
                            message,
                            title,
                            urisound,
                            tag,
                            date,
                            longArrayOf(0, 200, 200),
                            resultPendingIntent
                    )
            ).start()
        }



    }

    /**
     * Collapsed, the app name is the title and the message title is the text. Expanded,
     * BigTextStyle shows the title and the full message, with the app name as summary.
     */
    fun buildTextNotification(
            message: String,
            title: String,
            uriS: Uri,
            date: String,
            pattern: LongArray,
            resultPendingIntent: PendingIntent?
    ): NotificationCompat.Builder {
        val bigTextStyle = NotificationCompat.BigTextStyle()

        // The ticker keeps at most 50 characters: a 120-character message gives its first 50, and
        // a 30-character one stays whole.
        val toDisplay = message.substring(0, Math.min(message.length, 50)) + ("")

        bigTextStyle.setBigContentTitle(title)
        bigTextStyle.setSummaryText(App.instance.getString(R.string.app_name))
        bigTextStyle.bigText(message)

        val mNotification: NotificationCompat.Builder =
                NotificationCompat.Builder(App.instance, "mHRIS App")
                        .setContentTitle(App.instance.getString(R.string.app_name))
                        .setContentText(title)
                        .setTicker(toDisplay)
        mNotification.setVibrate(pattern)
        mNotification.setSound(uriS)
        mNotification.setStyle(bigTextStyle)
        mNotification.setColor(ContextCompat.getColor(App.instance, R.color.colorPrimary))
        mNotification.setPriority(Notification.PRIORITY_HIGH)
        mNotification.setContentIntent(resultPendingIntent)

        // The date must match yyyy-MM-dd HH:mm:ss and is read in the device's default time zone.
        // An empty or differently shaped string lands in the catch, and the timestamp becomes 0.
        try {
            // Parse your date string into a Date object
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val dateObject = dateFormat.parse(date)

            // Set the timestamp of the notification
            mNotification.setWhen(dateObject.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            mNotification.setWhen(0L)
        }
        mNotification.setColorized(true)
        mNotification.setAutoCancel(true)

        // On API 21+ white replaces the colorPrimary set earlier, and the launcher foreground
        // drawable is decoded as the large icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mNotification.setColor(ContextCompat.getColor(App.instance, android.R.color.white))
            mNotification.setSmallIcon(R.drawable.ic_launcher_foreground)

            mNotification.setLargeIcon(BitmapFactory.decodeResource(App.instance.resources, R.drawable.ic_launcher_foreground))
        } else {
            mNotification.setSmallIcon(R.drawable.ic_launcher_foreground)
        }

        return mNotification
    }



     /**
      * The parameter order differs from buildTextNotification: title becomes the summary and
      * ticker, and message the content text. The bitmap may be null. The tag sets the group, so
      * notifications with the same tag are bundled.
      */
     fun buildImageNotification(
            title: String,
            message: String,
            urisound: Uri,
            bitmap: Bitmap?,
            tag: String,
            dateStr: String,
            pattern: LongArray,
            resultPendingIntent: PendingIntent?
    ): NotificationCompat.Builder {
        val bigPictureStyle = NotificationCompat.BigPictureStyle()
        bigPictureStyle.setSummaryText(title)
        bigPictureStyle.bigPicture(bitmap)
        // Passing null hides the large icon while the picture is expanded.
        bigPictureStyle.bigLargeIcon(null)

        val mNotification: NotificationCompat.Builder =
                NotificationCompat.Builder(App.instance, "mHRIS App")
                        .setContentTitle(App.instance.getString(R.string.app_name))
        mNotification.setGroup(tag)
        mNotification.setContentText(message)
        mNotification.setTicker(title)
        mNotification.setVibrate(pattern)
        mNotification.setSound(urisound)
        mNotification.setStyle(bigPictureStyle)
        mNotification.setPriority(Notification.PRIORITY_HIGH)
        mNotification.setContentIntent(resultPendingIntent)

        // Same date rule as in buildTextNotification: a string that fails to parse gives a
        // timestamp of 0.
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            val date = dateFormat.parse(dateStr)
            mNotification.setWhen(date.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            mNotification.setWhen(0L)
        }

        mNotification.setColorized(true)
        mNotification.setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mNotification.setColor(ContextCompat.getColor(App.instance, android.R.color.white))
            mNotification.setSmallIcon(R.drawable.ic_launcher_foreground)

            mNotification.setLargeIcon(
                    BitmapFactory.decodeResource(
                            App.instance.resources,
                            R.drawable.ic_launcher_foreground
                    )
            )
        } else {
            mNotification.setSmallIcon(R.drawable.ic_launcher_foreground)
        }

        return mNotification
    }

    companion object {

        @JvmStatic
        fun buildImageNotificationFor(
                instance: MyFirebaseMessagingService,
                title: String,
                message: String,
                urisound: Uri,
                bitmap: Bitmap?,
                tag: String,
                date: String,
                pattern: LongArray,
                resultPendingIntent: PendingIntent?
        ): NotificationCompat.Builder {
            return instance.buildImageNotification(
                    title,
                    message,
                    urisound,
                    bitmap,
                    tag,
                    date,
                    pattern,
                    resultPendingIntent
            )
        }

    }
}
