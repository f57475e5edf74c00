/*
 * Lets the user edit their profile, with fields prefilled from a profile object passed through
 * arguments. onCreate attaches the fragment to the presenter, onViewCreated fills the form and
 * hands both the toolbar navigation and the submit button to ProfileSubmitClickListener with
 * different first arguments, and onDestroy cancels the presenter's pending Rx work. Identity
 * numbers already on record are locked against editing.
 */
package app.attendance.fragment

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.attendance.presenter2.ProfilePresenter
import app.callback.ProfileEditView
import app.resource.ViewIds
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.data.response.ProfileDetailResponse
import javax.inject.Inject
import unnamed.ProfileSubmitClickListener

class ProfileEditFragment : BaseFragment(), ProfileEditView {

    @Inject
    lateinit var mPresenter: ProfilePresenter
    /**
     * Exposed as a plain Java field so other classes can read and assign the progress dialog
     * directly.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    private var profile: ProfileDetailResponse.Data? = null

    /**
     * Looks the id up in the current view on each call; requireView throws if called before
     * onViewCreated or after the view is destroyed.
     */
    fun findCachedView(id: Int): View = requireView().findViewById(id)

    override fun getLayoutResId(): Int {
        return R.layout.fragment_profile_edit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.view = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        // All setup lives in this block, so a fragment without arguments shows an empty form with
        // none of the listeners below attached.
        bundle?.apply {
            profile = getParcelable("profile_detail")
            // Inside apply, this is the Bundle, so the fragment is named explicitly to resolve a
            // string resource rather than a bundle key.
            val title = this@ProfileEditFragment.getString(R.string.edit_profile)
            setupToolbar(R.id.toolbar, title, true)
            val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
            toolbar.setNavigationOnClickListener(ProfileSubmitClickListener(0, this@ProfileEditFragment))
            // Throws if arguments lack profile_detail.
            profile!!.apply {
                view.findViewById<EditText>(ViewIds.et_name_profile).setText(name)
                view.findViewById<EditText>(ViewIds.et_email_profile).setText(email)
                view.findViewById<EditText>(ViewIds.et_personal_email_profile).setText(personalEmail)
                view.findViewById<EditText>(ViewIds.et_address_profile).setText(address)
                view.findViewById<EditText>(ViewIds.et_phone_home_profile).setText(phone)
                view.findViewById<EditText>(ViewIds.et_phone_number_profile).setText(hp)
                view.findViewById<EditText>(ViewIds.et_ktp_number_profile).setText(noktp)
                view.findViewById<EditText>(ViewIds.et_npwp_number_profile).setText(nonpwp)
                view.findViewById<EditText>(ViewIds.et_rekening_number_profile).setText(norek)
                view.findViewById<EditText>(ViewIds.et_rekening_cabang_profile).setText(norekCabang)
                view.findViewById<EditText>(ViewIds.et_name_eci_profile).setText(nameEci)
                view.findViewById<EditText>(ViewIds.et_status_eci_profile).setText(statusEci)
                view.findViewById<EditText>(ViewIds.et_address_eci_profile).setText(addressEci)
                view.findViewById<EditText>(ViewIds.et_phone_eci_profile).setText(telpEci)
                view.findViewById<EditText>(ViewIds.et_rekening_name_profile).setText(norekName)

                // Once a KTP number is stored it can no longer be changed here, while an empty one
                // stays editable; NPWP below follows the same rule.
                if (noktp.isNotEmpty()) {
                    view.findViewById<EditText>(ViewIds.et_ktp_number_profile).isEnabled = false
                }
                if (nonpwp.isNotEmpty()) {
                    view.findViewById<EditText>(ViewIds.et_npwp_number_profile).isEnabled = false
                }

                view.findViewById<Button>(ViewIds.btn_submit_edit_profile).setOnClickListener(ProfileSubmitClickListener(1, this@ProfileEditFragment))
            }
        }
    }

    override fun onDestroy() {
        // The guard makes a second pass a no-op; after dispose, a CompositeDisposable also
        // disposes anything added to it later.
        if (mPresenter.disposables.isDisposed.not()) {
            mPresenter.disposables.dispose()
            mPresenter.disposables.clear()
        }
        super.onDestroy()
    }

    companion object {

        val TAG: String = ProfileEditFragment::class.java.simpleName

        fun getTag(): String {
            return ProfileEditFragment.TAG
        }

        fun newInstance(data: ProfileDetailResponse.Data): ProfileEditFragment {
            val fragment = ProfileEditFragment()
            val bundle = Bundle()
            bundle.putParcelable("profile_detail", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
