/*
 * Shows the check-in confirmation screen: the captured photo, the check-in time and a live map of
 * the user's position against the office areas. onCreate reads the arguments built by newInstance,
 * resolves the shift and starts location updates. onMapReady stores the map. From then on, each
 * location fix goes through updateLocation, which redraws the marker and office circles. It also
 * decides whether the user is inside an office radius, sets areaStatus and enables or greys the
 * confirm button. Finally it attaches a click listener that carries a flag for whether the fix
 * came from a mock provider.
 */
package app.attendance.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import com.galvavan.pakuattendance.data.response.ShiftResponse
import app.attendance.map.MapHelper
import app.attendance.map.ImageViewTarget
import kotlin.jvm.internal.Ref
import app.storage.prefs.SaveSharedPreferences
import app.cache.IpAddressFetcher
import app.callback.CheckInView
import app.attendance.presenter2.CheckInPresenter
import kotlinx.android.synthetic.main.fragment_confirm_checkin.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import unnamed.CheckInClickListener

class CheckInConfirmFragment : BaseLocationFragment(), CheckInView, OnMapReadyCallback {

    /**
     * Must be assigned before onCreate runs, because onCreate sets its view straight away and
     * reading an unset lateinit throws.
     */
    lateinit var mPresenter: CheckInPresenter
    lateinit var checkInHelper: SaveSharedPreferences
    @JvmField var progressDialog: ProgressDialog? = null
    @JvmField var photoPath: String? = null
    @JvmField var currentLatLng: LatLng? = null
    private var areaCircle: Marker? = null
    private var currentAddress: String = ""
    @JvmField var checkInTime: String? = null
    @JvmField var extraInfo: String? = null
    private var companyName: String = ""
    /**
     * Stays -1 until a shift is known. It becomes 0 when no shifts were passed, the only entry's
     * ID when there is one, or the ID chosen in the dialog.
     */
    @JvmField var shiftId: Int = -1
    /**
     * Stays -1 until the first location fix. updateLocation sets it to 1 when the user is outside
     * every office and the map is required, and to 0 otherwise.
     */
    @JvmField var areaStatus: Int = -1
    @JvmField var extraText: String? = null
    private var coordinatOffices: ArrayList<CoordinatOfficeResponse>? = null
    var shifts: ArrayList<ShiftResponse>? = null
    var googleMap: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationCallback: LocationCallback
    /**
     * Recomputed on every fix in updateLocation; it picks the argument passed to
     * CheckInClickListener.
     */
    private var isMockLocation: Boolean = true
    private var inArea: Boolean = false
    @JvmField var pendingRefresh: Boolean = false
    /**
     * Defaults to true. It is only overwritten when the first shift has exactly one entry; that
     * entry's needMap value "1" keeps it true.
     */
    var needMap: Boolean = true
    private var outArea: Boolean = false

    /**
     * Built on first use, which is the first updateLocation call, so the fragment must be attached
     * by then.
     */
    private val geocoder : Geocoder by lazy { Geocoder(context!!) }

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.view = this
        coordinatOffices = ArrayList()
        shifts = ArrayList()

        pendingRefresh = false

        if (coordinatOffices!!.isNotEmpty() || shifts!!.isNotEmpty()) {
            coordinatOffices?.clear()
            shifts?.clear()
        }

        // These keys match the ones written in newInstance.
        arguments?.let {
            photoPath = it.getString("param_photo")
            checkInTime = it.getString("time_checkin")
            coordinatOffices = it.getParcelableArrayList<CoordinatOfficeResponse>("coordinate_office")
            shifts = it.getParcelableArrayList<ShiftResponse>("shift_user")
        }

        if (shifts.isNullOrEmpty()) {
            shiftId = 0
        } else {
            // With exactly one entry no dialog is needed, and that entry's ID and map requirement
            // are taken directly.
            if (shifts!![0].data!!.size == 1) {
                shiftId = shifts!![0].data!![0]!!.iD!!.toInt()
                needMap = shifts!![0].data!![0]?.needMap == "1"

            } else {
                val items = ArrayList<String>()

                for (i in shifts!!.indices) {
                    items.add(shifts!![i].data!![i]!!.name!!)
                }

                // The dialog cannot be dismissed without a choice, so shiftId stays -1 until the
                // user taps an item. A tap takes the first shift whose entry at the tapped
                // position has the chosen name.
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(getString(R.string.select_shift))
                builder.setItems(items.toTypedArray<CharSequence>()) { dialog, which ->
                    companyName = items[which]

                    for (i in shifts!!.indices) {
                        if (shifts!![i].data!![which]!!.name == companyName) {
                            shiftId = shifts!![i].data!![which]!!.iD!!.toInt()
                            break
                        }
                    }
                }
                builder.setCancelable(false)

                builder.show()
            }
        }

        // Runs IpAddressFetcher on its own thread, so onCreate does not wait for it; results come
        // back through a ResultCallback bound to this fragment.
        Thread(IpAddressFetcher(Ref.ObjectRef(), ResultCallback(this))).start()

