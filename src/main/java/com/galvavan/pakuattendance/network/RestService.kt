/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, so Retrofit reads each
 * method's annotations at runtime and builds one request per call. The requests come in three
 * shapes: GET calls with query or path values, form-encoded POSTs built from Field values, and
 * multipart POSTs that carry files plus named text parts. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path in the base URL. The
 * interface holds no state. Some endpoints appear twice, once to create a record and once to edit
 * it, and the edit variant adds an id field to the same URL.
 */
package com.galvavan.pakuattendance.network

import com.galvavan.pakuattendance.data.response.AnotherLeaveDetailResponse
import com.galvavan.pakuattendance.data.response.AnotherLeaveSubmitResponse
import com.galvavan.pakuattendance.data.response.AnotherLeaveTypeResponse
import com.galvavan.pakuattendance.data.response.ApprovalListResponse
import com.galvavan.pakuattendance.data.response.ApprovalSendResponse
import com.galvavan.pakuattendance.data.response.AttendanceResponse
import com.galvavan.pakuattendance.data.response.ChangePasswordResponse
import com.galvavan.pakuattendance.data.response.CheckInResponse
import com.galvavan.pakuattendance.data.response.CheckOutResponse
import com.galvavan.pakuattendance.data.response.CoordinatOfficeResponse
import com.galvavan.pakuattendance.data.response.CountNotifHomeResponse
import com.galvavan.pakuattendance.data.response.DefaultSuccessResponse
import com.galvavan.pakuattendance.data.response.DefaultVehicleCostResponse
import com.galvavan.pakuattendance.data.response.DepartmentResponse
import com.galvavan.pakuattendance.data.response.DetailQRCodeResponse
import com.galvavan.pakuattendance.data.response.DetailVehicleCostResponse
import com.galvavan.pakuattendance.data.response.DocumentUploadResponse
import com.galvavan.pakuattendance.data.response.FirebaseRefreshResponse
import com.galvavan.pakuattendance.data.response.FnqResponse
import com.galvavan.pakuattendance.data.response.HistoryVehicleCostResponse
import com.galvavan.pakuattendance.data.response.IntervalTrackingResponse
import com.galvavan.pakuattendance.data.response.LeaveDetailResponse
import com.galvavan.pakuattendance.data.response.LinkInfoResponse
import com.galvavan.pakuattendance.data.response.ListDocumentResponse
import com.galvavan.pakuattendance.data.response.LoginResponse
import com.galvavan.pakuattendance.data.response.MenuResponse
import com.galvavan.pakuattendance.data.response.MinimumAddDayLeaveResponse
import com.galvavan.pakuattendance.data.response.MyTeamResponse
import com.galvavan.pakuattendance.data.response.NotificationResponse
import com.galvavan.pakuattendance.data.response.PermitDetailResponse
import com.galvavan.pakuattendance.data.response.PermitLeaveSickListResponse
import com.galvavan.pakuattendance.data.response.ProfileDetailResponse
import com.galvavan.pakuattendance.data.response.RequestVehicleCostResponse
import com.galvavan.pakuattendance.data.response.SendLocationResponse
import com.galvavan.pakuattendance.data.response.ShiftResponse
import com.galvavan.pakuattendance.data.response.SickDetailResponse
import com.galvavan.pakuattendance.data.response.SickDiseaseNameResponse
import com.galvavan.pakuattendance.data.response.SickDiseaseResponse
import com.galvavan.pakuattendance.data.response.SisaCutiResponse
import com.galvavan.pakuattendance.data.response.SubmitQRCodeResponse
import com.galvavan.pakuattendance.data.response.SubstitutePersonResponse
import com.galvavan.pakuattendance.data.response.SuccessEditProfileResponse
import com.galvavan.pakuattendance.data.response.SumAttendListResponse
import com.galvavan.pakuattendance.data.response.SummaryAttendResponse
import com.galvavan.pakuattendance.data.response.TestGCPResponse
import com.galvavan.pakuattendance.data.response.TimeServerResponse
import com.galvavan.pakuattendance.data.response.TrackingUserResponse
import com.galvavan.pakuattendance.data.response.TypePermitResponse
import com.galvavan.pakuattendance.data.response.UserLeaveDetailResponse
import com.galvavan.pakuattendance.data.response.UserPermitDetailResponse
import com.galvavan.pakuattendance.data.response.UserSickDetailResponse
import com.galvavan.pakuattendance.data.response.VehicleListResponse
import com.galvavan.pakuattendance.data.response.VehicleServiceDetailResponse
import com.galvavan.pakuattendance.data.response.VehicleServiceListResponse

