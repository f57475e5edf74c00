/*
 * Shows the notification list. onCreate wires one shared list, the presenter and the adapter
 * together. onViewCreated requests the list on an IO thread and hands the results, on the main
 * thread, to consumers bound to the presenter. Tapping an item opens its detail fragment. Pending
 * requests are cleared when the view goes away, so they cannot reach a destroyed view.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attendance.adapter.NotificationAdapter
import app.attendance.presenter2.NotificationConsumer
import app.attendance.presenter2.NotificationErrorConsumer
import app.attendance.presenter2.NotificationListPresenter
import app.callback.NotificationView
import app.ui.callback.ItemClickListener
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.NotificationResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationFragment : BaseFragment(), NotificationView, ItemClickListener {

    /**
     * presenter and adapter must both be assigned before onCreate runs; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NotificationListPresenter
    lateinit var adapter: NotificationAdapter
    var notifications:MutableList<NotificationResponse>? = null

    companion object {
        internal val TAG = NotificationFragment::class.java.simpleName

        fun newInstance() = NotificationFragment()
    }

    //region lifecycle fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is created here rather than in onViewCreated, so it outlives view recreation,
        // and the same object is handed to the adapter.
        notifications = ArrayList()
        presenter.view = this
        adapter.notifications = notifications!!
        adapter.context = context!!
        adapter.clickListener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.notification), true)

        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener(NotificationBackClickListener(this))

        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // consumers may touch views; the disposable goes into the presenter's composite so
        // onDestroyView can cancel it.
        val subscribe = presenter.restService.notificationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationConsumer(presenter), NotificationErrorConsumer(presenter))
        presenter.disposables.add(subscribe)

        val layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.rv_notification).apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            adapter = this@NotificationFragment.adapter
        }

        // Redraws with whatever the shared list holds now, such as entries kept from an earlier
        // view.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Clearing, not disposing, keeps the composite usable, so the list loads again when the
        // view comes back from the back stack.
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.clear()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
    //endregion

    //region callback
    override fun onError(throwable: Throwable) {
    }

    override fun onItemClick(view: View, position: Int) {
        val item = notifications!![position].data[position]
        // Opens the detail screen in container_fragment, tagged with its TAG.
        replaceFragment(false, R.id.container_fragment,
                NotificationDetailFragment.newInstance(item, 0), NotificationDetailFragment.TAG)
    }

    override fun getLayoutResId() = R.layout.fragment_notification

    override fun clearViewCache() {
    }
    //endregion
}
