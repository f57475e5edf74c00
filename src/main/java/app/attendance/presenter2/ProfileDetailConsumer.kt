/*
 * Fills the profile detail screen from a loaded profile, but only while the fragment still has a
 * view. The response data is first stored as the fragment's profile. Each field is then written
 * into the TextView found by its id on the fragment's root view.
 */
package app.attendance.presenter2

import android.widget.TextView
import app.attendance.fragment.ProfileDetailFragment
import app.resource.ViewIds
import com.galvavan.pakuattendance.data.response.ProfileDetailResponse
import io.reactivex.functions.Consumer

class ProfileDetailConsumer(private val presenter: ProfileDetailPresenter) : Consumer<ProfileDetailResponse> {

    override fun accept(response: ProfileDetailResponse) {
        val view = presenter.view as ProfileDetailFragment
        if (view.view != null) {
            // The profile is assigned before any TextView lookup, so the fragment holds the data
            // even if a later lookup fails.
            view.profile = response.data
            val v = view.requireView()
            // These seven fields are copied as they are, so an empty string leaves the TextView
            // blank instead of showing "-".
            v.findViewById<TextView>(ViewIds.tv_name_profile_detail).text = response.data.name
            v.findViewById<TextView>(ViewIds.tv_email_profile_detail).text = response.data.email
            v.findViewById<TextView>(ViewIds.tv_personal_email_profile_detail).text = response.data.personalEmail
            v.findViewById<TextView>(ViewIds.tv_name_eci_profile_detail).text = response.data.nameEci
            v.findViewById<TextView>(ViewIds.tv_status_eci_profile_detail).text = response.data.statusEci
            v.findViewById<TextView>(ViewIds.tv_address_eci_profile_detail).text = response.data.addressEci
            v.findViewById<TextView>(ViewIds.tv_phone_eci_profile_detail).text = response.data.telpEci

            // From here on, an empty string shows "-". isEmpty needs a non-null value, so these
            // fields must not be null. For example, an address of "" shows "-", while " " is not
            // empty and is shown as is.
            if (response.data.nonpwp.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_npwp_number_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_npwp_number_profile_detail).text = response.data.nonpwp

            if (response.data.address.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_address_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_address_profile_detail).text = response.data.address

            // phone fills the home-phone view, while hp fills the phone-number view.
            if (response.data.phone.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_phone_home_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_phone_home_profile_detail).text = response.data.phone

            if (response.data.hp.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_phone_number_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_phone_number_profile_detail).text = response.data.hp

            if (response.data.noktp.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_ktp_number_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_ktp_number_profile_detail).text = response.data.noktp

            if (response.data.norek.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_rekening_number_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_rekening_number_profile_detail).text = response.data.norek

            if (response.data.norekCabang.isEmpty())
                v.findViewById<TextView>(ViewIds.tv_rekening_cabang_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_rekening_cabang_profile_detail).text = response.data.norekCabang

            // norekName is the only field checked with isNullOrEmpty, so a null account name also
            // shows "-" and does not throw.
            if (response.data.norekName.isNullOrEmpty())
                v.findViewById<TextView>(ViewIds.tv_nama_rekening_profile_detail).text = "-"
            else
                v.findViewById<TextView>(ViewIds.tv_nama_rekening_profile_detail).text = response.data.norekName
        }
    }
}
