/*
 * Shows one leave request's detail, loading it by the id given to newInstance. onCreate attaches
 * the fragment to the presenter as its view, then onViewCreated starts the request on the IO
 * scheduler and delivers the result and any error on the main thread to consumers built around the
 * presenter. The edit button swaps in an edit form seeded with detail's data, while the delete
 * button only shows a notice.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.attendance.presenter2.AnotherLeaveDetailErrorConsumer
import app.attendance.presenter2.AnotherLeaveDetailConsumer
import app.attendance.presenter2.AnotherLeaveDetailPresenter
import app.callback.AnotherLeaveDetailView
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.AnotherLeaveDetailResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.jetbrains.anko.alert

class AnotherLeaveDetailFragment : BaseFragment(), AnotherLeaveDetailView, View.OnClickListener {

    var detail: AnotherLeaveDetailResponse? = null

    @Inject
    lateinit var mPresenter: AnotherLeaveDetailPresenter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_another_leave_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.view = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, "Detail Cuti Lainnya", true)
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setNavigationOnClickListener(FinishActivityClickListener(this))
        // Without a param_id argument no request is made.
        arguments?.getString("param_id")?.also { id ->
            mPresenter.mService.getAnotherLeaveDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AnotherLeaveDetailConsumer(mPresenter), AnotherLeaveDetailErrorConsumer(mPresenter)).apply {
                        // Keeps the subscription in the presenter's CompositeDisposable so it can
                        // be cancelled together with the presenter's other work.
                        mPresenter.disposables.add(this)
                    }
        }
        view.findViewById<Button>(ViewIds.btn_edit_detail).setOnClickListener(this)
        view.findViewById<Button>(ViewIds.btn_delete_detail).setOnClickListener(this)
    }

    fun onError(e: Throwable) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_edit_detail -> {
                // If detail is still null, the edit form is created with null data.
                replaceFragment(false, R.id.container_fragment_leave_detail,
                        UserLeaveAddOtherFragment.newInstance(detail?.data), UserLeaveAddOtherFragment.getTag())
            }
            R.id.btn_delete_detail -> {
                // Cancelling is not done here; the user only sees an informational alert.
                requireActivity().alert("Untuk membatalkan cuti ini harap hubungi HRD", "Perhatian", null).show()
            }
        }
    }

    companion object {

        val TAG: String = AnotherLeaveDetailFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /**
         * The id is stored under param_id, the key onViewCreated reads back.
         */
        fun newInstance(id: String) =
            AnotherLeaveDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("param_id", id)
                }
            }
    }
}