import io.reactivex.Flowable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This is interface for service function api call
 */
interface RestService {

    /**
     * Sends the three values as a form body; all are non-null Strings, so every key is always
     * present. The registration id sent here can be replaced later through updateRegID.
     */
    @FormUrlEncoded
    @POST("/MonitRest/api/auth/Login")
    fun loginUser(
        @Field("loginUser") loginUser: String,
        @Field("password") password: String,
        @Field("registrationId") registrationId: String
    ): Single<LoginResponse>

    /**
     * Sends the old and new password under the keys old_pass and new_pass in a form body.
     */
    @FormUrlEncoded
    @POST("/MonitRest/api/rest/changepassword")
    fun changePassword(
        @Field("old_pass") oldPass: String,
        @Field("new_pass") newPass: String
    ): Single<ChangePasswordResponse>

    /**
     * Plain GET with no parameters; the response shape is set by MenuResponse.
     */
    @GET("/MonitRest/index.php/v2/Profile/Menu")
    fun checkMenu(): Single<MenuResponse>

    // NOTE :
    // ATTENDANCE
    @GET("/MonitRest/api/rest/filter")
    fun getListAttendance(
        @Query("UserId") userid: Int,
        @Query("month") month: Int
    ): Single<AttendanceResponse>

    //NOTE :
    //AUTHENTICATION AND ANOTHERS

    @FormUrlEncoded
    @POST("/MonitRest/api/rest/coordinat_office")
    fun officeLocation(@Field("uid") uid: Long, @Field("status") status: Int): Single<CoordinatOfficeResponse>