        // Last known location, falling back to (0, 0)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        var lastLatLng = LatLng(0.0, 0.0)
        try {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    lastLatLng = LatLng(location.latitude, location.longitude)
                }
            }
        } catch (e: SecurityException) {
            lastLatLng = LatLng(0.0, 0.0)
            Log.d("getLastKnownLocation", e.toString())
        }
        currentLatLng = lastLatLng

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity!!)
        // Asks for a high-accuracy fix about every 3000 ms, so updateLocation runs about every 3
        // s.
        mLocationRequest = LocationRequest.create().apply {
            interval = 3000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Fixes are dropped until onMapReady has set the map, which comes after the view.
                if (googleMap != null) updateLocation(locationResult.lastLocation)
            }
        }

        // onCreate runs on the main thread, so Looper.myLooper() delivers callbacks there, which
        // lets updateLocation touch views directly.
        fusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())

        // The settings check only logs whether location settings are satisfied; neither outcome
        // changes the screen.
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)

        val client = LocationServices.getSettingsClient(activity!!)
        val myTask = client.checkLocationSettings(builder.build())

        myTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<LocationSettingsResponse> { t ->
            Log.d(TAG,"All location settings are satisfied.")
        })

        myTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { e: Exception ->
            Log.d(TAG,e.toString())
        })

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_confirm_checkin
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkLocationEnabled()

        // The map loads asynchronously; updates only start affecting the screen once onMapReady
        // has stored it.
        val mapSupportFragment = childFragmentManager.findFragmentById(R.id.map)
        when (mapSupportFragment) {
            is SupportMapFragment -> mapSupportFragment.getMapAsync(this)
        }

        setupToolbar(R.id.toolbar, getString(R.string.check_in), true)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        // Disk caching is off, so the photo is always read from the file at photoPath. A missing
        // photo argument makes the !! throw here.
        Glide.with(context!!).asBitmap().load(File(photoPath!!)).apply(RequestOptions().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.ic_loading)).into(ImageViewTarget(iv_checkin_user))

        // Shows only hour and minute; a stored value of 08:05:30 on any day displays as 08:05.
        tv_outconfirm_checkin.text = convertToHour(checkInTime!!)
        // Shows the last geocoded address, which stays at its initial value until updateLocation
        // has run.
        tv_outconfirm_location.text = currentAddress
    }

    /**
     * Parses the full timestamp format and reformats it as HH:mm. Any parse failure is logged and
     * yields an empty string instead of crashing the view setup.
     */
    private fun convertToHour(time: String): String {
        val originalDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val desiredDateFormat = SimpleDateFormat("HH:mm", Locale.US)
        return try {
            val date = originalDateFormat.parse(time)
            desiredDateFormat.format(date)
        } catch (e: Exception) {
            Log.e("convertToHour", e.toString())
            ""
        }
    }

    override fun onResume() {
        super.onResume()

        // Updates are requested again on every resume through the base class helper, with the same
        // request and callback built in onCreate.
        requestLocationUpdates(fusedLocationClient, mLocationRequest, mLocationCallback)
    }

    override fun onPause() {
        super.onPause()

        registerLocationListener(fusedLocationClient, mLocationCallback)
    }


    /**
     * Places the first current-position marker at whatever currentLatLng holds when the map
     * becomes ready.
     */
    override fun onMapReady(map: GoogleMap) {
        MapHelper.configureMap(map)
        // Once this is set, the location callback starts passing fixes to updateLocation.
        googleMap = map

        areaCircle = MapHelper.addMarker(googleMap!!, currentLatLng!!,
                currentAddress, resources.getString(R.string.curr_to_checkin), 0f, false)

    }

    /**
     * Redraws the user's position, then checks it against each configured office in order and
     * updates the screen and button state from the result.
     */
    fun updateLocation(newLocation: Location) {
        currentLatLng = LatLng(newLocation.latitude, newLocation.longitude)

        // Removing the previous marker first keeps a single current-position marker on the map.
        areaCircle?.remove()

        currentAddress = MapHelper.getAddress(currentLatLng!!, geocoder)
        tv_outconfirm_location.text = currentAddress

        // googleMap is set by onMapReady; the location callback calls this only after that.
        areaCircle = MapHelper.addMarker(googleMap!!, currentLatLng!!,
                currentAddress, resources.getString(R.string.curr_to_checkin), 0f, false)

        // Co-oridinate office configuration
        for (i in coordinatOffices!!.indices) {
            val officeLatitude: Double = coordinatOffices!![i].data!![i]!!.lat!!
            val officeLongitude: Double = coordinatOffices!![i].data!![i]!!.lng!!
            // The radius is truncated to whole metres; 150.7 becomes 150.0.
            val officeRadius: Double = coordinatOffices!![i].data!![i]!!.radius!!.toInt().toDouble()
            val marker = areaCircle!!
            // Draws the office boundary as a red 5 px outline with fill colour 0, which leaves the
            // inside transparent.
            googleMap!!.addCircle(CircleOptions().center(LatLng(officeLatitude, officeLongitude))
                    .radius(officeRadius)
                    .strokeColor(Color.RED)
                    .strokeWidth(5f)
                    .fillColor(0))

            // distanceBetween puts the distance in metres into index 0; a second slot lets it also
            // store the initial bearing.
            val distance = FloatArray(2)

            Location.distanceBetween(marker.position.latitude, marker.position.longitude, officeLatitude, officeLongitude,
                    distance)

            // A fix 80 m from an office with a 100 m radius gives inArea = true.
            inArea = distance[0] <= officeRadius
            // Taken from each office as it is checked, so after the loop it holds the flag of the
            // matching office or, with no match, of the last one.
            outArea = coordinatOffices!![i].data!![i]?.outArea == "1"

            // The first office whose radius contains the user wins; its initialCompany is kept for
            // the address label.
            if (inArea) {
                companyName = coordinatOffices!![i].data!![i]?.initialCompany.toString()
                break
            } else {
                continue
            }
        }

        // Null when the user is inside an office. An empty list also means no offices are
        // configured, so both cases take the inside branch below.
        val officeList = if (!inArea) coordinatOffices else null

        // false means offices exist and none contains the user; true means inside an office or no
        // offices configured.
        when (officeList.isNullOrEmpty()) {
            false -> {
                if (needMap) {
                    val outsideAddress = "${getString(R.string.outside_area)}" + " " + currentAddress

                    // The warning text always comes from the first office, whichever office was
                    // checked last.
                    tv_warning_check_in.text = coordinatOffices!![0].warningArea
                    tv_outconfirm_location.text = outsideAddress
                    areaStatus = 1

                    // When the outArea flag is "1", check-in outside the area is blocked: the
                    // warning is shown and the button is disabled and greyed.
                    when (outArea) {
                        true -> {
                            tv_warning_check_in.visibility = View.VISIBLE
                            btn_inconfirm.isEnabled = false
                            btn_inconfirm.setBackgroundResource(R.drawable.bg_btn_grey_radius)
                        }

                        false -> {
                            tv_warning_check_in.visibility = View.INVISIBLE
                            btn_inconfirm.isEnabled = true
                            btn_inconfirm.setBackgroundResource(R.drawable.bg_btn_green_radius)
                        }
                    }
                } else {
                    // When the shift does not need the map, being outside is accepted and treated
                    // like being inside.
                    tv_warning_check_in.visibility = View.INVISIBLE
                    tv_outconfirm_location.text = currentAddress
                    areaStatus = 0
                    btn_inconfirm.isEnabled = true
                    btn_inconfirm.setBackgroundResource(R.drawable.bg_btn_green_radius)
                }
            }

            true -> {
                tv_warning_check_in.visibility = View.INVISIBLE
                // Inside an office, the company name is appended in brackets, for example "Main St
                // [ABC]".
                currentAddress = "$currentAddress [$companyName]"
                tv_outconfirm_location.text = currentAddress
                areaStatus = 0
                btn_inconfirm.isEnabled = true
                btn_inconfirm.setBackgroundResource(R.drawable.bg_btn_green_radius)
            }
        }

        val ctx = context!!
        // Older devices only expose the global mock-location setting
        isMockLocation = if (Build.VERSION.SDK_INT >= 18) {
            newLocation.isFromMockProvider
        } else {
            var mockSetting: String
            try {
                mockSetting = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the setting cannot be read, it is treated as "0", so the fix counts as real.
                mockSetting = "0"
            }
            mockSetting != "0"
        }

        // The listener is replaced on every fix, so a tap uses the mock state of the latest
        // location: 1 for mock, 0 for real.
        if (currentLatLng != null) {
            when (isMockLocation) {
                false -> {
                    btn_inconfirm.setOnClickListener(CheckInClickListener(0, this))
                }
                true -> {
                    btn_inconfirm.setOnClickListener(CheckInClickListener(1, this))
                }
            }
        }
    }

    override fun onDestroy() {
        registerLocationListener(fusedLocationClient, mLocationCallback)
        super.onDestroy()
    }

    companion object {
        /**
         * Exposes the class's simple name as the fragment tag and the log tag used in onCreate.
         */
        val TAG = CheckInConfirmFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        /**
         * Both lists must be non-null ArrayLists, since the casts below throw otherwise. The
         * stored values are read back in onCreate.
         */
        fun newInstance(photo: String?, checkInTime: String?, shiftCompany: List<ShiftResponse>?,
                        coordinatOffices: List<CoordinatOfficeResponse>?): CheckInConfirmFragment = CheckInConfirmFragment().apply {
            arguments = Bundle().apply {
                putString("param_photo", photo)
                putString("time_checkin", checkInTime)
                putParcelableArrayList("shift_user", shiftCompany as ArrayList<out Parcelable>)
                putParcelableArrayList("coordinate_office", coordinatOffices as ArrayList<out Parcelable>)
            }
        }
    }
}
