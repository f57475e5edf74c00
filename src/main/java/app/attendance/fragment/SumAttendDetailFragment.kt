/*
 * Shows one attendance record's check-in and check-out times, duration, locations, notes and map.
 * onCreate reads the record, an optional team entry and its coordinates from the arguments that
 * newInstance packs. onViewCreated then fills the toolbar and text views. onMapReady runs once the
 * map loads; it places markers, frames the camera and draws a circle for each team coordinate.
 * Both onViewCreated and onMapReady need attendData with timeIN, latIn and lngIn set, because the
 * !! calls throw otherwise.
 */
package app.attendance.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.cache.TimeDateUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.MyTeamResponse
import com.galvavan.pakuattendance.data.response.SumAttendListResponse
import kotlinx.android.synthetic.main.fragment_sumattend_detail.*
import org.jetbrains.anko.textColorResource

class SumAttendDetailFragment :BaseFragment(), OnMapReadyCallback, Toolbar.OnMenuItemClickListener {

    private var attendData: SumAttendListResponse.Data? = null
    private var teamData: MyTeamResponse.Data? = null
    private var mapFragment: SupportMapFragment? = null
    private var map: GoogleMap? = null
    /**
     * Filled from teamData in onCreate and read only in onMapReady; it stays empty without team
     * data, so no circles are drawn.
     */
    private val coordinates = ArrayList<MyTeamResponse.Data.Coordinat>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sumattend_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map lives in a child fragment of the layout; if that fragment is not found,
        // onMapReady never runs and no markers appear.
        mapFragment = childFragmentManager.findFragmentById(R.id.map_locating_inout) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        toolbar.inflateMenu(R.menu.menu_profile)
        toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this))
        // A team member's detail also offers that member's locations of the day.
        toolbar.menu.findItem(R.id.action_tracking).isVisible = teamData != null
        val title = getString(R.string.attend_detail)
        setupToolbar(R.id.toolbar, title, true)
        toolbar.setNavigationOnClickListener(NavigateBackListener(this))

        tv_detail_date.text = TimeDateUtil.convertAtInDate(attendData?.timeIN!!)
        tv_detail_arrive.text = TimeDateUtil.convertToHour(attendData?.timeIN!!)
        // A missing or blank timeOUT parses to 0, so the duration runs to now, as while working.
        tv_detail_duration.text = TimeDateUtil.timeAgo(TimeDateUtil.parseTimestamp(attendData?.timeIN!!), TimeDateUtil.parseDate(attendData?.timeOUT ?: ""))
        tv_detail_in.text = attendData?.locIn
        // A missing check-out location is shown as a dash.
        if (attendData?.locOut != null){
            tv_detail_out.text = attendData?.locOut
        } else {
            tv_detail_out.text = "-"
        }
        tv_detail_notes.text = attendData?.note
        // A timeOUT of a single space marks a record still in progress, shown as working in
        // orange; any other value must be non-null for its hour to be shown.
        if (attendData?.timeOUT.equals(" ", true)){
            tv_detail_leave.text = getString(R.string.working)
            tv_detail_leave.textColorResource = android.R.color.holo_orange_dark
        } else {
            tv_detail_leave.text = TimeDateUtil.convertToHour(attendData?.timeOUT!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arg = this.arguments
        if (arg != null) {
            attendData = arg.getParcelable("detail_attend")
            arg.getInt("type_staff")
            teamData = arg.getParcelable("coordinate")

            // Each coordinate is copied in list order, and every element must be non-null for its
            // !! to pass.
            if (teamData != null){
                if (!teamData?.coordinat.isNullOrEmpty()){
                    for (i in 0 until teamData?.coordinat!!.size) {
                        coordinates.add(teamData!!.coordinat!![i]!!)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the markers and circles added in onMapReady before the fragment goes away.
        if (map != null){
            map!!.clear()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.action_profile -> {
                // Opens the photo screen with the check-in and check-out image URLs, either of
                // which may be null.
                replaceFragment(false, R.id.container_fragment, ImageAttendanceFragment.newInstance(
                attendData?.url, attendData?.urlOut), ImageAttendanceFragment.getTag())
                true
            }
            R.id.action_tracking -> {
                replaceFragment(false, R.id.container_fragment, TrackingFragment().apply {
                    // A missing record or userId is passed to tracking as user id 0.
                    arguments = Bundle().apply { putInt("user_id_staff", attendData?.userId ?: 0) }
                }, TrackingFragment.TAG)
                true
            }
            else -> false
        }
    }

    /**
     * The map must be non-null; it is kept so that onDestroy can clear it.
     */
    override fun onMapReady(gmap: GoogleMap?) {
        this.map = gmap!!
        map?.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        map!!.getUiSettings().setZoomControlsEnabled(true);
        map!!.getUiSettings().isMyLocationButtonEnabled = true
        map!!.getUiSettings().isCompassEnabled = true

        var koor2: LatLng? = null
        val koor1 = LatLng(attendData?.latIn!!, attendData?.lngIn!!)
        // Only latOut is checked, so once it is set, lngOut must be set too; otherwise koor2 stays
        // null and only the check-in marker is drawn.
        if (attendData?.latOut != null){
            koor2 = LatLng(attendData?.latOut!!, attendData?.lngOut!!)
        }

        map?.addMarker(MarkerOptions()
                .position(koor1)
                .title(resources.getString(R.string.positioncheckin))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)))

        if (koor2 !=null){
            map?.addMarker(MarkerOptions()
                    .position(koor2)
                    .title(resources.getString(R.string.positioncheckout))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE)))
        }

        // The bounds cover the check-in point and, when present, the check-out point.
        val builder = LatLngBounds.builder()
        builder.include(koor1)
        if (koor2 != null){
            builder.include(koor2!!)
        }

        val bounds = builder.build()
        // This overload takes an explicit 15 by 10 pixel viewport with 1 pixel padding, so it does
        // not wait for map layout. The minimum zoom of 12 then stops zooming out past level 12.
        map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15, 10, 1))
        map?.setMinZoomPreference(12f)

        // With only the check-in point, the bounds shrink to that point, so the view zooms to
        // level 17 around it.
        if (koor2 == null){
            map?.animateCamera(CameraUpdateFactory.zoomTo(17f))
        }

        if (coordinates.isNotEmpty()){
            for (i in 0 until coordinates.size){
                // Each team coordinate becomes a red, 5-pixel, unfilled circle; its radius, in
                // metres, goes through toInt before being turned back into a Double.
                map!!.addCircle(CircleOptions()
                        .center(LatLng(coordinates[i].lat!!.toDouble(), coordinates[i].lng!!.toDouble()))
                        .radius(coordinates[i].radius!!.toInt().toDouble())
                        .strokeColor(Color.RED)
                        .strokeWidth(5f)
                        .fillColor(Color.TRANSPARENT))
            }
        }


    }


    companion object {

        val TAG = SumAttendDetailFragment::class.java.simpleName

        fun getTag() : String{
            return TAG
        }

        /**
         * The keys written here must match those onCreate reads: the record under detail_attend,
         * the optional team entry under coordinate, and the staff type under type_staff.
         */
        fun newInstance(response: SumAttendListResponse.Data, type: Int, coordinates: MyTeamResponse.Data?): SumAttendDetailFragment {
            val fragment = SumAttendDetailFragment()
            val args = Bundle()
            args.putParcelable("detail_attend", response)
            args.putParcelable("coordinate", coordinates)
            args.putInt("type_staff", type)
            fragment.arguments = args
            return fragment
        }
    }
}