    /**
     * Sends one file part plus one text part for each map entry, using the map key as the part
     * name. JvmSuppressWildcards stops Kotlin from emitting Map<String, ? extends RequestBody>, a
     * wildcard type that Retrofit rejects when it parses the method. The Flowable emits the one
     * response and then completes.
     */
    @Multipart
    @POST("/MonitRest/api/v2/checkin")
    fun checkIn(
        @Part uploadfile: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<CheckInResponse>

    /**
     * Same request shape as checkIn (a required file plus a map of named parts), posted to the
     * checkout path.
     */
    @Multipart
    @POST("/MonitRest/api/v2/Checkout")
    fun checkOut(
        @Part uploadfile: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<CheckOutResponse>

    /**
     * Coordinates and address go out as Strings, so the caller chooses their number format and
     * precision.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/tracking/set")
    fun trackingUser(
        @Field("user_id") user_id: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("address") address: String
    ): Single<SendLocationResponse>

    // NOTE :
    // ATTENDANCE 2

    @GET("/MonitRest/api/v2/ShiftGroup")
    fun getShiftUser(): Single<ShiftResponse>

    // NOTE :
    // AJUKAN

    @POST("/MonitRest/index.php/v1/Notifikasi")
    fun notificationList(): Single<NotificationResponse>

    /**
     * GET with no parameters that returns the approval list.
     */
    @GET("/MonitRest/index.php/v1/approval/list")
    fun getListApproval(): Single<ApprovalListResponse>

    /**
     * Retrofit URL-encodes the value into the {id-leave} placeholder, so "12" yields
     * .../approval/get/leave/12, and a slash inside the id would be encoded rather than start a
     * new segment.
     */
    @GET("/MonitRest/index.php/v1/approval/get/leave/{id-leave}")
    fun getDetailLeave(@Path("id-leave") id_leave: String): Single<LeaveDetailResponse>

    /**
     * GET with no parameters that returns the tracking interval.
     */
    @GET("/MonitRest/index.php/v1/tracking/interval")
    fun getInterval(): Single<IntervalTrackingResponse>

    /**
     * Same pattern as getDetailLeave, filling the {id-sick} placeholder under approval/get/sick.
     */
    @GET("/MonitRest/index.php/v1/approval/get/sick/{id-sick}")
    fun getDetailSick(@Path("id-sick") id_sick: String): Single<SickDetailResponse>

    /**
     * Same pattern as getDetailLeave, filling the {id-permit} placeholder under
     * approval/get/permit.
     */
    @GET("/MonitRest/index.php/v1/approval/get/permit/{id-permit}")
    fun getDetailPermit(@Path("id-permit") id_permit: String): Single<PermitDetailResponse>

    /**
     * Posts id and type as form fields; the type string is sent exactly as the caller passes it.
     * It shares ApprovalSendResponse with the disapprove and acknowledge calls.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/approval/approved")
    fun sendApprove(
        @Field("id") id: String,
        @Field("type") type: String
    ): Single<ApprovalSendResponse>

    /**
     * Same fields as sendApprove plus a message; all three are non-null, so each key is always
     * sent.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/approval/disapproved")
    fun sendDisapprove(
        @Field("id") id: String,
        @Field("type") type: String,
        @Field("message") message: String
    ): Single<ApprovalSendResponse>

    /**
     * Same two fields as sendApprove, posted to the acknowledge path.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/approval/acknowledge")
    fun sendAcknowledge(
        @Field("id") id: String,
        @Field("type") type: String
    ): Single<ApprovalSendResponse>

    /**
     * Values go into the query string in declared order, so getStaffLocation(7, d) requests
     * .../tracking/check?user_id=7&date=d. Here user_id is an Int, while trackingUser sends
     * user_id as a String.
     */
    @GET("/MonitRest/index.php/v1/tracking/check")
    fun getStaffLocation(
        @Query("user_id") user_id: Int,
        @Query("date") date: String
    ): Single<TrackingUserResponse>

    /**
     * POST with no body parameters; Retrofit sends an empty request body in this case, as it does
     * for notificationList, getTimeServer and getFaq.
     */
    @POST("/MonitRest/index.php/v1/department")
    fun getDepartmentList(): Single<DepartmentResponse>

    /**
     * Sends month and year as integer query parameters.
     */
    @GET("/MonitRest/index.php/v1/SummaryAbsent")
    fun getSummaryAttendance(
        @Query("month") month: Int,
        @Query("year") year: Int
    ): Single<SummaryAttendResponse>

    /**
     * Sends three query parameters; limit is an Int, while date and order are passed through as
     * Strings.
     */
    @GET("/MonitRest/index.php/v1/ListSummary")
    fun getListAttend(
        @Query("date") date: String,
        @Query("limit") limit: Int,
        @Query("order") order: String
    ): Single<SumAttendListResponse>

    /**
     * getCountIssue(5) requests .../SummaryCount?month=5.
     */
    @GET("/MonitRest/index.php/v1/SummaryCount")
    fun getCountIssue(@Query("month") month: Int): Single<CountNotifHomeResponse>

    /**
     * The departs string is sent as given in a single query value; Retrofit encodes it but does
     * not split it.
     */
    @GET("/MonitRest/index.php/v1/Superior")
    fun getMyTeamList(
        @Query("date") date: String,
        @Query("departs") departs: String
    ): Single<MyTeamResponse>

    /**
     * Fills the {id-sick} placeholder under the izin/diseasedetail path.
     */
    @GET("/MonitRest/index.php/v1/izin/diseasedetail/{id-sick}")
    fun getSickDetailName(@Path("id-sick") id_sick: String): Single<SickDiseaseResponse>

    /**
     * getTypePermit, getSickType and getPurposePermit all parse into TypePermitResponse. The
     * trailing slash in each URL is sent as written.
     */
    @GET("/MonitRest/index.php/v1/izin/Typepermit/")
    fun getTypePermit(): Single<TypePermitResponse>

    /**
     * Shares its response type with getTypePermit.
     */
    @GET("/MonitRest/index.php/v1/izin/Typesick/")
    fun getSickType(): Single<TypePermitResponse>

    /**
     * GET with no parameters under the izin/subtitute path.
     */
    @GET("/MonitRest/index.php/v1/izin/subtitute")
    fun getSubstitutePerson(): Single<SubstitutePersonResponse>
    
    /**
     * Shares its response type with getTypePermit.
     */
    @GET("/MonitRest/index.php/v1/izin/Purposepermit/")
    fun getPurposePermit(): Single<TypePermitResponse>

    /**
     * GET with no parameters that returns SickDiseaseNameResponse.
     */
    @GET("/MonitRest/index.php/v1/izin/disease/")
    fun getNameSick(): Single<SickDiseaseNameResponse>

    /**
     * GET with no parameters that returns SisaCutiResponse.
     */
    @GET("/MonitRest/index.php/v1/izin/sisacuti")
    fun getSisaCuti(): Single<SisaCutiResponse>

    /**
     * Uses the same URL and fields as sendLeaveReq plus id. Retrofit leaves out any Field whose
     * value is null, so passing a null id, or a null note, sends the same body as the create call.
     * leaverequest_qty is a non-null Int and is always sent.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/izin/submit/leave/")
    fun sendLeaveReqEdit(
        @Field("leaverequest_date") leaverequest_date: String?,
        @Field("leaverequest_qty") leaverequest_qty: Int,
        @Field("backtoworkon") backtoworkon: String?,
        @Field("reason") reason: String?,
        @Field("subtitute_id") subtitute_id: String?,
        @Field("note") note: String?,
        @Field("date_requested") date_requested: String?,
        @Field("id") id: String?
    ): Single<ApprovalSendResponse>

    /**
     * Create variant of sendLeaveReqEdit. Its nullable String fields are omitted from the form
     * when null.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/izin/submit/leave/")
    fun sendLeaveReq(
        @Field("leaverequest_date") leaverequest_date: String?,
        @Field("leaverequest_qty") leaverequest_qty: Int,
        @Field("backtoworkon") backtoworkon: String?,
        @Field("reason") reason: String?,
        @Field("subtitute_id") subtitute_id: String?,
        @Field("note") note: String?,
        @Field("date_requested") date_requested: String?
    ): Single<ApprovalSendResponse>

    /**
     * Edit variant of sendSickReq that adds id. o_leave_type is an Int and o_leave_qty a non-null
     * String, so both keys are always present, while the nullable fields drop out when null.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/izin/submit/sick/")
    fun sendSickReqEdit(
        @Field("medical_leave_date") medical_leave_date: String?,
        @Field("o_leave_type") o_leave_type: Int,
        @Field("disease") disease: String?,
        @Field("disease_type") disease_type: String?,
        @Field("date_details") date_details: String?,
        @Field("o_leave_qty") o_leave_qty: String,
        @Field("note") note: String?,
        @Field("id") id: String?
    ): Single<ApprovalSendResponse>

    /**
     * Create variant of sendSickReqEdit, posting the same keys without id.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/izin/submit/sick/")
    fun sendSickReq(
        @Field("medical_leave_date") medical_leave_date: String?,
        @Field("o_leave_type") o_leave_type: Int,
        @Field("disease") disease: String?,
        @Field("disease_type") disease_type: String?,
        @Field("date_details") date_details: String?,
        @Field("o_leave_qty") o_leave_qty: String,
        @Field("note") note: String?
    ): Single<ApprovalSendResponse>

    /**
     * The file part is nullable; when it is null, Retrofit omits it and the request carries only
     * the map's parts.
     */
    @Multipart
    @POST("/MonitRest/index.php/v1/izin/submit/permit/")
    fun sendPermitReq(
        @Part uploadfile: MultipartBody.Part?,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<ApprovalSendResponse>

    /**
     * The caller's type_add value becomes the last path segment, so sendCancel("sick", "5") posts
     * id=5 to .../izin/cancel/sick.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/izin/cancel/{type-add}")
    fun sendCancel(
        @Path("type-add") type_add: String,
        @Field("id") id: String
    ): Single<ApprovalSendResponse>

    /**
     * GET with no parameters that returns the profile detail.
     */
    @GET("/MonitRest/index.php/v2/Profile/List")
    fun getProfile(): Single<ProfileDetailResponse>

    /**
     * Reads under izin/get, while getDetailLeave reads under approval/get, and the two parse into
     * different response types.
     */
    @GET("/MonitRest/index.php/v1/izin/get/leave/{id-leave}")
    fun getUserDetailLeave(@Path("id-leave") id_leave: String): Single<UserLeaveDetailResponse>

    /**
     * Same as getUserDetailLeave, filling the {id-sick} placeholder.
     */
    @GET("/MonitRest/index.php/v1/izin/get/sick/{id-sick}")
    fun getUserDetailSick(@Path("id-sick") id_sick: String): Single<UserSickDetailResponse>

    /**
     * Same as getUserDetailLeave, filling the {id-permit} placeholder.
     */
    @GET("/MonitRest/index.php/v1/izin/get/permit/{id-permit}")
    fun getUserDetailPermit(@Path("id-permit") id_permit: String): Single<UserPermitDetailResponse>

    /**
     * The leave, permit, sick and other-leave lists all parse into PermitLeaveSickListResponse.
     */
    @GET("/MonitRest/index.php/v1/izin/list/leave")
    fun getListUserLeave(): Single<PermitLeaveSickListResponse>

    /**
     * Same response type as getListUserLeave, read from the permit list path.
     */
    @GET("/MonitRest/index.php/v1/izin/list/permit")
    fun getListUserPermit(): Single<PermitLeaveSickListResponse>

    /**
     * Same response type as getListUserLeave, read from the sick list path.
     */
    @GET("/MonitRest/index.php/v1/izin/list/sick")
    fun getListUserSick(): Single<PermitLeaveSickListResponse>

    /**
     * As with sendPermitReq, the file part may be null and is then left out. The result is
     * DefaultSuccessResponse rather than ApprovalSendResponse.
     */
    @Multipart
    @POST("/MonitRest/index.php/v1/izin/document_sick")
    fun uploadDocumentSick(
        @Part uploadfile: MultipartBody.Part?,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<DefaultSuccessResponse>

    // NOTE :
    // PROFILE

    @FormUrlEncoded
    @POST("/MonitRest/index.php/v2/profile/Edit")
    fun submitEditProfile(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("personal_email") personal_email: String,
        @Field("address") address: String,
        @Field("phone") phone: String,
        @Field("hp") hp: String,
        @Field("noktp") id_card_number: String,
        @Field("nonpwp") npwp: String,
        @Field("norek") bank_no: String,
        @Field("norek_name") bank_name: String,
        @Field("norek_cabang") bank_branch: String,
        @Field("name_eci") name_eci: String,
        @Field("status_eci") status_eci: String,
        @Field("address_eci") address_eci: String,
        @Field("telp_eci") phone_eci: String
    ): Single<SuccessEditProfileResponse>

    /**
     * POST with an empty body that returns TimeServerResponse.
     */
    @POST("/MonitRest/api/rest/timeserver")
    fun getTimeServer(): Single<TimeServerResponse>

    /**
     * Sends only the new registration id, the same key that loginUser sends.
     */
    @FormUrlEncoded
    @POST("/MonitRest/api/rest/refresh_registration")
    fun updateRegID(
        @Field("registrationId") registrationId: String
    ): Single<FirebaseRefreshResponse>

    /**
     * Posts under /mhrislog instead of /MonitRest; because the path is absolute, it still goes to
     * the base URL's host. All three fields are always sent.
     */
    @FormUrlEncoded
    @POST("/mhrislog/index.php/api/log")
    fun testGCP(
        @Field("trigger") trigger: String,
        @Field("username") username: String,
        @Field("hp_version") hp_version: String
    ): Single<TestGCPResponse>

    /**
     * Every field is nullable, and a null one is dropped from the form, so a null o_leave_id sends
     * no o_leave_id key at all.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v1/izin/submit/other/")
    fun sendAnotherLeaveRequest(
        @Field("o_leave_id") o_leave_id: String?,
        @Field("o_leave_type") o_leave_type: String?,
        @Field("o_leave_qty") o_leave_qty: String?,
        @Field("o_leave_subtitute") o_leave_subtitute: String?,
        @Field("date_details") date_details: String?
    ): Single<AnotherLeaveSubmitResponse>

    //NOTE :
    //OTHER LEAVE

    @GET("/MonitRest/index.php/v1/izin/list/leaveother")
    fun getListUserAnotherLeave(): Single<PermitLeaveSickListResponse>

    /**
     * Fills the {id} placeholder under izin/get/leaveother.
     */
    @GET("/MonitRest/index.php/v1/izin/get/leaveother/{id}")
    fun getAnotherLeaveDetail(@Path("id") id: String): Single<AnotherLeaveDetailResponse>

    /**
     * GET with no parameters that returns AnotherLeaveTypeResponse.
     */
    @GET("/MonitRest/index.php/v1/izin/masterotherleave")
    fun getAnotherLeaveType(): Single<AnotherLeaveTypeResponse>

    // NOTE :
    // FNQ

    @POST("/MonitRest/api/rest/fnq")
    fun getFaq(): Single<FnqResponse>

    // NOTE :
    // INVENTARIS

    @FormUrlEncoded
    @POST("/MonitRest/index.php/v2/inventory/detail")
    fun getDetailQRCode(
        @Field("code") code: String
    ): Single<DetailQRCodeResponse>

    /**
     * Posts the same single code field as getDetailQRCode, but to the submit path.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v2/inventory/submit")
    fun submitQRCode(
        @Field("code") code: String
    ): Single<SubmitQRCodeResponse>

    /**
     * The file part is non-null here, so every upload must carry a file.
     */
    @Multipart
    @POST("/MonitRest/index.php/v2/Documents/document_upload")
    fun uploadDocument(
        @Part uploadfile: MultipartBody.Part,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<DocumentUploadResponse>

    /**
     * GET with no parameters that returns ListDocumentResponse.
     */
    @GET("/MonitRest/index.php/v2/Documents/document_list")
    fun getDocument(): Single<ListDocumentResponse>

    // NOTE
    // LINK

    @GET("/MonitRest/index.php/v1/webview/getlinkprofile")
    fun getLinkLocation(): Single<LinkInfoResponse>

    /**
     * A null version_android is left out, so the request goes to .../webview/getlink with no query
     * string.
     */
    @GET("/MonitRest/index.php/v1/webview/getlink")
    fun getLink(
        @Query("version_android") version_android: String?
    ): Single<LinkInfoResponse>

    // NOTE
    // VEHICLE COST

    @GET("/MonitRest/index.php/v2/Vehicle/vehicle_list")
    fun getListVehicle(): Single<VehicleListResponse>

    /**
     * Each element of the list is added as its own file part alongside the map's named parts. This
     * posts to the same URL as submitVehicleService but returns a Flowable.
     */
    @Multipart
    @POST("/MonitRest/index.php/v2/Vehicle/submit_vehicleservice")
    fun submitVehicleServicePart(
        @Part uploadfile: ArrayList<MultipartBody.Part>,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<DefaultVehicleCostResponse>

    /**
     * Nullable RequestBody parts are omitted when null. For each list parameter, every element
     * becomes its own part under the same name, so a keterangan list of two produces two parts
     * named keterangan[], and an empty list adds none. Non-RequestBody elements are converted by
     * the configured request converter.
     */
    @Multipart
    @POST("/MonitRest/index.php/v2/Vehicle/submit_vehicleservice")
    fun submitVehicleService(
        @Part("kode") kode: RequestBody?,
        @Part("service_date") serviceDate: RequestBody?,
        @Part("nopol") nopol: RequestBody?,
        @Part("km_vehicle") km_vehicle: RequestBody?,
        @Part("num_total") num_total: RequestBody?,
        @Part("service_det_id[]") service_det_id: ArrayList<String>,
        @Part("keterangan[]") keterangan: ArrayList<String>,
        @Part("biaya[]") biaya: ArrayList<Int>,
        @Part uploadfile: ArrayList<MultipartBody.Part>
    ): Single<DefaultVehicleCostResponse>

    /**
     * Fills the {id} placeholder under Vehicle/service_detail.
     */
    @GET("/MonitRest/index.php/v2/Vehicle/service_detail/{id}")
    fun getVehicleServiceDetail(@Path("id") id: String): Single<VehicleServiceDetailResponse>

    /**
     * GET with no parameters that returns VehicleServiceListResponse.
     */
    @GET("/MonitRest/index.php/v2/Vehicle/Service_list")
    fun getListVehicleService(): Single<VehicleServiceListResponse>

    /**
     * Sends one det_service_id form field.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v2/Vehicle/delete_vehicle_service")
    fun deleteVehicleService(
        @Field("det_service_id") det_service_id: String
    ): Single<DefaultVehicleCostResponse>

    /**
     * Same multipart shape as submitVehicleServicePart, posted to the vehicle cost path.
     */
    @Multipart
    @POST("/MonitRest/index.php/v2/Vehicle/submit_vehiclecost")
    fun submitVehicleCostPart(
        @Part uploadfile: ArrayList<MultipartBody.Part>,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Flowable<DefaultVehicleCostResponse>

    /**
     * cost_trip_id_edit is sent under the key cost_trip_id. Each list repeats its key once per
     * element, so a biaya list of [100, 250] gives biaya[]=100&biaya[]=250. An empty list adds no
     * pairs, and a null lainnya drops every lainnya[] pair.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v2/Vehicle/submit_vehiclecost")
    fun submitVehicleCost(
        @Field("cost_trip_id") cost_trip_id_edit: String?,
        @Field("num_total") num_total: String?,
        @Field("req_det_id") req_det_id: String?,
        @Field("cost_trip_id_det[]") cost_trip_id_det: ArrayList<String>,
        @Field("keterangan[]") keterangan: ArrayList<String>,
        @Field("biaya[]") biaya: ArrayList<Int>,
        @Field("lainnya[]") lainnya: ArrayList<String>?
    ): Single<DefaultVehicleCostResponse>

    /**
     * GET with no parameters that returns HistoryVehicleCostResponse.
     */
    @GET("/MonitRest/index.php/v2/Vehicle/list_cost_driver")
    fun getHistoryVehicleCost(): Single<HistoryVehicleCostResponse>

    /**
     * Fills the {id} placeholder under Vehicle/detail_cost_driver.
     */
    @GET("/MonitRest/index.php/v2/Vehicle/detail_cost_driver/{id}")
    fun getDetailVehicleCost(@Path("id") id: String): Single<DetailVehicleCostResponse>

    /**
     * The parameter named cost_trip_id is sent under the form key cost_trip_id_det.
     */
    @FormUrlEncoded
    @POST("/MonitRest/index.php/v2/Vehicle/delete_vehicle_cost")
    fun deleteVehicleCost(
        @Field("cost_trip_id_det") cost_trip_id: String
    ): Single<DefaultVehicleCostResponse>

    /**
     * GET with no parameters that returns RequestVehicleCostResponse.
     */
    @GET("/MonitRest/index.php/v2/Vehicle/person_cost_driver")
    fun getRequestVehicleCost(): Single<RequestVehicleCostResponse>

    /**
     * Reads from the v2 izin path, while the other izin calls use v1.
     */
    @GET("/MonitRest/index.php/v2/izin/Minimumleaverequest")
    fun getMinimumAddDayLeave(): Single<MinimumAddDayLeaveResponse>
}
