/*
 * Builds Retrofit RestService proxies for three base URLs and provides helpers that turn form
 * values and files into multipart request parts. Each build method combines an OkHttp client, a
 * Gson converter with one fixed date pattern and an RxJava 2 call adapter. buildRetrofit and
 * buildRetrofitCloud share createHttpClient, which adds a bearer token read from shared
 * preferences, while buildRetrofitCloudGCP assembles its own client with no Authorization header.
 * The isRetry flag goes into every client: when it is false, each request asks for the connection
 * to be closed and OkHttp does not retry failed connections. Callers reach the builders through
 * getInstance and the body helpers through the companion.
 */
package app.network.api

import app.storage.prefs.SaveSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galvavan.pakuattendance.network.RestService
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Has no fields, and the private constructor leaves getInstance as the only way to obtain one.
 */
class ApiClient private constructor() {

    /**
     * Date fields in request and response JSON must match this 24-hour pattern; a date in any
     * other shape fails to parse.
     */
    fun createGson(): Gson =
        GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /**
     * Every call builds a new Retrofit and OkHttp client, so callers that cache the returned
     * service keep its settings until they call this again.
     */
    fun buildRetrofit(isRetry:Boolean): RestService {
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("https://app10.attendance-host.example"))
            .client(createHttpClient(isRetry))
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(RestService::class.java)
    }

    /**
     * Same as buildRetrofit except for the default base URL; it also goes through createHttpClient
     * and therefore sends the bearer token.
     */
    fun buildRetrofitCloud(isRetry: Boolean): RestService {
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("https://203.0.113.10"))
            .client(createHttpClient(isRetry))
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(RestService::class.java)
    }

    /**
     * Unlike the other two builders, this client has no AuthInterceptor, so its requests carry no
     * Authorization header; its timeouts and isRetry handling match createHttpClient.
     */
    fun buildRetrofitCloudGCP(isRetry:Boolean): RestService {
        // Log requests & responses
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE // Set to BODY to see full response
        }

        // Custom OkHttpClient
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .apply {

                // Only a first attempt gets Connection: close and no automatic retry; passing true
                // keeps OkHttp's default connection reuse and retry.
                if(!isRetry) {

                    addInterceptor(ConnectionCloseInterceptor())
                    retryOnConnectionFailure(false)

                }
            }
            .build()

        // Custom Gson instance
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        // As in the other builders, the system property replaces this default base URL when it is
        // set.
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("http://203.0.113.20"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(RestService::class.java)
    }


    /**
     * Interceptors run in the order they are added: Authorization first, then logging, then
     * Connection: close when isRetry is false.
     */
    fun createHttpClient(isRetry:Boolean): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
            .apply { level = HttpLoggingInterceptor.Level.NONE } // access from interceptor .BODY

        val prefs = SaveSharedPreferences.getInstance().prefs
        // With no stored token the empty default is used, and the header becomes the bare "Bearer
        // " prefix.
        val tokenPrefs = if (prefs.getString("token_bearer", "") != null) {
            prefs.getString("token_bearer", "")!!
        } else {
            ""
        }

        var client = OkHttpClient.Builder()
        // The token is copied into the interceptor here, so a later change in preferences only
        // reaches clients built after it.
        client.addInterceptor(
            AuthInterceptor(
                tokenPrefs
            )
        )
        client.addInterceptor(loggingInterceptor)
        client.connectTimeout(30, TimeUnit.SECONDS)
        client.readTimeout(30, TimeUnit.SECONDS)
        client.writeTimeout(30, TimeUnit.SECONDS)

        // Connection: close stops the socket from being reused, and turning off
        // retryOnConnectionFailure makes a dropped connection reach the caller as an error instead
        // of being retried.
        if(!isRetry){

            client.addInterceptor(ConnectionCloseInterceptor())
            client.retryOnConnectionFailure(false)
        }

        return client.build()
    }


    companion object {

        /**
         * Created lazily by getInstance and never reset afterwards.
         */
        private var instance: ApiClient? = null
        private val lock = Any()

        // One setting for every base URL: the system property points the app at another server
        const val SERVER_URL_PROPERTY = "pakuattendance.server.url"

        /**
         * Example: with the property unset, serverUrl(x) returns x unchanged; with it set, all
         * three builders use the property's value.
         */
        fun serverUrl(url: String): String = System.getProperty(SERVER_URL_PROPERTY) ?: url

        /**
         * The lock ensures that concurrent first calls create only one ApiClient; because instance
         * is never set back to null, the read after the block is non-null.
         */
        fun getInstance(): ApiClient {
            synchronized(lock) {
                if (instance == null) {
                    instance = ApiClient()
                }
            }
            return instance!!
        }

        // Wraps a plain value as a "text" request body part
        private fun createPartFromString(value: String): RequestBody =
            RequestBody.create(MediaType.parse("text"), value)

        /**
         * Returns parts keyed by field name for a Retrofit part-map parameter; every value, counts
         * and times included, is sent as text.
         */
        fun createPermitBody(
            typePermit: String,
            purposePermit: String,
            currentDateStripped: String,
            selectedDate: String,
            sumPermit: String,
            timeStart: String,
            timeEnd: String,
            note: String
        ): Map<String, RequestBody> {
            // A HashMap does not keep insertion order, so the parts go out in hash order and can
            // only be matched by name.
            val partMap: MutableMap<String, RequestBody> = HashMap()

            val typeRequestBody = createPartFromString(typePermit)
            val purposeRequestBody = createPartFromString(purposePermit)
            val dateRequestBody = createPartFromString(currentDateStripped)
            val dateInputRequestBody = createPartFromString(selectedDate)
            val sumRequestBody = createPartFromString(sumPermit)
            val timeStartRequestBody = createPartFromString(timeStart)
            val timeEndRequestBody = createPartFromString(timeEnd)
            val noteRequestBody = createPartFromString(note)

            partMap["type"] = typeRequestBody
            partMap["purpose"] = purposeRequestBody
            partMap["permit_date"] = dateRequestBody
            partMap["date_requested"] = dateInputRequestBody
            partMap["permit_qty"] = sumRequestBody
            partMap["permit_time"] = timeStartRequestBody
            partMap["permit_time_to"] = timeEndRequestBody
            partMap["keterangan"] = noteRequestBody


            return partMap
        }

        fun createFilePart(partName: String, fileUri: String?): MultipartBody.Part {
            // Create part for file (photo, video, ...)

            if (fileUri == null || fileUri.isEmpty()) {
                // With a null or empty path, the result is an empty part with an empty filename,
                // so the field is still present in the request.
                val filePart = RequestBody.create(MediaType.parse("text"), "")
                return MultipartBody.Part.createFormData(partName, "", filePart)

            } else {
                // The string is opened as a file-system path, and OkHttp reads the file only when
                // it writes the body, so a missing file fails at send time rather than here.
                val filePart = RequestBody.create(
                    MediaType.parse("multipart/form-data"), File(fileUri)
                )
                // Only the last path segment is sent as the filename; for example, a/b/photo.jpg
                // is sent as photo.jpg.
                return MultipartBody.Part.createFormData(partName, File(fileUri).name, filePart)
            }

        }


        /**
         * Builds ten check-in parts; coordinates, time and version arrive already formatted as
         * strings, and flagArea is sent under the key flag.
         */
        fun createCheckInBody(
            userid: String,
            notes: String,
            latin: String,
            lngint: String,
            locationin: String,
            timein: String,
            status: String,
            flagArea: String,
            versi: String,
            shift: String
        ): Map<String, RequestBody> {
            val partMap: MutableMap<String, RequestBody> = HashMap()

            val useridRequestBody = createPartFromString(userid)
            val notesRequestBody = createPartFromString(notes)
            val latinRequestBody = createPartFromString(latin)
            val lngintRequestBody = createPartFromString(lngint)
            val locationinRequestBody = createPartFromString(locationin)
            val timeinRequestBody = createPartFromString(timein)
            val statusRequestBody = createPartFromString(status)
            val flagAreaRequestBody = createPartFromString(flagArea)
            val versiRequestBody = createPartFromString(versi)
            val shiftRequestBody = createPartFromString(shift)

            partMap["userid"] = useridRequestBody
            partMap["notes"] = notesRequestBody
            partMap["latin"] = latinRequestBody
            partMap["lngint"] = lngintRequestBody
            // Keys are sent exactly as spelled, so their mixed casing (locationIn here, lngint
            // above) must not be normalised.
            partMap["locationIn"] = locationinRequestBody
            partMap["timein"] = timeinRequestBody
            partMap["status"] = statusRequestBody
            partMap["flag"] = flagAreaRequestBody
            partMap["versi"] = versiRequestBody
            partMap["shift"] = shiftRequestBody

            return partMap
        }

        /**
         * Builds the check-out counterpart with eight parts, having uid where check-in has notes,
         * versi and shift.
         */
        fun createCheckOutBody(
            userid: String,
            latout: String,
            lngout: String,
            locationout: String,
            timeout: String,
            status: String,
            flagArea: String,
            uid: String
        ): Map<String, RequestBody> {
            val partMap: MutableMap<String, RequestBody> = HashMap()

            val useridRequestBody = createPartFromString(userid)
            val latoutRequestBody = createPartFromString(latout)
            val lngoutRequestBody = createPartFromString(lngout)
            val locationoutRequestBody = createPartFromString(locationout)
            val timeoutRequestBody = createPartFromString(timeout)
            val statusRequestBody = createPartFromString(status)
            val flagAreaRequestBody = createPartFromString(flagArea)
            val uidRequestBody = createPartFromString(uid)

            partMap["userid"] = useridRequestBody
            // latOut is camel-cased while lngout is not; both go out exactly as written.
            partMap["latOut"] = latoutRequestBody
            partMap["lngout"] = lngoutRequestBody
            partMap["locationOut"] = locationoutRequestBody
            partMap["timeout"] = timeoutRequestBody
            partMap["status"] = statusRequestBody
            partMap["flag"] = flagAreaRequestBody
            partMap["uid"] = uidRequestBody

            return partMap
        }

        /**
         * Builds the same eight parts as createPermitBody plus an id part, so a change to a shared
         * key has to be made in both builders.
         */
        fun createPermitUpdateBody(
            typePermit: String,
            purposePermit: String,
            currentDateStripped: String,
            selectedDate: String,
            sumPermit: String,
            timeStart: String,
            timeEnd: String,
            note: String,
            id: String
        ): Map<String, RequestBody> {
            val partMap: MutableMap<String, RequestBody> = HashMap()

            val typeRequestBody = createPartFromString(typePermit)
            val purposeRequestBody = createPartFromString(purposePermit)
            val dateRequestBody = createPartFromString(currentDateStripped)
            val dateInputRequestBody = createPartFromString(selectedDate)
            val sumRequestBody = createPartFromString(sumPermit)
            val timeStartRequestBody = createPartFromString(timeStart)
            val timeEndRequestBody = createPartFromString(timeEnd)
            val noteRequestBody = createPartFromString(note)
            val idRequestBody = createPartFromString(id)

            partMap["type"] = typeRequestBody
            partMap["purpose"] = purposeRequestBody
            partMap["permit_date"] = dateRequestBody
            partMap["date_requested"] = dateInputRequestBody
            partMap["permit_qty"] = sumRequestBody
            partMap["permit_time"] = timeStartRequestBody
            partMap["permit_time_to"] = timeEndRequestBody
            partMap["keterangan"] = noteRequestBody
            partMap["id"] = idRequestBody

            return partMap
        }


    }
}
