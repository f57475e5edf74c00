/*
 * On each resume or pull to refresh, loadHome starts one request for each part of the screen
 * through the presenter; results reach the presenter's consumer classes, and the HomeCallback
 * methods here update the views on the main thread. The menu list is built from fixed string
 * resources and then changed in place by later responses: counts set badge numbers and the menu
 * flag may insert a vehicle-cost entry, so menus is the one list shared by the adapter, the badges
 * and click dispatch. todayAttendance carries the attendance response over to the check-in button.
 * All subscriptions live in presenter.disposables and are cleared in onDestroy.
 */
package app.attendance.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attendance.adapter.HomeMenuAdapter
import app.attendance.adapter.HomeNotificationAdapter
import app.attendance.adapter.InfoAdapter
import app.attendance.presenter2.AttendanceLoadedConsumer
import app.attendance.presenter2.FirebaseRefreshConsumer
import app.attendance.presenter2.HomeErrorToastConsumer
import app.attendance.presenter2.IntervalTrackingConsumer
import app.attendance.presenter2.JsonErrorConsumer
import app.attendance.presenter2.MenuErrorListener
import app.attendance.presenter2.MenuSuccessListener
import app.attendance.presenter2.AttendanceFailedConsumer
import app.attendance.presenter2.HomePresenter
import app.cache.TimeDateUtil
import app.callback.HomeCallback
import app.resource.ViewIds
import app.storage.prefs.SaveSharedPreferences
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.model.MenuModel
import com.galvavan.pakuattendance.data.response.AttendanceResponse
import com.galvavan.pakuattendance.data.response.CountNotifHomeResponse
import com.galvavan.pakuattendance.data.response.FirebaseRefreshResponse
import com.galvavan.pakuattendance.data.response.IntervalTrackingResponse
import com.galvavan.pakuattendance.data.response.MenuResponse
import com.galvavan.pakuattendance.data.response.NotificationResponse
import com.galvavan.pakuattendance.ui.activity.AnotherMenuActivity
import com.galvavan.pakuattendance.ui.activity.CameraActivity
import com.galvavan.pakuattendance.ui.activity.LeaveActivity
import com.galvavan.pakuattendance.ui.activity.NotificationActivity
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeActivity
import com.galvavan.pakuattendance.ui.activity.VehicleCostActivity
import com.galvavan.pakuattendance.ui.activity.VehicleServiceActivity
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The home screen: today's attendance with the check in or check out button, the menu with its
 * badges, the latest notifications, and the toolbar's notification count. It also refreshes the
 * push token and reads the tracking interval.
 */
class HomeFragment : BaseFragment(), HomeCallback, ItemClickListener {

    /**
     * Assigned from outside before onCreate, which links the presenter to this view.
     */
    lateinit var presenter: HomePresenter
    lateinit var preference: SaveSharedPreferences
    lateinit var settingsMenuAdapter: HomeMenuAdapter
    lateinit var settingsAdapter: InfoAdapter

    /**
     * The menu adapter holds this same list, so changes show after a notify call, and click
     * positions index into it.
     */
    private val menus = ArrayList<MenuModel>()
    /**
     * Holds at most three entries, the first three of the latest response.
     */
    private val notifications = ArrayList<NotificationResponse.Data>()
    private lateinit var notificationAdapter: HomeNotificationAdapter
    // Today's open record: its uid and check-in time go to the check-out camera.
    private var todayAttendance: AttendanceResponse.Data? = null
    /**
     * Set from the server's interval response; stays 0 until that arrives.
     */
    var trackingInterval = 0

    companion object {
        val TAG = HomeFragment::class.java.simpleName

        fun newInstance() = HomeFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.view = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar_home, getString(R.string.app_name), false)
        view.findViewById<Toolbar>(ViewIds.toolbar_home).run {
            inflateMenu(R.menu.menu_home)
            val item = menu.findItem(R.id.action_notification)
            // The notification item has a custom action view, so it gets its own click listener
            // besides the toolbar's menu listener.
            item.actionView?.setOnClickListener(ItemClickListener(this@HomeFragment, item))
            setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
        view.findViewById<TextView>(ViewIds.tv_home_name).text = preference.getUserData()?.namaKaryawan
        // Formatted with the Indonesian locale, so day and month names appear in that language
        // whatever the device setting.
        view.findViewById<TextView>(ViewIds.tv_home_date).text =
            SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("id", "ID")).format(Date())

