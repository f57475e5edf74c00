/*
 * Shows one sick-leave request for approval. In onCreate it reads the request id and type that
 * newInstance put into the arguments, fetches the detail through the presenter's service and
 * passes it to a presenter-backed consumer. Button clicks send an approve, disapprove or
 * acknowledge call for that same id and type. Each Rx chain runs on the io scheduler, delivers on
 * the main thread and is added to the presenter's disposables. finishWithResult pops the back
 * stack and hands the result string to the approval-superior fragment as its arguments.
 */
package app.attendance.fragment

import android.os.Bundle
import android.view.View
import app.attendance.presenter2.ApprovalErrorConsumer
import app.attendance.presenter2.ApprovalFailureConsumer
import app.attendance.presenter2.ApprovalSendConsumer
import app.attendance.presenter2.ApprovalSentConsumer
import app.attendance.presenter2.ErrorToastConsumer
import app.attendance.presenter2.SickApprovalResultListener
import app.attendance.presenter2.SickApprovalErrorListener
import app.attendance.presenter2.SickDetailConsumer
import app.attendance.presenter2.ApprovalSickDetailPresenter
import app.callback.ApprovalDetailView
import com.galvavan.pakuattendance.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ApprovalSickDetailFragment : BaseFragment(), ApprovalDetailView, View.OnClickListener {

    /**
     * Sent as the reason with a disapproval request.
     */
    private var disapproveReason: String = ""

    /**
     * Lazily created map from view id to the looked-up view; cleared in onDestroyView so views of
     * a destroyed layout are not handed out.
     */
    private var viewCache: HashMap<Int, View>? = null

    companion object Factory {
        val TAG : String = ApprovalSickDetailFragment::class.java.simpleName
        fun getTag(): String{
            return TAG
        }
        private val PARAM_ID = "param_id"
        private val PARAM_TYPE = "param_type"

        /**
         * Either value may be null here, but onCreate and onClick unwrap them with !!, so a null
         * id or type throws when it is used.
         */
        fun newInstance(paramId: String?, paramType: String?): ApprovalSickDetailFragment {
            var fragment = ApprovalSickDetailFragment()

            val args = Bundle()
            args.putString(PARAM_ID, paramId)
            args.putString(PARAM_TYPE, paramType)
            fragment.arguments = args
            return fragment

        }

    }

    private var paramId: String?= null
    private var paramType: String?= null

    /**
     * Must be assigned before onCreate, which sets its view and reads its service right away.
     */
    lateinit var presenter: ApprovalSickDetailPresenter


    override fun getLayoutResId() = R.layout.fragment_approval_sickdetail


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.view = this
        arguments?.let {
            paramId = it.getString(PARAM_ID)
            paramType = it.getString(PARAM_TYPE)
        }

        // Because the detail request starts in onCreate, it is issued once per fragment instance,
        // not again each time the view is recreated.
        presenter.disposables.add(presenter.service.getDetailSick(paramId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SickDetailConsumer(presenter), ErrorToastConsumer(presenter)))
    }

    // Looks up a view of the fragment's layout by id, caching the result.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache!![id]
        // A null lookup result is stored too, but this null check means that id is looked up again
        // on the next call.
        if (cachedView == null) {
            val root = getView() ?: return null
            cachedView = root.findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    override fun onClick(v: View?) {
        // Clicks on any other view, or a null view, match no branch and send no request.
        when(v?.id){
            R.id.btn_approval_approve -> presenter.disposables.add(presenter.service.sendApprove(paramId!!, paramType!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApprovalSentConsumer(presenter), ApprovalFailureConsumer(presenter)))
            R.id.btn_approval_disaprove -> presenter.disposables.add(presenter.service.sendDisapprove(paramId!!, 
                    paramType!!, disapproveReason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SickApprovalResultListener(presenter), SickApprovalErrorListener(presenter)))
            R.id.btn_approval_ack -> presenter.disposables.add(presenter.service.sendAcknowledge(paramId!!, paramType!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ApprovalSendConsumer(presenter), ApprovalErrorConsumer(presenter)))
        }
    }


    fun finishWithResult(result: String) {
        fragmentManager?.popBackStack()
        var bundle = Bundle()
        bundle.putString("result_approval", result)
        // The !! throws if no fragment with that tag is found after the pop.
        fragmentManager?.findFragmentByTag(ApprovalSuperiorFragment.getTag())!!.let {
            it.arguments = bundle
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }
}
