/*
 * Account screen that fills in the name, position, avatar and app version from stored user data
 * and the package manager, then routes every tap through one onClick. The detail, password and
 * help entries replace the container with another fragment. The ID card and statistics entries
 * open the same web view activity with different integers, documents starts its own activity, and
 * logout first shows a dialog. User data is read again from preferences on each use, so it must be
 * present before the view is created.
 */
package app.attendance.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import app.attendance.dialog.ImageFullDialog
import app.storage.prefs.SaveSharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.galvavan.pakuattendance.App
import com.galvavan.pakuattendance.R
import com.galvavan.pakuattendance.ui.activity.DocumentActivity
import com.galvavan.pakuattendance.ui.activity.ProfileWebViewActivity
import app.util.AlertDialogs
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment : BaseFragment(), View.OnClickListener {

    // Must be set before onViewCreated; it is not assigned in this class.
    lateinit var mPreferences: SaveSharedPreferences

    companion object Factory {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }


        val TAG = ProfileFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //toolbar setup
        val titleBar = getString(R.string.my_account)
        setupToolbar(R.id.toolbar2, titleBar, true)
        toolbar2.setNavigationOnClickListener(ProfileBackClickListener(this))

        //setup session profile
        tv_profile_name.text = mPreferences.getUserData()?.namaKaryawan

        // A null or empty level shows as empty text.
        if (mPreferences.getUserData()?.level.isNullOrEmpty()) {
            tv_profile_position.text = ""
        } else {
            tv_profile_position.text = mPreferences.getUserData()?.level
        }
        // Throws NullPointerException if no user data or photo URL is stored; the same holds when
        // the photo is tapped.
        val url = mPreferences.getUserData()?.url!!
        //setup user image
        Glide.with(App.applicationContext())
            .load(url)
            .apply(
                RequestOptions.placeholderOf(R.drawable.ic_logo)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_loading)
            )
            .into(iv_profile_photo)

        // Every listener attached here targets this fragment's onClick.
        tv_profile.setOnClickListener(this)
        tv_profile_password.setOnClickListener(this)
        tv_profile_help.setOnClickListener(this)

        val packageManager = App.applicationContext().packageManager
        // Any lookup failure is logged and shown as an empty version.
        val versionApp = try {
            packageManager.getPackageInfo(
                App.applicationContext().packageName,
                0
            ).versionName
        } catch (e: Exception) {
            Log.d("CommonUtil:getVersion", e.toString())
            ""
        }
        tv_profile_version.text = versionApp
        btn_profile_logout.setOnClickListener(this)
        iv_profile_photo.setOnClickListener(this)
        tv_id_card.setOnClickListener(this)
        tv_personal_statistic.setOnClickListener(this)
        tv_document_personal.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_profile -> {
                replaceFragment(
                    false, R.id.container_fragment,
                    ProfileDetailFragment.newInstance(), ProfileDetailFragment.getTag()
                )
            }
            R.id.tv_profile_password -> {
                replaceFragment(
                    false, R.id.container_fragment,
                    ChangePasswordFragment.newInstance(), ChangePasswordFragment.getTag()
                )
            }
            R.id.tv_profile_help -> {
                replaceFragment(
                    false, R.id.container_fragment,
                    FaqFragment.newInstance(), FaqFragment.TAG
                )
            }
            R.id.btn_profile_logout -> {
                // The dialog receives a LogoutClickListener holding this fragment; nothing is
                // logged out directly in this branch.
                val listener = LogoutClickListener(this)
                AlertDialogs.dialogLogOut(
                    requireActivity(),
                    "Keluar dari akun ini?",
                    "", listener
                ).show()
            }
            R.id.iv_profile_photo -> {
                val url = mPreferences.getUserData()?.url!!
                // Opens the avatar at full size in a dialog hosted by this fragment.
                ImageFullDialog.newInstance(url, 1).showIn(this)
            }
            R.id.tv_id_card -> {
                // Same activity as the statistics entry; only the integer passed differs.
                ProfileWebViewActivity.launch(requireActivity(), 1)
            }
            R.id.tv_personal_statistic -> {
                ProfileWebViewActivity.launch(requireActivity(), 2)
            }
            R.id.tv_document_personal -> {
                // Starts a separate activity rather than replacing the fragment.
                DocumentActivity.start(requireActivity())
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_profile

}
