/*
 * Profile screen that loads link info once in onCreate and the profile on every onStart. Both
 * requests run on the io scheduler, deliver on the main thread to consumers that receive the
 * presenter, and are kept in the presenter's disposables, which onDestroy disposes. Tapping edit
 * swaps in ProfileEditFragment for the loaded profile, and tapping the address opens a web view
 * with the link info.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.attendance.presenter2.LinkInfoConsumer
import app.attendance.presenter2.ProfileDetailConsumer
import app.attendance.presenter2.ProfileDetailPresenter
import app.attendance.presenter2.ReopenErrorConsumer
import app.attendance.presenter2.ReopenToastConsumer
import app.callback.ProfileDetailView
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import com.galvavan.pakuattendance.data.response.ProfileDetailResponse
import com.galvavan.pakuattendance.ui.activity.WebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileDetailFragment : BaseFragment(), ProfileDetailView, View.OnClickListener {

    companion object {
        val TAG = ProfileDetailFragment::class.java.simpleName

        fun newInstance(): ProfileDetailFragment = ProfileDetailFragment()

        fun getTag() = TAG
    }

    /**
     * Both start null; onClick dereferences them with !!, so a tap before the data is set throws.
     */
    var profile: ProfileDetailResponse.Data? = null
    var linkInfo: LinkInfoResponse.Data? = null

    lateinit var presenter: ProfileDetailPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_profile_detail

    override fun onDestroy() {
        // The composite is disposed before super.onDestroy, so pending responses are not delivered
        // after the fragment goes away.
        if (!presenter.disposables.isDisposed) {
            presenter.disposables.apply {
                dispose()
                clear()
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.my_data)
        setupToolbar(R.id.toolbar, title, true)
        requireView().findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).setNavigationOnClickListener(
            ProfileDetailBackClickListener(this))

        requireView().findViewById<Button>(ViewIds.btn_edit_profile).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIds.tv_address_gps_profile_detail).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.view = this
        presenter.mService.getLinkLocation()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(LinkInfoConsumer(presenter), ReopenToastConsumer(presenter))
            .let(presenter.disposables::add)
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every start, returning from the edit screen fetches the profile
        // again.
        presenter.mService.getProfile()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileDetailConsumer(presenter), ReopenErrorConsumer(presenter))
            .let(presenter.disposables::add)
    }

    override fun onClick(view: View?) {
        view?.let {
            when(it.id) {
                // Even with false, replaceFragment adds the transaction to the back stack under a
                // null name, so pressing back returns here.
                R.id.btn_edit_profile -> replaceFragment(false, R.id.container_fragment,
                    ProfileEditFragment.newInstance(profile!!), ProfileEditFragment.getTag())
                R.id.tv_address_gps_profile_detail -> WebViewActivity.launch(activity!!, linkInfo!!)
            }
        }
    }

    fun setLinkInfo(response: LinkInfoResponse?) {
        // Only the first element is kept; a null response or an empty data list throws.
        linkInfo = response!!.data[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