        // Clearing first keeps the list from doubling when the view is created again while the
        // fragment lives.
        menus.clear()
        menus.addAll(baseMenus())
        settingsMenuAdapter.listModel = menus
        settingsMenuAdapter.listener = this
        view.findViewById<RecyclerView>(ViewIds.rv_home_menu).run {
            // Three menu tiles per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = settingsMenuAdapter
        }

        notificationAdapter = HomeNotificationAdapter(notifications)
        notificationAdapter.listener = NotificationActivityHost(this)
        view.findViewById<RecyclerView>(ViewIds.rv_notification_home).run {
            layoutManager = LinearLayoutManager(context)
            adapter = notificationAdapter
        }
        view.findViewById<TextView>(ViewIds.tv_show_all_notification).setOnClickListener {
            NotificationActivity.start(requireActivity(), null)
        }
        // What the button does depends on todayAttendance, set by the last attendance response.
        view.findViewById<Button>(ViewIds.btn_home_checkinout).setOnClickListener { openCamera() }
        // Pulling down reloads every part, the same as onResume.
        view.findViewById<SwipeRefreshLayout>(ViewIds.sr_home).setOnRefreshListener { loadHome() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings attendance, counts and notifications up to date after
        // returning from any screen opened here.
        loadHome()
    }

    /**
     * Titles are stored as resolved strings, and onItemClick, the count handler and onMenuLoaded
     * all match on those strings, so each title must stay distinct. The vehicle-cost entry is not
     * listed here; onMenuLoaded adds it.
     */
    private fun baseMenus(): List<MenuModel> = listOf(
        R.string.history_attend, R.string.persetujuan_izin, R.string.tim_saya, R.string.permohonan_cuti,
        R.string.permohonan_izin, R.string.izin_sakit, R.string.scan_qr, R.string.vehicle_service,
        R.string.another_menu, R.string.my_account
    ).map { title ->
        MenuModel().apply {
            this.title = getString(title)
            imageItem = R.drawable.ic_logo
        }
    }

