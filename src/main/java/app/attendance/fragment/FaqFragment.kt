/*
 * Shows a list of FAQ entries in a RecyclerView for FaqView. onCreate connects the list, the
 * adapter and the presenter, then subscribes to the FAQ request. The request runs on an IO thread,
 * and its result reaches FnqConsumer or SnackbarErrorConsumer on the main thread. onViewCreated
 * then sets up the toolbar and the list with that adapter. The subscription is kept in the
 * presenter's disposables, which onDestroy clears and disposes.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.attendance.adapter.FaqAdapter
import app.attendance.presenter2.FnqConsumer
import app.attendance.presenter2.SnackbarErrorConsumer
import app.attendance.presenter2.FaqPresenter
import app.callback.FaqView
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.FnqResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_fnq.*

class FaqFragment : BaseFragment(), FaqView {
    companion object Factory {
        val TAG = FaqFragment::class.java.simpleName
        fun newInstance(): FaqFragment {
            val fragment = FaqFragment()
            return fragment
        }
    }

    // mPresenter and mAdapter are not assigned in this class, so both must be set before onCreate
    // runs or the lateinit access there throws.
    lateinit var mPresenter: FaqPresenter
    lateinit var mAdapter: FaqAdapter
    lateinit var faqList:ArrayList<FnqResponse>

    override fun onDestroy() {
        // This check is skipped once the container is disposed, so a second call leaves the
        // disposed container alone.
        if (!mPresenter.disposables.isDisposed) {
            mPresenter.disposables.clear()
            mPresenter.disposables.dispose()
        }
        super.onDestroy()
    }

    override fun getLayoutResId() = R.layout.fragment_fnq
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, getString(R.string.bantuan),true)
        toolbar.setNavigationOnClickListener(ProgressDismissClickListener(this))
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        rv_faq.removeItemDecoration(divider)
        rv_faq.layoutManager = LinearLayoutManager(context)
        rv_faq.setHasFixedSize(true)
        rv_faq.addItemDecoration(divider)
        rv_faq.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        faqList = arrayListOf()
        mAdapter.mContext = context!!
        mAdapter.listModel = faqList
        mPresenter.view = this
        // The request starts in onCreate, before the view exists, so a result can arrive before
        // onViewCreated has set up the list.
        val disposable = mPresenter.mService.getFaq()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FnqConsumer(mPresenter),
                SnackbarErrorConsumer(mPresenter)
            )

        mPresenter.disposables.add(disposable)
    }

}
