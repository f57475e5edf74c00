/*
 * Shows the check-out confirmation screen: the check-in photo, time and elapsed duration, a live
 * map of the user's position, and office areas drawn as circles. onCreate reads the arguments
 * packed by newInstance and starts fused location updates about every 3 seconds. Each fix reaches
 * updateLocation through CheckOutLocationCallback, but only after onMapReady has stored the map.
 * updateLocation decides whether the position lies inside an office radius, sets checkStatus and
 * the button state, and wires the button to performCheckOut unless the fix looks mocked.
 * performCheckOut shows a progress dialog and asks the presenter for server time. submitCheckOut,
 * the CheckOutView callback that takes that time, sends the check-out with the position, the shown
 * address text, status, photo and attendance id.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.callback.CheckOutView
import app.attendance.presenter2.CheckOutPresenter
import app.attendance.map.ImageViewTarget
import app.attendance.map.LocationListener
import app.attendance.map.MapHelper
import app.storage.prefs.SaveSharedPreferences
import app.cache.TimeDateUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import com.galvavan.pakuattendance.data.response.TimeServerResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.indeterminateProgressDialog

class CheckOutConfirmFragment : BaseLocationFragment(), CheckOutView,
    OnMapReadyCallback {

    @Inject
    lateinit var mPresenter: CheckOutPresenter
    /**
     * Path of the check-in photo from the "param_photo" argument; it is loaded into the image
     * view, sent with the check-out, and must be non-null in onViewCreated.
     */
    var photoPath: String? = null
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form for the check-in label; a null value makes
     * onViewCreated throw.
     */
    private var checkInTime: String? = null

    @Inject
    lateinit var mPreference: SaveSharedPreferences
    /**
     * Set only from the time response in submitCheckOut and passed straight to checkOut.
     */
    private var serverTime: String? = null
    /**
     * Starts from the value copied in onCreate and is replaced by every fix; onMapReady and
     * submitCheckOut both dereference it with !!.
     */
    private var currentLatLng: LatLng ?= null
    var progressDialog: ProgressDialog?= null
    private lateinit var  fusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationCallback: LocationCallback
    /**
     * Replaced by the "coordinate_office" argument when arguments exist; updateLocation
     * dereferences it with !!, so a missing list throws there.
     */
    private var officeCoordinates: MutableList<CoordinatOfficeResponse>? = null
    var googleMap: GoogleMap? = null
    /**
     * The single marker for the user's position: red from onMapReady, then removed and redrawn in
     * blue on each fix.
     */
    private var locationMarker: Marker? = null
    /**
     * Rebuilt from the geocoder on every fix, so the company suffix added inside an area never
     * piles up across fixes.
     */
    private var locationText: String = ""
    /**
     * Starts true and is recomputed per fix; while true, the button shows a toast instead of
     * checking out.
     */
    private var  isMockLocation: Boolean = true
    /**
     * Holds the result for the last office tested; with an empty office list the loop leaves the
     * earlier value in place.
     */
    private var isWithinRadius: Boolean=false
    private var  needMap: Boolean = false
    /**
     * Taken from the outArea flag of the last office tested, since it is set before the break
     * check.
     */
    private var isOutArea: Boolean = false
    /**
     * Created on first use; context!! throws if the fragment is no longer attached at that moment.
     */
    private val geocoderLazy by lazy { Geocoder(context!!) }
    /**
     * Sent as the check-out status: -1 before any fix, 0 inside an area or when needMap is false,
     * 1 outside every area with needMap set.
     */
    private var checkStatus: Int = -1
    /**
     * Stays -1 unless the argument holds a positive id.
     */
    private var attendanceUid: Long = -1L
    /**
     * Company initials of the matched office, shown in brackets after the address.
     */
    private var initialCompany: String = ""


    /**
     * Holds the fragment strongly and forwards only the latest location of each result.
     */
    class CheckOutLocationCallback(val q: CheckOutConfirmFragment) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            // Fixes are dropped until onMapReady has set the map, which comes after the view.
            if (locationResult == null || q.googleMap == null) return

            locationResult.lastLocation?.let { location ->
                q.updateLocation(location)
            }
        }
    }

    /**
     * fusedLocationClient and mLocationCallback are lateinit values assigned in onCreate, so they
     * must exist by the time this runs.
     */
    override fun onDestroy() {
        registerLocationListener(fusedLocationClient, mLocationCallback)
        super.onDestroy()
    }

    /**
     * Runs for each fix once the map exists: it redraws the marker, tests the position against the
     * office areas, updates the labels and button, and picks the click handler.
     */
    fun updateLocation(location: Location) {
        currentLatLng = LatLng(location.latitude, location.longitude)

        // Removing before adding keeps only one position marker on the map.
        locationMarker?.remove()

        locationText = MapHelper.getAddress(currentLatLng!!, geocoderLazy)
        requireView().findViewById<TextView>(R.id.tv_outconfirm_location).text = locationText
        locationMarker = MapHelper.addMarker(
            googleMap!!, currentLatLng!!, locationText,
            getString(R.string.curr_to_checkout), BitmapDescriptorFactory.HUE_BLUE, false
        )

        // Draws each office area and stops at the first one that contains the current position
        for (index in officeCoordinates!!.indices) {
            // Entry index reads element index of its own data list, so each entry's data list
            // needs at least index + 1 items.
            val data = officeCoordinates!![index].data!![index]
            val lat = data?.lat!!
            val lng = data?.lng!!
            val radius = data?.radius?.toInt()!!.toDouble()
            val marker = locationMarker!!

            googleMap!!.addCircle(CircleOptions()
                .center(LatLng(lat, lng))
                .radius(radius)
                .strokeColor(0xffff0000.toInt())
                .strokeWidth(5f)
                .fillColor(0))

            // distanceBetween writes the distance in metres into results[0]; it measures from the
            // new marker, which sits at currentLatLng.
            val results = FloatArray(2)
            Location.distanceBetween(
                marker.position.latitude,
                marker.position.longitude,
                lat,
                lng,
                results
            )

            // For example, a distance of 80 m with radius 100 counts as inside, while 120 m does
            // not.
            isWithinRadius = results[0] <= radius
            isOutArea = data?.outArea == "1"

            if (isWithinRadius) {
                initialCompany = data?.initialCompany.toString()
                break
            }
        }

        // An empty office list skips this branch and takes the inside-area path.
        if (!isWithinRadius && officeCoordinates!!.isNotEmpty()) {

            if (needMap) {
                requireView().findViewById<TextView>(R.id.tv_outconfirm_location).text =
                    getString(R.string.outside_area) + " $locationText"
                requireView().findViewById<TextView>(R.id.tv_warning_check_out).apply {
                    // The warning text always comes from the first office entry.
                    text = officeCoordinates!![0].warningArea
                    checkStatus = 1

                    // The button is disabled only on this path: outside every area, needMap set,
                    // and the last tested office flagged "1".
                    if (isOutArea) {
                        visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btn_inconfirm).apply {
                            setBackgroundResource(R.drawable.bg_btn_grey_radius)
                            isEnabled = false
                        }
                    } else {
                        visibility = View.INVISIBLE
                        requireView().findViewById<Button>(R.id.btn_inconfirm).apply {
                            setBackgroundResource(R.drawable.bg_btn_green_radius)
                            isEnabled = true
                        }
                    }
                }
            } else {
                // With needMap false, being outside is allowed and reported as status 0 with no
                // warning.
                requireView().findViewById<TextView>(R.id.tv_warning_check_out).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_outconfirm_location).text = locationText
                checkStatus = 0
                requireView().findViewById<Button>(R.id.btn_inconfirm).apply {
                    setBackgroundResource(R.drawable.bg_btn_green_radius)
                    isEnabled = true
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_warning_check_out).visibility = View.INVISIBLE
            // For example, address text A with initials X is shown as "A [X]".
            locationText += " [$initialCompany]"
            requireView().findViewById<TextView>(R.id.tv_outconfirm_location).text = locationText
            checkStatus = 0
            requireView().findViewById<Button>(R.id.btn_inconfirm).apply {
                setBackgroundResource(R.drawable.bg_btn_green_radius)
                isEnabled = true
            }
        }

        val currentContext = context!!
        // From API 18 the per-location flag is used; older devices check only the global
        // mock-location setting, and a read failure counts as not mocked.
        isMockLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            location.isFromMockProvider
        } else {
            val mockSetting: String = try {
                Settings.Secure.getString(
                    currentContext.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION
                )
            } catch (e: Exception) {
                e.printStackTrace()
                "0"
            }
            mockSetting != "0"
        }

        // The button gets its click handler only here, replaced on every fix so it follows the
        // latest mock check.
        if (currentLatLng != null) {
            requireView().findViewById<Button>(R.id.btn_inconfirm).setOnClickListener(
                if (!isMockLocation) View.OnClickListener { performCheckOut() }
                else View.OnClickListener {
                    Toast.makeText(requireContext(), "Mock location detected", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_confirm_checkout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPresenter is a lateinit injected field, so injection must already have happened or this
        // line throws.
        mPresenter.view = this
        // Default empty list, kept when there are no arguments.
        officeCoordinates = mutableListOf()

        arguments?.let { bundle ->
            photoPath = bundle.getString("param_photo")
            checkInTime = bundle.getString("time_checkin")
            officeCoordinates = bundle.getParcelableArrayList("coordinate_office")
            needMap = bundle.getBoolean("need_map")
            // A zero or negative id leaves attendanceUid at -1.
            if (bundle.getLong("uid_attendance") > 0L) {
                attendanceUid = bundle.getLong("uid_attendance")
            }
        }

        // Initialize location
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // The Ref is handed to LocationListener, but the field below copies its element right away
        // instead of waiting for the task, so onMapReady gets a non-null start value.
        val currentLatLng = Ref.ObjectRef<LatLng>()
        currentLatLng.element = LatLng(0.0, 0.0)
        try {
            fusedLocationClient.lastLocation.addOnSuccessListener(LocationListener(currentLatLng))
        } catch (e: SecurityException) {
            currentLatLng.element = LatLng(0.0, 0.0)
            Log.d("getLastKnownLocation", e.toString())
        }
        this.currentLatLng = currentLatLng.element

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)

        // A fix about every 3 seconds at high accuracy; the same request is reused for the
        // settings check and in onResume.
        mLocationRequest = LocationRequest.create().apply {
            interval = 3000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        mLocationCallback = CheckOutLocationCallback(this)
        // Looper.myLooper() delivers callbacks on the calling thread's looper, which is the main
        // thread in onCreate.
        fusedLocationClient.requestLocationUpdates(
            mLocationRequest, mLocationCallback, Looper.myLooper()
        )

        val client: SettingsClient = LocationServices.getSettingsClient(activity!!)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)
        // Both outcomes are only logged; nothing here asks the user to change settings.
        client.checkLocationSettings(builder.build())
            .addOnFailureListener {
                Log.d("MapActivity:checkLocation", it.toString())
            }.addOnSuccessListener {
                Log.d("MapActivity:checkLocation", it.toString())
            }
    }

    override fun onStop() {
        super.onStop()
        registerLocationListener(fusedLocationClient, mLocationCallback)
    }

    /**
     * Requests updates again with the same request and callback that onStop passes to
     * registerLocationListener.
     */
    override fun onResume() {
        super.onResume()
        requestLocationUpdates(fusedLocationClient, mLocationRequest, mLocationCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkLocationEnabled()

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        // If the map fragment is missing, onMapReady never runs and every fix is dropped.
        mapFragment?.getMapAsync(this)

        setupToolbar(R.id.toolbar, getString(R.string.check_out), true)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        val checkIn = checkInTime!!
        // Reformats the check-in time to hours and minutes; for example, a time part of 08:15:30
        // shows as 08:15, and a parse failure shows an empty label.
        requireView().findViewById<TextView>(R.id.tv_outconfirm_checkin).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).run {
            try {
                SimpleDateFormat("HH:mm", Locale.US).format(parse(checkIn))
            } catch (e: Exception) {
                Log.d("convertToHour", e.toString())
                ""
            }
        }
        requireView().findViewById<TextView>(R.id.tv_outconfirm_duration).text =
            TimeDateUtil.timeAgo(TimeDateUtil.parseTimestamp(checkInTime!!), 0L)
        // Disk caching is off, so the file is read again on every load; the loading drawable is
        // shown on error.
        Glide.with(context!!).asBitmap().load(File(photoPath!!))
            .apply(
                RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_loading)
            )
            .into(ImageViewTarget(requireView().findViewById<ImageView>(R.id.iv_checkin_user)))
    }

    /**
     * Marks the starting position in red at the currentLatLng copied in onCreate; the first fix
     * replaces this marker.
     */
    override fun onMapReady(p0: GoogleMap) {
        MapHelper.configureMap(p0)
        googleMap = p0
        locationMarker =
            MapHelper.addMarker(
                googleMap!!,
                currentLatLng!!,
                locationText,
                resources.getString(R.string.curr_to_checkin),
                BitmapDescriptorFactory.HUE_RED,
                false
            )
    }

    override fun submitCheckOut(time: TimeServerResponse) {
        serverTime = time.data

        // Uses the label as shown, so it may carry the outside-area prefix or the bracketed
        // company; an empty label or a missing view sends an empty string.
        val location = view?.findViewById<TextView>(R.id.tv_outconfirm_location)
            ?.takeIf { !it.text.isNullOrEmpty() }
            ?.let { textView ->
                textView.text.toString()
            } ?: ""

        // App version and device info string; the result is not used
        val packageManager: PackageManager = App.instance.packageManager
        val versionName: String = try {
            val info = packageManager.getPackageInfo(App.instance.packageName, 0)
            info.versionName
        } catch (e: Exception) {
            Log.d("CommonUtil:getVersion", e.toString())
            ""
        }
        val deviceModel: String = try {
            Build.MODEL
        } catch (e: Exception) {
            ""
        }
        val androidVersion: String = try {
            Build.VERSION.RELEASE
        } catch (e: Exception) {
            ""
        }
        StringBuilder()
            .append(versionName).append("||Device:")
            .append(deviceModel).append("||Android:")
            .append(androidVersion).toString()

        // The coordinates come from the latest fix, and checkStatus is whatever the last
        // updateLocation call set.
        mPresenter.checkOut(
            mPreference.getUserId(),
            currentLatLng!!.latitude,
            currentLatLng!!.longitude,
            location,
            4,
            checkStatus,
            photoPath,
            attendanceUid,
            serverTime
        )
    }

    companion object {

        val TAG: String = CheckOutConfirmFragment::class.java.simpleName

        /**
         * Returns the same simple class name as TAG.
         */
        fun getTag(): String {
            return TAG
        }

        /**
         * Packs the values under the same keys that onCreate reads back.
         */
        fun newInstance(
            photoPath: String?,
            coordinatOfficeResponse: MutableList<CoordinatOfficeResponse>?,
            checkInTime: String?,
            attendanceUid: Long,
            needMap: Boolean
        ) = CheckOutConfirmFragment().apply {
            arguments = Bundle().apply {
                putString("param_photo", photoPath)
                putString("time_checkin", checkInTime)
                putLong("uid_attendance", attendanceUid)
                // The cast succeeds only when the list passed in is an ArrayList of Parcelable
                // elements.
                putParcelableArrayList("coordinate_office", coordinatOfficeResponse as ArrayList<out Parcelable>)
                putBoolean("need_map", needMap)
            }
        }
    }

    /**
     * Shows a dialog the user cannot cancel, then requests server time; the check-out itself is
     * sent in submitCheckOut.
     */
    fun performCheckOut() {
        progressDialog = requireActivity().indeterminateProgressDialog("Checking out...", null, null)
        progressDialog?.setCancelable(false)
        mPresenter.requestTime()
    }
}