    /**
     * Asks the server for everything the home screen shows.
     */
    fun loadHome() {
        // Calendar months start at zero, so January reads 0 and is sent as 1.
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        // The count and notification requests are started inside the presenter rather than here.
        presenter.loadCountIssue(preference.getUserId())
        presenter.loadNotifications()
        presenter.disposables.add(
            presenter.service.getListAttendance(preference.getUserId(), month)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttendanceLoadedConsumer(presenter), AttendanceFailedConsumer(presenter))
        )
        // The menu flag comes from localService, not the remote service.
        presenter.disposables.add(
            presenter.localService.checkMenu()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(MenuSuccessListener(presenter), MenuErrorListener(presenter))
        )
        presenter.disposables.add(
            presenter.localService.getInterval()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(IntervalTrackingConsumer(presenter), HomeErrorToastConsumer(presenter))
        )
        // The push token that the messaging service saved is sent again for this user.
        preference.prefs.getString("fcm_id", null)?.let { token ->
            presenter.disposables.add(
                presenter.service.updateRegID(token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FirebaseRefreshConsumer(presenter), JsonErrorConsumer(presenter))
            )
        }
    }

    /**
     * Without an open record of today the camera checks in (type 2); with one it checks out (4).
     */
    private fun openCamera() {
        // Copied to a local so the null check and the reads of uid and timeIN see the same record.
        val open = todayAttendance
        if (open == null) {
            CameraActivity.start(requireActivity(), 2, "", null, false, requireActivity(), null, null)
        } else {
            CameraActivity.start(requireActivity(), 4, open.timeIN ?: "", open.uid, false, requireActivity(), null, null)
        }
    }

    fun onMenuItemSelected(item: MenuItem): Boolean {
        // Handles the same action coming through the toolbar menu listener; any other item returns
        // false and is left to the default handling.
        if (item.itemId == R.id.action_notification) {
            NotificationActivity.start(requireActivity(), null)
            return true
        }
        return false
    }

    override fun onItemClick(view: View, position: Int) {
        val activity = requireActivity()
        // Dispatch is by the title at that position, so an entry inserted by onMenuLoaded is found
        // by its title rather than a fixed index.
        when (menus[position].title) {
            getString(R.string.history_attend) ->
                replaceFragment(true, R.id.container_fragment, SummaryAttendFragment.newInstance(), SummaryAttendFragment.TAG)
            getString(R.string.persetujuan_izin) ->
                replaceFragment(true, R.id.container_fragment, ApprovalSuperiorFragment.newInstance(), ApprovalSuperiorFragment.TAG)
            getString(R.string.tim_saya) ->
                replaceFragment(true, R.id.container_fragment, MyTeamFragment.newInstance(), MyTeamFragment.getTag())
            getString(R.string.permohonan_cuti) -> startActivity(Intent(activity, LeaveActivity::class.java))
            getString(R.string.permohonan_izin) ->
                replaceFragment(true, R.id.container_fragment, UserPermitListFragment.newInstance(), UserPermitListFragment.tag)
            getString(R.string.izin_sakit) ->
                replaceFragment(true, R.id.container_fragment, UserSickListFragment.newInstance(), UserSickListFragment.TAG)
            // The scanner is also given this fragment; its result comes back through
            // onActivityResult.
            getString(R.string.scan_qr) -> ScanQRCodeActivity.launch(activity, activity, this)
            getString(R.string.vehicle_service) -> VehicleServiceActivity.start(activity)
            // Reached only after onMenuLoaded has inserted the vehicle-cost entry.
            getString(R.string.vehicle_cost) -> VehicleCostActivity.start(activity)
            getString(R.string.another_menu) -> AnotherMenuActivity.start(activity)
            getString(R.string.my_account) ->
                replaceFragment(true, R.id.container_fragment, ProfileFragment.newInstance(), ProfileFragment.TAG)
        }
    }

    /**
     * The scanner hands back the server's message for an item taken.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, or a result without the "send_data" extra, shows nothing.
        if (resultCode == Activity.RESULT_OK) data?.getStringExtra("send_data")?.let { showMessage(it) }
    }

    /**
     * A result worth telling that needs no action.
     */
    fun showMessage(message: String) {
        // Skipped when the view is gone, since a Snackbar needs a view to attach to.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    private fun stopRefreshing() {
        // Only the attendance response and the failure handlers stop the spinner, so a refresh
        // ends when the attendance call returns or any call fails.
        view?.findViewById<SwipeRefreshLayout>(ViewIds.sr_home)?.isRefreshing = false
    }

    private fun showFailure(message: Throwable) {
        stopRefreshing()
        // The toast always shows the fixed error string, not the throwable's message, and only
        // while the view exists.
        view?.let { Toast.makeText(requireActivity(), getString(R.string.error_aws), Toast.LENGTH_SHORT).show() }
    }

    override fun onAttendanceLoaded(data: AttendanceResponse) {
        stopRefreshing()
        // When the view is gone it returns after stopping the spinner, leaving todayAttendance
        // unchanged.
        val view = view ?: return
        // Records match today by the start of timeIN, so timeIN must begin with a yyyy-MM-dd date.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // When there are several check-ins today, the last matching one in the list wins.
        val record = data.data?.lastOrNull { it.timeIN?.startsWith(today) == true }
        // A record with a check-out time is finished, so todayAttendance stays null and the next
        // press checks in again.
        todayAttendance = record?.takeIf { it.timeOUT.isNullOrBlank() }
        view.findViewById<TextView>(ViewIds.tv_homecard_timein).text =
            record?.timeIN?.let { TimeDateUtil.convertToHour(it) } ?: "-"
        view.findViewById<TextView>(ViewIds.tv_homecard_duration).text = when {
            record == null -> "-"
            // With no check-out, the end passed to timeAgo is 0L; otherwise the span runs from
            // check-in to check-out.
            record.timeOUT.isNullOrBlank() -> TimeDateUtil.timeAgo(TimeDateUtil.parseTimestamp(record.timeIN!!), 0L)
            else -> TimeDateUtil.timeAgo(TimeDateUtil.parseTimestamp(record.timeIN!!), TimeDateUtil.parseTimestamp(record.timeOUT!!))
        }
        // Three states: a finished record reads checked out, an open record reads checked in, and
        // no record today reads "-".
        view.findViewById<TextView>(ViewIds.tv_home_time).text =
            if (record != null && todayAttendance == null) getString(R.string.checkedout) else if (record != null) getString(R.string.checkedin) else "-"
        view.findViewById<Button>(ViewIds.btn_home_checkinout).text =
            getString(if (todayAttendance == null) R.string.check_in else R.string.check_out)
    }

    override fun onNotifCountLoaded(data: CountNotifHomeResponse) {
        // Only the first count entry is used; an empty list leaves the badges as they were.
        val counts = data.data.firstOrNull() ?: return
        for (menu in menus) {
            when (menu.title) {
                // The approval entry gets the superior count and the history entry gets the issue
                // count; other entries keep theirs.
                getString(R.string.persetujuan_izin) -> menu.count = counts.countAtasan
                getString(R.string.history_attend) -> menu.count = counts.countissue
            }
        }
        settingsMenuAdapter.notifyDataSetChanged()
    }

    override fun onNotificationsLoaded(data: NotificationResponse) {
        notifications.clear()
        // Only three are listed, but the badge below counts unread entries across the whole
        // response.
        notifications.addAll(data.data.take(3))
        notificationAdapter.notifyDataSetChanged()
        // An entry counts as unread when read is the string "0".
        val unread = data.data.count { it.read == "0" }
        view?.findViewById<Toolbar>(ViewIds.toolbar_home)?.menu?.findItem(R.id.action_notification)
            ?.actionView?.findViewById<TextView>(ViewIds.menu_notif)?.run {
                text = unread.toString()
                // The badge hides at zero.
                visibility = if (unread > 0) View.VISIBLE else View.GONE
            }
    }

    override fun onMenuLoaded(data: MenuResponse) {
        val title = getString(R.string.vehicle_cost)
        // This check stops repeated loads, one per resume, from adding the entry twice.
        val shown = menus.any { it.title == title }
        if (data.data?.costTripDriver == 1 && !shown) {
            // Inserted before the last entry, my account: with the ten base entries it lands at
            // index 9 and my account moves to 10.
            menus.add(menus.size - 1, MenuModel().apply {
                this.title = title
                imageItem = R.drawable.ic_logo
            })
            settingsMenuAdapter.notifyDataSetChanged()
        }
    }

    override fun onFirebaseRefreshed(data: FirebaseRefreshResponse) {
        preference.saveSubscribeTopic(true)
    }

    override fun onIntervalTrackingLoaded(data: IntervalTrackingResponse) {
        trackingInterval = data.data
    }

    /**
     * Every failure callback except the token one shows the same error toast and stops the
     * spinner.
     */
    override fun onAttendanceFailed(message: Throwable) = showFailure(message)

    override fun onNotifCountFailed(message: Throwable) = showFailure(message)

    override fun onNotificationsFailed(message: Throwable) = showFailure(message)

    override fun onMenuFailed(message: Throwable) = showFailure(message)

    override fun onFirebaseRefreshFailed(message: Throwable) {
        // "data_exist": the server already holds this token.
        if (message.message != "data_exist") showFailure(message)
    }

    override fun onIntervalTrackingFailed(message: Throwable) = showFailure(message)

    override fun onDestroy() {
        // Clearing disposes every request added by loadHome, so no callback reaches the fragment
        // after it is destroyed.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
