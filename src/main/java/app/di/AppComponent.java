/*
 * Connects the app's activities and fragments to the objects they need, without relying on
 * generated code. A builder requires an Application and creates the component, whose fields each
 * hold a provider of one screen's injector builder, created with this component. injectApp puts
 * those providers into a class-keyed map and stores a Dagger DispatchingAndroidInjector built from
 * it on the App. For each screen, a factory null-checks the target and wraps it in an injector.
 * That injector's inject method casts the target and writes freshly constructed presenters,
 * adapters and SaveSharedPreferences into its fields. Nothing is cached, so until injectApp runs,
 * the App holds no injector from this component, and after it each injection builds new objects.
 */
package app.di;

import android.app.Application;

import com.galvavan.pakuattendance.App;
import app.attendance.core.di.*;
import com.galvavan.pakuattendance.ui.activity.AnotherMenuActivity;
import com.galvavan.pakuattendance.ui.activity.CameraActivity;
import com.galvavan.pakuattendance.ui.activity.DocumentActivity;
import com.galvavan.pakuattendance.ui.activity.DocumentPreviewActivity;
import com.galvavan.pakuattendance.ui.activity.DocumentUploadActivity;
import com.galvavan.pakuattendance.ui.activity.HomeActivity;
import com.galvavan.pakuattendance.ui.activity.LeaveActivity;
import com.galvavan.pakuattendance.ui.activity.LeaveDetailActivity;
import com.galvavan.pakuattendance.ui.activity.LoginActivity;
import com.galvavan.pakuattendance.ui.activity.NotificationActivity;
import com.galvavan.pakuattendance.ui.activity.ProfileWebViewActivity;
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeActivity;
import com.galvavan.pakuattendance.ui.activity.ScanQRCodeDetailActivity;
import com.galvavan.pakuattendance.ui.activity.SplashActivity;
import com.galvavan.pakuattendance.ui.activity.VehicleCostActivity;
import com.galvavan.pakuattendance.ui.activity.VehicleCostAddEditDetailActivity;
import com.galvavan.pakuattendance.ui.activity.VehicleCostHistoryActivity;
import com.galvavan.pakuattendance.ui.activity.VehicleServiceActivity;
import com.galvavan.pakuattendance.ui.activity.VehicleServiceAddEditDetailActivity;
import com.galvavan.pakuattendance.ui.activity.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

import app.storage.prefs.SaveSharedPreferences;
import app.attendance.presenter.AttendancePresenter;
import app.attendance.adapter.ApprovalAdapter;
import app.attendance.adapter.MyTeamPermitAdapter;
import app.attendance.adapter.AttendanceAdapter;
import app.attendance.adapter.DetailVehicleCostAdapter;
import app.attendance.adapter.FaqAdapter;
import app.attendance.adapter.VehicleCostHistoryAdapter;
import app.attendance.adapter.NotificationAdapter;
import app.attendance.adapter.PermitLeaveSickAdapter;
import app.attendance.adapter.PermitListAdapter;
import app.attendance.adapter.InfoAdapter;
import app.attendance.adapter.HomeMenuAdapter;
import app.attendance.adapter.SumAttendAdapter;
import app.attendance.adapter.SummaryAttendAdapter;
import app.attendance.adapter.TrackingAdapter;
import app.attendance.adapter.VehicleCostDetailAdapter;
import app.attendance.adapter.VehicleCostListAdapter;
import app.attendance.adapter.VehicleServiceAdapter;
import app.attendance.fragment.AnotherLeaveDetailFragment;
import app.attendance.fragment.AnotherLeaveFragment;
import app.attendance.fragment.ApprovalPermitDetailFragment;
import app.attendance.fragment.ApprovalSickDetailFragment;
import app.attendance.fragment.ApprovalSuperiorFragment;
import app.attendance.fragment.CameraInFragment;
import app.attendance.fragment.CameraOutFragment;
import app.attendance.fragment.ChangePasswordFragment;
import app.attendance.fragment.CheckInConfirmFragment;
import app.attendance.fragment.CheckOutConfirmFragment;
import app.attendance.fragment.FaqFragment;
import app.attendance.fragment.ForgotPasswordFragment;
import app.attendance.fragment.ApprovalLeaveDetailFragment;
import app.attendance.fragment.ImageAttendanceFragment;
import app.attendance.fragment.LoginFragment;
import app.attendance.fragment.MyTeamFragment;
import app.attendance.fragment.NormalLeaveFragment;
import app.attendance.fragment.NotificationDetailFragment;
import app.attendance.fragment.NotificationFragment;
import app.attendance.fragment.PasswordSendFragment;
import app.attendance.fragment.ProfileDetailFragment;
import app.attendance.fragment.ProfileEditFragment;
import app.attendance.fragment.ProfileFragment;
import app.attendance.fragment.HomeFragment;
import app.attendance.fragment.SickDocumentFragment;
import app.attendance.fragment.SumAttendDetailFragment;
import app.attendance.fragment.SumAttendListFragment;
import app.attendance.fragment.SummaryAttendFragment;
import app.attendance.fragment.TrackingFragment;
import app.attendance.fragment.UserLeaveAddFragment;
import app.attendance.fragment.UserLeaveAddOtherFragment;
import app.attendance.fragment.UserLeaveDetailFragment;
import app.attendance.fragment.UserLeaveListFragment;
import app.attendance.fragment.UserPermitAddFragment;
import app.attendance.fragment.UserPermitDetailFragment;
import app.attendance.fragment.UserPermitListFragment;
import app.attendance.fragment.UserSickAddFragment;
import app.attendance.fragment.UserSickDetailFragment;
import app.attendance.fragment.UserSickListFragment;
import app.attendance.presenter2.AnotherLeavePresenter;
import app.attendance.presenter2.ApprovalListPresenter;
import app.attendance.presenter2.UserLeaveDetailPresenter;
import app.attendance.presenter2.CheckInPresenter;
import app.attendance.presenter2.CheckOutPresenter;
import app.attendance.presenter2.ChangePasswordPresenter;
import app.attendance.presenter2.CameraOutPresenter;
import app.attendance.presenter2.DocumentPresenter;
import app.attendance.presenter2.DocumentUploadPresenter;
import app.attendance.presenter2.ApprovalLeaveDetailPresenter;
import app.attendance.presenter2.HistoryVehicleCostPresenter;
import app.attendance.presenter2.LeaveListPresenter;
import app.attendance.presenter2.LinkPresenter;
import app.attendance.presenter2.LoginPresenter;
import app.attendance.presenter2.MyTeamPresenter;
import app.attendance.presenter2.HomePresenter;
import app.attendance.presenter2.NotificationListPresenter;
import app.attendance.presenter2.PermitListPresenter;
import app.attendance.presenter2.PermitPresenter;
import app.attendance.presenter2.UserSickListPresenter;
import app.attendance.presenter2.ProfileDetailPresenter;
import app.attendance.presenter2.ProfilePresenter;
import app.attendance.presenter2.RequestVehicleCostPresenter;
import app.attendance.presenter2.SickDiseasePresenter;
import app.attendance.presenter2.SickDocumentPresenter;
import app.attendance.presenter2.AnotherLeaveDetailPresenter;
import app.attendance.presenter2.UserPermitDetailPresenter;
import app.attendance.presenter2.ShiftPresenter;
import app.attendance.presenter2.FaqPresenter;
import app.attendance.presenter2.UserLeaveAddPresenter;
import app.attendance.presenter2.ApprovalSickDetailPresenter;
import app.attendance.presenter2.TrackingPresenter;
import app.attendance.presenter2.UserSickDetailPresenter;
import app.attendance.presenter2.VehicleCostPresenter;
import app.attendance.presenter2.VehicleServicePresenter;
import app.attendance.presenter2.VehicleServiceListPresenter;
import app.attendance.presenter2.AnotherLeaveListPresenter;
import app.attendance.presenter2.SumAttendListPresenter;
import app.attendance.presenter2.SummaryAttendPresenter;
import app.attendance.presenter2.ApprovalPermitDetailPresenter;
import app.attendance.presenter2.QRCodeDetailPresenter;

/**
 * Hand-written implementation of ApplicationComponent. The constructor keeps neither of its
 * arguments, so the component's only state is its provider fields: 20 for activities and 39 for
 * fragments.
 */
public final class AppComponent implements ApplicationComponent {

    /**
     * Uses the marker overload with null. The caller still has to supply an Application through
     * application(...) before build(), or build() fails its precondition.
     */
    public static ApplicationComponent.Builder builder() { return new AppComponentBuilder(null); }

    /**
     * Collects the one required input. Both build paths end in the same AppComponent constructor,
     * which does not read the Application after it has passed the checks.
     */
    public static final class AppComponentBuilder implements ApplicationComponent.Builder {
        /**
         * Stays null until application(...) is called. build() is where a missing value is finally
         * rejected.
         */
        public Application application;

        /**
         * Leaves application null, just as the marker constructor does. The two differ only in
         * signature.
         */
        public AppComponentBuilder() {}

        /**
         * The marker parameter is ignored. builder() calls this overload with null.
         */
        public AppComponentBuilder(LoginActivityInjectorProvider marker) {}

        /**
         * Rejects a null Application immediately with NullPointerException, so the failure
         * surfaces here rather than at build(). A second call overwrites the first value.
         * Returning this lets calls chain as builder().application(app).build().
         */
        @Override
        public ApplicationComponent.Builder application(Application application) {
            if (application == null) {
                throw new NullPointerException();
            }
            this.application = application;
            return this;
        }

        /**
         * Dagger's checkBuilderRequirement throws IllegalStateException if application was never
         * set. Each successful call returns a new, independent component with its own set of
         * providers.
         */
        @Override
        public ApplicationComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
            // Passes null as the marker only to select the two-argument constructor. Nothing
            // derived from the Application is kept by the result.
            return new AppComponent(application, null);
        }
    }

    // The marker argument is always null; it only selects this constructor.
    public AppComponent(Application application, LoginActivityInjectorProvider marker) {
    }

    /**
     * Field initializers run as part of construction, before the constructor body, and each hands
     * this component to its provider. Two AppComponent instances therefore never share providers.
     * These first twenty fields cover the activities registered in injectApp.
     */
    public Provider<LoginActivityInjector.Builder> loginActivityInjector = new LoginActivityInjectorProvider(this);

    public Provider<SplashActivityInjector.Builder> splashActivityInjector = new SplashActivityInjectorProvider(this);

    public Provider<HomeActivityInjector.Builder> homeActivityInjector =  new HomeActivityInjectorProvider(this);

    public Provider<CameraActivityInjector.Builder> cameraActivityInjector = new CameraActivityInjectorProvider(this);

    public Provider<NotificationActivityInjector.Builder> notificationActivityInjector = new NotificationActivityInjectorProvider(this);

    public Provider<WebViewActivityInjector.Builder> webViewActivityInjector = new WebViewActivityInjectorProvider(this);

    public Provider<ScanQRCodeActivityInjector.Builder> scanQRCodeActivityInjector = new ScanQRCodeActivityInjectorProvider(this);

    public Provider<ScanQRCodeDetailActivityInjector.Builder> scanQRCodeDetailActivityInjector = new ScanQRCodeDetailActivityInjectorProvider(this);

    public Provider<VehicleCostActivityInjector.Builder> vehicleCostActivityInjector = new VehicleCostActivityInjectorProvider(this);

    public Provider<VehicleCostHistoryActivityInjector.Builder> vehicleCostHistoryActivityInjector = new VehicleCostHistoryActivityInjectorProvider(this);

    public Provider<VehicleCostAddEditDetailActivityInjector.Builder> vehicleCostAddEditDetailActivityInjector = new VehicleCostAddEditDetailActivityInjectorProvider(this);

    public Provider<VehicleServiceActivityInjector.Builder> vehicleServiceActivityInjector = new VehicleServiceActivityInjectorProvider(this);

    public Provider<VehicleServiceAddEditDetailActivityInjector.Builder> vehicleServiceAddEditDetailActivityInjector = new VehicleServiceAddEditDetailActivityInjectorProvider(this);

    public Provider<LeaveActivityInjector.Builder> leaveActivityInjector = new LeaveActivityInjectorProvider(this);

    public Provider<LeaveDetailActivityInjector.Builder> leaveDetailActivityInjector = new LeaveDetailActivityInjectorProvider(this);

    public Provider<ProfileWebViewActivityInjector.Builder> profileWebViewActivityInjector = new ProfileWebViewActivityInjectorProvider(this);

    public Provider<AnotherMenuActivityInjector.Builder> anotherMenuActivityInjector = new AnotherMenuActivityInjectorProvider(this);

    public Provider<DocumentActivityInjector.Builder> documentActivityInjector = new DocumentActivityInjectorProvider(this);

    public Provider<DocumentUploadActivityInjector.Builder> documentUploadActivityInjector = new DocumentUploadActivityInjectorProvider(this);

    public Provider<DocumentPreviewActivityInjector.Builder> documentPreviewActivityInjector = new DocumentPreviewActivityInjectorProvider(this);


    /**
     * The fragment providers start here. injectApp puts them in the same map as the activity
     * providers, so one dispatching injector serves both kinds of screen.
     */
    public Provider<LoginFragmentInjector.Builder> loginFragmentInjector = new LoginFragmentInjectorProvider(this);

    public Provider<HomeFragmentInjector.Builder> homeFragmentInjector = new HomeFragmentInjectorProvider(this);

    public Provider<CameraInFragmentInjector.Builder> cameraInFragmentInjector = new CameraInFragmentInjectorProvider(this);

    public Provider<CameraOutFragmentInjector.Builder> cameraOutFragmentInjector = new CameraOutFragmentInjectorProvider(this);

    public Provider<CheckInConfirmFragmentInjector.Builder> checkInConfirmFragmentInjector = new CheckInConfirmFragmentInjectorProvider(this);

    public Provider<CheckOutConfirmFragmentInjector.Builder> checkOutConfirmFragmentInjector = new CheckOutConfirmFragmentInjectorProvider(this);

    public Provider<ProfileFragmentInjector.Builder> profileFragmentInjector = new ProfileFragmentInjectorProvider(this);

    public Provider<ForgotPasswordFragmentInjector.Builder> forgotPasswordFragmentInjector =  new ForgotPasswordFragmentInjectorProvider(this);

    public Provider<PasswordSendFragmentInjector.Builder> passwordSendFragmentInjector = new PasswordSendFragmentInjectorProvider(this);

    public Provider<NotificationFragmentInjector.Builder> notificationFragmentInjector = new NotificationFragmentInjectorProvider(this);

    public Provider<NotificationDetailFragmentInjector.Builder> notificationDetailFragmentInjector = new NotificationDetailFragmentInjectorProvider(this);

    public Provider<FaqFragmentInjector.Builder> faqFragmentInjector = new FaqFragmentInjectorProvider(this);

    public Provider<SummaryAttendFragmentInjector.Builder> summaryAttendFragmentInjector = new SummaryAttendFragmentInjectorProvider(this);

    public Provider<SumAttendListFragmentInjector.Builder> sumAttendListFragmentInjector = new SumAttendListFragmentInjectorProvider(this);

    public Provider<SumAttendDetailFragmentInjector.Builder> sumAttendDetailFragmentInjector = new SumAttendDetailFragmentInjectorProvider(this);

    public Provider<ImageAttendanceFragmentInjector.Builder> imageAttendanceFragmentInjector = new ImageAttendanceFragmentInjectorProvider(this);

    public Provider<ApprovalSuperiorFragmentInjector.Builder> approvalSuperiorFragmentInjector = new ApprovalSuperiorFragmentInjectorProvider(this);

    public Provider<ApprovalPermitDetailFragmentInjector.Builder> approvalPermitDetailFragmentInjector = new ApprovalPermitDetailFragmentInjectorProvider(this);

    public Provider<ApprovalSickDetailFragmentInjector.Builder> approvalSickDetailFragmentInjector = new ApprovalSickDetailFragmentInjectorProvider(this);

    public Provider<ApprovalLeaveDetailFragmentInjector.Builder> approvalLeaveDetailFragmentInjector = new ApprovalLeaveDetailFragmentInjectorProvider(this);

    public Provider<MyTeamFragmentInjector.Builder> myTeamFragmentInjector = new MyTeamFragmentInjectorProvider(this);

    public Provider<ChangePasswordFragmentInjector.Builder> changePasswordFragmentInjector = new ChangePasswordFragmentInjectorProvider(this);

    public Provider<UserPermitListFragmentInjector.Builder> userPermitListFragmentInjector = new UserPermitListFragmentInjectorProvider(this);

    public Provider<UserSickListFragmentInjector.Builder> userSickListFragmentInjector = new UserSickListFragmentInjectorProvider(this);

    public Provider<UserLeaveListFragmentInjector.Builder> userLeaveListFragmentInjector = new UserLeaveListFragmentInjectorProvider(this);

    public Provider<UserSickDetailFragmentInjector.Builder> userSickDetailFragmentInjector = new UserSickDetailFragmentInjectorProvider(this);

    public Provider<UserPermitDetailFragmentInjector.Builder> userPermitDetailFragmentInjector = new UserPermitDetailFragmentInjectorProvider(this);

    public Provider<UserLeaveDetailFragmentInjector.Builder> userLeaveDetailFragmentInjector =  new UserLeaveDetailFragmentInjectorProvider(this);

    public Provider<UserLeaveAddFragmentInjector.Builder> userLeaveAddFragmentInjector = new UserLeaveAddFragmentInjectorProvider(this);

    public Provider<UserPermitAddFragmentInjector.Builder> userPermitAddFragmentInjector = new UserPermitAddFragmentInjectorProvider(this);

    public Provider<UserSickAddFragmentInjector.Builder> userSickAddFragmentInjector = new UserSickAddFragmentInjectorProvider(this);

    public Provider<TrackingFragmentInjector.Builder> trackingFragmentInjector = new TrackingFragmentInjectorProvider(this);

    public Provider<ProfileDetailFragmentInjector.Builder> profileDetailFragmentInjector = new ProfileDetailFragmentInjectorProvider(this);

    public Provider<ProfileEditFragmentInjector.Builder> profileEditFragmentInjector =  new ProfileEditFragmentInjectorProvider(this);

    public Provider<NormalLeaveFragmentInjector.Builder> normalLeaveFragmentInjector = new NormalLeaveFragmentInjectorProvider(this);

    public Provider<AnotherLeaveFragmentInjector.Builder> anotherLeaveFragmentInjector = new AnotherLeaveFragmentInjectorProvider(this);

    public Provider<UserLeaveAddOtherFragmentInjector.Builder> userLeaveAddOtherFragmentInjector = new UserLeaveAddOtherFragmentInjectorProvider(this);

    public Provider<AnotherLeaveDetailFragmentInjector.Builder> anotherLeaveDetailFragmentInjector = new AnotherLeaveDetailFragmentInjectorProvider(this);

    /**
     * This is the last provider field. Its factory is declared ahead of its injector at the end of
     * the class, which Java allows for member classes.
     */
    public Provider<SickDocumentFragmentInjector.Builder> sickDocumentFragmentInjector = new SickDocumentFragmentInjectorProvider(this);

    /**
     * Builds the presenter used by the camera-in injector, its only caller in this class. Unlike
     * the other two create methods, it assigns the repository through the public repository field
     * rather than through a setter.
     */
    public final ShiftPresenter createShiftPresenter() {
        ShiftPresenter presenter = new ShiftPresenter();
        // createAttendancePresenter returns a new client on each call. The repository here
        // therefore belongs to this presenter alone and is not seen by the camera-in fragment's
        // own preferences field.
        presenter.repository = createAttendancePresenter();
        return presenter;
    }

    /**
     * Like createShiftPresenter, this builds a fresh presenter and repository on every call; it is
     * used only by the camera-out injector.
     */
    public final CameraOutPresenter createCameraOutPresenter() {
        CameraOutPresenter presenter = new CameraOutPresenter();
        // The repository goes through setRepository instead of a direct field write. That differs
        // from createShiftPresenter, though the repository comes from the same source.
        presenter.setRepository(createAttendancePresenter());
        return presenter;
    }

    /**
     * Each call returns a new client with its own SaveSharedPreferences. Nothing here is cached,
     * so createShiftPresenter, createCameraOutPresenter and createCheckOutPresenter each get a
     * separate instance.
     */
    public final AttendancePresenter createAttendancePresenter() {
        AttendancePresenter client = new AttendancePresenter();
        // The preferences are attached before the client is returned, so every caller receives a
        // client whose mPreference is already set.
        client.mPreference = new SaveSharedPreferences();
        return client;
    }

    /**
     * Used only by the check-out confirm injector. As with the other presenters, the repository is
     * built anew on each call.
     */
    public final CheckOutPresenter createCheckOutPresenter() {
        CheckOutPresenter presenter = new CheckOutPresenter();
        // Only the repository is supplied here. The check-out fragment's own preference object is
        // created separately by its injector, so the two never share an instance.
        presenter.setAttendancePresenter(createAttendancePresenter());
        return presenter;
    }

    /**
     * Each call builds a new map and replaces app.androidInjector with a new dispatching injector.
     * The providers in the map are the component's own fields, so repeated calls reuse the same
     * provider objects.
     */
    @Override
    public void injectApp(App app) {
        // The expected size of 59 matches the puts below: 20 activity classes plus 39 fragment
        // classes. The LinkedHashMap can hold them all without resizing. Adding a screen without
        // raising this hint only costs a rehash.
        Map factories = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(59);
        // Keys are Class objects, and each class appears once, so no put replaces another.
        // Dagger's dispatching injector chooses a factory by the target's runtime class, so each
        // injectable screen class needs its own entry here.
        factories.put(LoginActivity.class, loginActivityInjector);
        factories.put(SplashActivity.class, splashActivityInjector);
        factories.put(HomeActivity.class, homeActivityInjector);
        factories.put(CameraActivity.class, cameraActivityInjector);
        factories.put(NotificationActivity.class, notificationActivityInjector);
        factories.put(WebViewActivity.class, webViewActivityInjector);
        factories.put(ScanQRCodeActivity.class, scanQRCodeActivityInjector);
        factories.put(ScanQRCodeDetailActivity.class, scanQRCodeDetailActivityInjector);
        factories.put(VehicleCostActivity.class, vehicleCostActivityInjector);
        factories.put(VehicleCostHistoryActivity.class, vehicleCostHistoryActivityInjector);
        factories.put(VehicleCostAddEditDetailActivity.class, vehicleCostAddEditDetailActivityInjector);
        factories.put(VehicleServiceActivity.class, vehicleServiceActivityInjector);
        factories.put(VehicleServiceAddEditDetailActivity.class, vehicleServiceAddEditDetailActivityInjector);
        factories.put(LeaveActivity.class, leaveActivityInjector);
        factories.put(LeaveDetailActivity.class, leaveDetailActivityInjector);
        factories.put(ProfileWebViewActivity.class, profileWebViewActivityInjector);
        factories.put(AnotherMenuActivity.class, anotherMenuActivityInjector);
        factories.put(DocumentActivity.class, documentActivityInjector);
        factories.put(DocumentUploadActivity.class, documentUploadActivityInjector);
        factories.put(DocumentPreviewActivity.class, documentPreviewActivityInjector);
        // Fragment entries follow the twenty activity entries. Insertion order is kept by the
        // LinkedHashMap but plays no part in lookups.
        factories.put(LoginFragment.class, loginFragmentInjector);
        factories.put(HomeFragment.class, homeFragmentInjector);
        factories.put(CameraInFragment.class, cameraInFragmentInjector);
        factories.put(CameraOutFragment.class, cameraOutFragmentInjector);
        factories.put(CheckInConfirmFragment.class, checkInConfirmFragmentInjector);
        factories.put(CheckOutConfirmFragment.class, checkOutConfirmFragmentInjector);
        factories.put(ProfileFragment.class, profileFragmentInjector);
        factories.put(ForgotPasswordFragment.class, forgotPasswordFragmentInjector);
        factories.put(PasswordSendFragment.class, passwordSendFragmentInjector);
        factories.put(NotificationFragment.class, notificationFragmentInjector);
        factories.put(NotificationDetailFragment.class, notificationDetailFragmentInjector);
        factories.put(FaqFragment.class, faqFragmentInjector);
        factories.put(SummaryAttendFragment.class, summaryAttendFragmentInjector);
        factories.put(SumAttendListFragment.class, sumAttendListFragmentInjector);
        factories.put(SumAttendDetailFragment.class, sumAttendDetailFragmentInjector);
        factories.put(ImageAttendanceFragment.class, imageAttendanceFragmentInjector);
        factories.put(ApprovalSuperiorFragment.class, approvalSuperiorFragmentInjector);
        factories.put(ApprovalPermitDetailFragment.class, approvalPermitDetailFragmentInjector);
        factories.put(ApprovalSickDetailFragment.class, approvalSickDetailFragmentInjector);
        factories.put(ApprovalLeaveDetailFragment.class, approvalLeaveDetailFragmentInjector);
        factories.put(MyTeamFragment.class, myTeamFragmentInjector);
        factories.put(ChangePasswordFragment.class, changePasswordFragmentInjector);
        factories.put(UserPermitListFragment.class, userPermitListFragmentInjector);
        factories.put(UserSickListFragment.class, userSickListFragmentInjector);
        factories.put(UserLeaveListFragment.class, userLeaveListFragmentInjector);
        factories.put(UserSickDetailFragment.class, userSickDetailFragmentInjector);
        factories.put(UserPermitDetailFragment.class, userPermitDetailFragmentInjector);
        factories.put(UserLeaveDetailFragment.class, userLeaveDetailFragmentInjector);
        factories.put(UserLeaveAddFragment.class, userLeaveAddFragmentInjector);
        factories.put(UserPermitAddFragment.class, userPermitAddFragmentInjector);
        factories.put(UserSickAddFragment.class, userSickAddFragmentInjector);
        factories.put(TrackingFragment.class, trackingFragmentInjector);
        factories.put(ProfileDetailFragment.class, profileDetailFragmentInjector);
        factories.put(ProfileEditFragment.class, profileEditFragmentInjector);
        factories.put(NormalLeaveFragment.class, normalLeaveFragmentInjector);
        factories.put(AnotherLeaveFragment.class, anotherLeaveFragmentInjector);
        factories.put(UserLeaveAddOtherFragment.class, userLeaveAddOtherFragmentInjector);
        factories.put(AnotherLeaveDetailFragment.class, anotherLeaveDetailFragmentInjector);
        factories.put(SickDocumentFragment.class, sickDocumentFragmentInjector);
        // With 59 entries, the size check always takes the first branch. What is passed on is an
        // unmodifiable view of the local map, and nothing else holds a reference to that map
        // afterwards.
        Map classKeyedFactories = factories.size() != 0 ? Collections.unmodifiableMap(factories) : Collections.emptyMap();
        // This component declares no string-keyed bindings, so an empty map fills that parameter.
        Map stringKeyedFactories = Collections.emptyMap();
        // newInstance builds a DispatchingAndroidInjector from the two maps. Storing it on the App
        // is the step that makes every class listed above injectable through the App.
        app.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedFactories, stringKeyedFactories);
    }

    /**
     * Like every injector in this class, it keeps nothing from its constructor argument. inject is
     * handed the target again and writes into it directly.
     */
    public final class AnotherLeaveDetailFragmentInjectorImpl implements AnotherLeaveDetailFragmentInjector {
        /**
         * The fragment passed by the factory is not stored.
         */
        public AnotherLeaveDetailFragmentInjectorImpl(AnotherLeaveDetailFragment fragment) {
        }

        /**
         * Casts the target and gives it a new AnotherLeaveDetailPresenter. A target of any other
         * type throws ClassCastException before a field is written.
         */
        @Override
        public void inject(Object instance) {
            ((AnotherLeaveDetailFragment) instance).mPresenter = new AnotherLeaveDetailPresenter();
        }
    }

    /**
     * Implements the injector Builder interface. create turns one fragment instance into an
     * injector for that instance. The marker argument of the constructor is ignored, as in every
     * factory here.
     */
    public final class AnotherLeaveDetailFragmentInjectorFactory implements AnotherLeaveDetailFragmentInjector.Builder {
        public AnotherLeaveDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            // Null is rejected with NullPointerException before the cast. A non-null object of
            // another type gets past this check and then fails at the cast with
            // ClassCastException.
            if (instance == null)  {
                throw new NullPointerException();
            }
            // Returns a new injector on each call, so two fragment instances never share an
            // injector or the objects it creates.
            return new AnotherLeaveDetailFragmentInjectorImpl((AnotherLeaveDetailFragment) instance);
        }
    }

    public final class UserLeaveAddOtherFragmentInjectorImpl implements UserLeaveAddOtherFragmentInjector {
        public UserLeaveAddOtherFragmentInjectorImpl(UserLeaveAddOtherFragment fragment) {
        }

        /**
         * This add-other screen receives an AnotherLeavePresenter, not the UserLeaveAddPresenter
         * that UserLeaveAddFragment gets. A new presenter is created on each inject.
         */
        @Override
        public void inject(Object instance) {
            ((UserLeaveAddOtherFragment) instance).mPresenter = new AnotherLeavePresenter();
        }
    }

    /**
     * Same null check and cast as the other factories; only the target type differs.
     */
    public final class UserLeaveAddOtherFragmentInjectorFactory implements UserLeaveAddOtherFragmentInjector.Builder {
        public UserLeaveAddOtherFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserLeaveAddOtherFragmentInjectorImpl((UserLeaveAddOtherFragment) instance);
        }
    }

    public final class AnotherLeaveFragmentInjectorImpl implements AnotherLeaveFragmentInjector {
        public AnotherLeaveFragmentInjectorImpl(AnotherLeaveFragment fragment) {
        }

        /**
         * Adapter and presenter are two separate new objects. The injector does not pass either
         * one to the other.
         */
        @Override
        public void inject(Object instance) {
            AnotherLeaveFragment fragment = (AnotherLeaveFragment) instance;
            // PermitLeaveSickAdapter is also the adapter type for NormalLeaveFragment and
            // UserLeaveListFragment, but each inject creates its own instance.
            fragment.mAdapter = new PermitLeaveSickAdapter();
            // Gets AnotherLeaveListPresenter, whereas the two other leave lists receive
            // LeaveListPresenter.
            fragment.mPresenter = new AnotherLeaveListPresenter();
        }
    }

    /**
     * Produces the injector for the other-leave list fragment, after the usual null check.
     */
    public final class AnotherLeaveFragmentInjectorFactory implements AnotherLeaveFragmentInjector.Builder {
        public AnotherLeaveFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new AnotherLeaveFragmentInjectorImpl((AnotherLeaveFragment) instance);
        }
    }

    public final class NormalLeaveFragmentInjectorImpl implements NormalLeaveFragmentInjector {
        public NormalLeaveFragmentInjectorImpl(NormalLeaveFragment fragment) {
        }

        /**
         * Gets the same pair of types as UserLeaveListFragment: a PermitLeaveSickAdapter and a
         * LeaveListPresenter, both newly built on each call.
         */
        @Override
        public void inject(Object instance) {
            NormalLeaveFragment fragment = (NormalLeaveFragment) instance;
            fragment.mAdapter = new PermitLeaveSickAdapter();
            fragment.mPresenter = new LeaveListPresenter();
        }
    }

    public final class NormalLeaveFragmentInjectorFactory implements NormalLeaveFragmentInjector.Builder {
        public NormalLeaveFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            // A null fragment stops here with NullPointerException, before an injector is created.
            if (instance == null) {
                throw new NullPointerException();
            }
            return new NormalLeaveFragmentInjectorImpl((NormalLeaveFragment) instance);
        }
    }

    public final class ProfileEditFragmentInjectorImpl implements ProfileEditFragmentInjector {
        public ProfileEditFragmentInjectorImpl(ProfileEditFragment fragment) {
        }

        /**
         * Only a presenter is injected here: a new ProfilePresenter. ProfileFragment receives
         * preferences instead, and ProfileDetailFragment receives a ProfileDetailPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((ProfileEditFragment) instance).mPresenter = new ProfilePresenter();
        }
    }

    public final class ProfileEditFragmentInjectorFactory implements ProfileEditFragmentInjector.Builder {
        public ProfileEditFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProfileEditFragmentInjectorImpl((ProfileEditFragment) instance);
        }
    }

    public final class ProfileDetailFragmentInjectorImpl implements ProfileDetailFragmentInjector {
        public ProfileDetailFragmentInjectorImpl(ProfileDetailFragment fragment) {
        }

        /**
         * Writes to the field named presenter rather than mPresenter. Renaming the field on either
         * side breaks this assignment at compile time.
         */
        @Override
        public void inject(Object instance) {
            ((ProfileDetailFragment) instance).presenter = new ProfileDetailPresenter();
        }
    }

    /**
     * Factory for the profile detail injector. It null-checks and casts the argument in that
     * order.
     */
    public final class ProfileDetailFragmentInjectorFactory implements ProfileDetailFragmentInjector.Builder {
        public ProfileDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProfileDetailFragmentInjectorImpl((ProfileDetailFragment) instance);
        }
    }

    public final class TrackingFragmentInjectorImpl implements TrackingFragmentInjector {
        public TrackingFragmentInjectorImpl(TrackingFragment fragment) {
        }

        /**
         * The two assignments are independent of each other. Neither the TrackingPresenter nor the
         * TrackingAdapter is given the other.
         */
        @Override
        public void inject(Object instance) {
            TrackingFragment fragment = (TrackingFragment) instance;
            fragment.mPresenter = new TrackingPresenter();
            fragment.mAdapter = new TrackingAdapter();
        }
    }

    public final class TrackingFragmentInjectorFactory implements TrackingFragmentInjector.Builder {
        public TrackingFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new TrackingFragmentInjectorImpl((TrackingFragment) instance);
        }
    }

    public final class UserSickAddFragmentInjectorImpl implements UserSickAddFragmentInjector {
        public UserSickAddFragmentInjectorImpl(UserSickAddFragment fragment) {
        }

        /**
         * A new SickDiseasePresenter goes into the field named presenter. The sick-document screen
         * at the end of the class uses SickDocumentPresenter instead.
         */
        @Override
        public void inject(Object instance) {
            ((UserSickAddFragment) instance).presenter = new SickDiseasePresenter();
        }
    }

    /**
     * Factory for the sick-add injector. A wrong target type fails at the cast on the return line.
     */
    public final class UserSickAddFragmentInjectorFactory implements UserSickAddFragmentInjector.Builder {
        public UserSickAddFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserSickAddFragmentInjectorImpl((UserSickAddFragment) instance);
        }
    }

    public final class UserPermitAddFragmentInjectorImpl implements UserPermitAddFragmentInjector {
        public UserPermitAddFragmentInjectorImpl(UserPermitAddFragment fragment) {
        }

        /**
         * Each inject stores a new PermitPresenter, so a re-injected fragment replaces its earlier
         * presenter rather than reusing it.
         */
        @Override
        public void inject(Object instance) {
            ((UserPermitAddFragment) instance).presenter = new PermitPresenter();
        }
    }

    public final class UserPermitAddFragmentInjectorFactory implements UserPermitAddFragmentInjector.Builder {
        public UserPermitAddFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserPermitAddFragmentInjectorImpl((UserPermitAddFragment) instance);
        }

    }

    public final class UserLeaveAddFragmentInjectorImpl implements UserLeaveAddFragmentInjector {
        public UserLeaveAddFragmentInjectorImpl(UserLeaveAddFragment fragment) {
        }

        /**
         * Stores a new UserLeaveAddPresenter. The add-other fragment is given
         * AnotherLeavePresenter instead, even though both are leave-adding screens by name.
         */
        @Override
        public void inject(Object instance) {
            ((UserLeaveAddFragment) instance).presenter = new UserLeaveAddPresenter();
        }
    }

    public final class UserLeaveAddFragmentInjectorFactory implements UserLeaveAddFragmentInjector.Builder {
        public UserLeaveAddFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserLeaveAddFragmentInjectorImpl((UserLeaveAddFragment) instance);
        }

    }

    public final class UserLeaveDetailFragmentInjectorImpl implements UserLeaveDetailFragmentInjector {
        public UserLeaveDetailFragmentInjectorImpl(UserLeaveDetailFragment fragment) {
        }

        /**
         * Sets mPresenter to a new UserLeaveDetailPresenter. The other-leave detail screen gets
         * AnotherLeaveDetailPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((UserLeaveDetailFragment) instance).mPresenter = new UserLeaveDetailPresenter();
        }
    }

    public final class UserLeaveDetailFragmentInjectorFactory implements UserLeaveDetailFragmentInjector.Builder {
        public UserLeaveDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserLeaveDetailFragmentInjectorImpl((UserLeaveDetailFragment) instance);
        }

    }

    public final class UserPermitDetailFragmentInjectorImpl implements UserPermitDetailFragmentInjector {
        public UserPermitDetailFragmentInjectorImpl(UserPermitDetailFragment fragment) {
        }

        /**
         * A new UserPermitDetailPresenter per inject, stored in mPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((UserPermitDetailFragment) instance).mPresenter = new UserPermitDetailPresenter();
        }
    }

    public final class UserPermitDetailFragmentInjectorFactory implements UserPermitDetailFragmentInjector.Builder {
        public UserPermitDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserPermitDetailFragmentInjectorImpl((UserPermitDetailFragment) instance);
        }
    }

    public final class UserSickDetailFragmentInjectorImpl implements UserSickDetailFragmentInjector {
        public UserSickDetailFragmentInjectorImpl(UserSickDetailFragment fragment) {
        }

        /**
         * A new UserSickDetailPresenter per inject. The approval-side sick detail screen uses
         * ApprovalSickDetailPresenter instead.
         */
        @Override
        public void inject(Object instance) {
            ((UserSickDetailFragment) instance).mPresenter = new UserSickDetailPresenter();
        }
    }

    public final class UserSickDetailFragmentInjectorFactory implements UserSickDetailFragmentInjector.Builder {
        public UserSickDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserSickDetailFragmentInjectorImpl((UserSickDetailFragment) instance);
        }
    }

    public final class UserLeaveListFragmentInjectorImpl implements UserLeaveListFragmentInjector {
        public UserLeaveListFragmentInjectorImpl(UserLeaveListFragment fragment) {
        }

        /**
         * Same types as NormalLeaveFragment receives. Each fragment still gets its own adapter and
         * presenter instances.
         */
        @Override
        public void inject(Object instance) {
            UserLeaveListFragment fragment = (UserLeaveListFragment) instance;
            fragment.mAdapter = new PermitLeaveSickAdapter();
            fragment.mPresenter = new LeaveListPresenter();
        }
    }

    public final class UserLeaveListFragmentInjectorFactory implements UserLeaveListFragmentInjector.Builder {
        public UserLeaveListFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserLeaveListFragmentInjectorImpl((UserLeaveListFragment) instance);
        }

    }

    public final class UserSickListFragmentInjectorImpl implements UserSickListFragmentInjector {
        public UserSickListFragmentInjectorImpl(UserSickListFragment fragment) {
        }

        /**
         * This fragment's fields have no m prefix. It shares the PermitListAdapter type with
         * UserPermitListFragment but gets UserSickListPresenter rather than PermitListPresenter.
         */
        @Override
        public void inject(Object instance) {
            UserSickListFragment fragment = (UserSickListFragment) instance;
            fragment.adapter = new PermitListAdapter();
            fragment.presenter = new UserSickListPresenter();
        }
    }

    public final class UserSickListFragmentInjectorFactory implements UserSickListFragmentInjector.Builder {
        public UserSickListFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserSickListFragmentInjectorImpl((UserSickListFragment) instance);
        }
    }

    public final class UserPermitListFragmentInjectorImpl implements UserPermitListFragmentInjector {
        public UserPermitListFragmentInjectorImpl(UserPermitListFragment fragment) {
        }

        /**
         * PermitListAdapter paired with PermitListPresenter, both new on each call.
         */
        @Override
        public void inject(Object instance) {
            UserPermitListFragment fragment = (UserPermitListFragment) instance;
            fragment.mAdapter = new PermitListAdapter();
            fragment.mPresenter = new PermitListPresenter();
        }
    }

    public final class UserPermitListFragmentInjectorFactory implements UserPermitListFragmentInjector.Builder {
        public UserPermitListFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new UserPermitListFragmentInjectorImpl((UserPermitListFragment) instance);
        }
    }

    public final class ChangePasswordFragmentInjectorImpl implements ChangePasswordFragmentInjector {
        public ChangePasswordFragmentInjectorImpl(ChangePasswordFragment fragment) {
        }

        /**
         * Only a ChangePasswordPresenter is injected; no preferences object is supplied by this
         * component.
         */
        @Override
        public void inject(Object instance) {
            ((ChangePasswordFragment) instance).mPresenter = new ChangePasswordPresenter();
        }
    }

    public final class ChangePasswordFragmentInjectorFactory implements ChangePasswordFragmentInjector.Builder {
        public ChangePasswordFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ChangePasswordFragmentInjectorImpl((ChangePasswordFragment) instance);
        }
    }

    public final class MyTeamFragmentInjectorImpl implements MyTeamFragmentInjector {
        public MyTeamFragmentInjectorImpl(MyTeamFragment fragment) {
        }

        /**
         * Fills three fields with independent new objects: a MyTeamPresenter, a
         * MyTeamPermitAdapter in approvalAdapter, and an AttendanceAdapter in attendAdapter.
         */
        @Override
        public void inject(Object instance) {
            MyTeamFragment fragment = (MyTeamFragment) instance;
            fragment.presenter = new MyTeamPresenter();
            fragment.approvalAdapter = new MyTeamPermitAdapter();
            fragment.attendAdapter = new AttendanceAdapter();
        }
    }

    /**
     * Factory for the team screen's injector, following the same null-check-then-cast sequence as
     * the others.
     */
    public final class MyTeamFragmentInjectorFactory implements MyTeamFragmentInjector.Builder {
        public MyTeamFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new MyTeamFragmentInjectorImpl((MyTeamFragment) instance);
        }
    }

    public final class ApprovalLeaveDetailFragmentInjectorImpl implements ApprovalLeaveDetailFragmentInjector {
        public ApprovalLeaveDetailFragmentInjectorImpl(ApprovalLeaveDetailFragment fragment) {
        }

        /**
         * The three approval detail screens each get their own presenter type, always in a field
         * named presenter. This one receives ApprovalLeaveDetailPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((ApprovalLeaveDetailFragment) instance).presenter = new ApprovalLeaveDetailPresenter();
        }
    }

    public final class ApprovalLeaveDetailFragmentInjectorFactory implements ApprovalLeaveDetailFragmentInjector.Builder {
        public ApprovalLeaveDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ApprovalLeaveDetailFragmentInjectorImpl((ApprovalLeaveDetailFragment) instance);
        }
    }

    public final class ApprovalPermitDetailFragmentInjectorImpl implements ApprovalPermitDetailFragmentInjector {
        public ApprovalPermitDetailFragmentInjectorImpl(ApprovalPermitDetailFragment fragment) {
        }

        /**
         * Stores a new ApprovalPermitDetailPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((ApprovalPermitDetailFragment) instance).presenter = new ApprovalPermitDetailPresenter();
        }
    }

    public final class ApprovalPermitDetailFragmentInjectorFactory implements ApprovalPermitDetailFragmentInjector.Builder {
        public ApprovalPermitDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ApprovalPermitDetailFragmentInjectorImpl((ApprovalPermitDetailFragment) instance);
        }
    }

    public final class ApprovalSickDetailFragmentInjectorImpl implements ApprovalSickDetailFragmentInjector {
        public ApprovalSickDetailFragmentInjectorImpl(ApprovalSickDetailFragment fragment) {
        }

        /**
         * Stores a new ApprovalSickDetailPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((ApprovalSickDetailFragment) instance).presenter = new ApprovalSickDetailPresenter();
        }
    }

    public final class ApprovalSickDetailFragmentInjectorFactory implements ApprovalSickDetailFragmentInjector.Builder {
        public ApprovalSickDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ApprovalSickDetailFragmentInjectorImpl((ApprovalSickDetailFragment) instance);
        }
    }

    public final class ApprovalSuperiorFragmentInjectorImpl implements ApprovalSuperiorFragmentInjector {
        public ApprovalSuperiorFragmentInjectorImpl(ApprovalSuperiorFragment fragment) {
        }

        /**
         * An ApprovalAdapter and an ApprovalListPresenter, unconnected by this code.
         */
        @Override
        public void inject(Object instance) {
            ApprovalSuperiorFragment fragment = (ApprovalSuperiorFragment) instance;
            fragment.mAdapter = new ApprovalAdapter();
            fragment.mPresenter = new ApprovalListPresenter();
        }
    }

    public final class ApprovalSuperiorFragmentInjectorFactory implements ApprovalSuperiorFragmentInjector.Builder {
        public ApprovalSuperiorFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ApprovalSuperiorFragmentInjectorImpl((ApprovalSuperiorFragment) instance);
        }
    }

    public final class ImageAttendanceFragmentInjectorImpl implements ImageAttendanceFragmentInjector {
        public ImageAttendanceFragmentInjectorImpl(ImageAttendanceFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // The cast is the whole effect: no field is assigned. A correct target is left
            // unchanged, and a wrong one still throws ClassCastException.
            ImageAttendanceFragment fragment = (ImageAttendanceFragment) instance;
        }
    }

    public final class ImageAttendanceFragmentInjectorFactory implements ImageAttendanceFragmentInjector.Builder {
        public ImageAttendanceFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ImageAttendanceFragmentInjectorImpl((ImageAttendanceFragment) instance);
        }
    }

    public final class SumAttendDetailFragmentInjectorImpl implements SumAttendDetailFragmentInjector {
        public SumAttendDetailFragmentInjectorImpl(SumAttendDetailFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // Like the image-attendance injector, this one only casts and assigns nothing. The
            // detail screen's dependencies, if any, come from elsewhere.
            SumAttendDetailFragment fragment = (SumAttendDetailFragment) instance;
        }
    }

    public final class SumAttendDetailFragmentInjectorFactory implements SumAttendDetailFragmentInjector.Builder {
        public SumAttendDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SumAttendDetailFragmentInjectorImpl((SumAttendDetailFragment) instance);
        }
    }

    public final class SumAttendListFragmentInjectorImpl implements SumAttendListFragmentInjector {
        public SumAttendListFragmentInjectorImpl(SumAttendListFragment fragment) {
        }

        /**
         * A SumAttendAdapter and a SumAttendListPresenter, both written into unprefixed fields.
         */
        @Override
        public void inject(Object instance) {
            SumAttendListFragment fragment = (SumAttendListFragment) instance;
            fragment.adapter = new SumAttendAdapter();
            fragment.presenter = new SumAttendListPresenter();
        }
    }

    public final class SumAttendListFragmentInjectorFactory implements SumAttendListFragmentInjector.Builder {
        public SumAttendListFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SumAttendListFragmentInjectorImpl((SumAttendListFragment) instance);
        }
    }

    public final class SummaryAttendFragmentInjectorImpl implements SummaryAttendFragmentInjector {
        public SummaryAttendFragmentInjectorImpl(SummaryAttendFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // Besides the presenter and adapter, dataManager receives its own
            // SaveSharedPreferences. That instance is not shared with any presenter built by this
            // component.
            SummaryAttendFragment fragment = (SummaryAttendFragment) instance;
            fragment.mPresenter = new SummaryAttendPresenter();
            fragment.dataManager = new SaveSharedPreferences();
            fragment.mAdapter = new SummaryAttendAdapter();
        }
    }

    public final class SummaryAttendFragmentInjectorFactory implements SummaryAttendFragmentInjector.Builder {
        public SummaryAttendFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SummaryAttendFragmentInjectorImpl((SummaryAttendFragment) instance);
        }
    }

    public final class FaqFragmentInjectorImpl implements FaqFragmentInjector {
        public FaqFragmentInjectorImpl(FaqFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // A FaqAdapter and a FaqPresenter, created anew on every inject.
            FaqFragment fragment = (FaqFragment) instance;
            fragment.mAdapter = new FaqAdapter();
            fragment.mPresenter = new FaqPresenter();
        }
    }

    public final class FaqFragmentInjectorFactory implements FaqFragmentInjector.Builder {
        public FaqFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new FaqFragmentInjectorImpl((FaqFragment) instance);
        }
    }

    public final class NotificationDetailFragmentInjectorImpl implements NotificationDetailFragmentInjector {
        public NotificationDetailFragmentInjectorImpl(NotificationDetailFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // Only casts the target. The notification detail screen receives no fields from this
            // component.
            NotificationDetailFragment fragment = (NotificationDetailFragment) instance;
        }
    }

    public final class NotificationDetailFragmentInjectorFactory implements NotificationDetailFragmentInjector.Builder {
        public NotificationDetailFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new NotificationDetailFragmentInjectorImpl((NotificationDetailFragment) instance);
        }
    }

    public final class NotificationFragmentInjectorImpl implements NotificationFragmentInjector {
        public NotificationFragmentInjectorImpl(NotificationFragment fragment) {}

        @Override
        public void inject(Object instance) {
            NotificationFragment fragment = (NotificationFragment) instance;
            // Presenter first, then adapter. Neither object is passed the other.
            fragment.presenter = new NotificationListPresenter();
            fragment.adapter = new NotificationAdapter();
        }
    }

    public final class NotificationFragmentInjectorFactory implements NotificationFragmentInjector.Builder {
        public NotificationFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new NotificationFragmentInjectorImpl((NotificationFragment) instance);
        }
    }

    public final class PasswordSendFragmentInjectorImpl implements PasswordSendFragmentInjector {
        public PasswordSendFragmentInjectorImpl(PasswordSendFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // Cast only, with no field assignment, as with the forgot-password injector below.
            PasswordSendFragment fragment = (PasswordSendFragment) instance;
        }
    }

    public final class PasswordSendFragmentInjectorFactory implements PasswordSendFragmentInjector.Builder {
        public PasswordSendFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new PasswordSendFragmentInjectorImpl((PasswordSendFragment) instance);
        }
    }

    public final class ForgotPasswordFragmentInjectorImpl implements ForgotPasswordFragmentInjector {
        public ForgotPasswordFragmentInjectorImpl(ForgotPasswordFragment fragment) {
        }

        @Override
        public void inject(Object instance) {
            // Cast only. The forgot-password screen receives nothing from this component.
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) instance;
        }
    }

    public final class ForgotPasswordFragmentInjectorFactory implements ForgotPasswordFragmentInjector.Builder {
        public ForgotPasswordFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ForgotPasswordFragmentInjectorImpl((ForgotPasswordFragment) instance);
        }
    }

    public final class ProfileFragmentInjectorImpl implements ProfileFragmentInjector {
        public ProfileFragmentInjectorImpl(ProfileFragment fragment) {
        }

        /**
         * Injects preferences but no presenter: a new SaveSharedPreferences goes into
         * mPreferences.
         */
        @Override
        public void inject(Object instance) {
            ((ProfileFragment) instance).mPreferences = new SaveSharedPreferences();
        }
    }

    public final class ProfileFragmentInjectorFactory implements ProfileFragmentInjector.Builder {
        public ProfileFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProfileFragmentInjectorImpl((ProfileFragment) instance);
        }
    }

    /**
     * The presenter comes from createCheckOutPresenter, so it carries its own repository. The
     * preference field holds a separate SaveSharedPreferences instance.
     */
    public final class CheckOutConfirmFragmentInjectorImpl implements CheckOutConfirmFragmentInjector {
        public CheckOutConfirmFragmentInjectorImpl(CheckOutConfirmFragment fragment) {
        }

        /**
         * Casts once, then fills the presenter and preference fields in turn.
         */
        @Override
        public void inject(Object instance) {
            CheckOutConfirmFragment fragment = (CheckOutConfirmFragment) instance;
            // Calling createCheckOutPresenter needs the enclosing AppComponent. Because this is an
            // inner class, it reaches the component implicitly, and an instance can only exist
            // with a component behind it.
            fragment.mPresenter = createCheckOutPresenter();
            fragment.mPreference = new SaveSharedPreferences();
        }
    }

    public final class CheckOutConfirmFragmentInjectorFactory implements CheckOutConfirmFragmentInjector.Builder {
        public CheckOutConfirmFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new CheckOutConfirmFragmentInjectorImpl((CheckOutConfirmFragment) instance);
        }
    }

    public final class CheckInConfirmFragmentInjectorImpl implements CheckInConfirmFragmentInjector {
        public CheckInConfirmFragmentInjectorImpl(CheckInConfirmFragment fragment) {
        }

        /**
         * Unlike check-out, the presenter is built with a plain constructor, with no repository
         * from createAttendancePresenter. checkInHelper receives a new SaveSharedPreferences.
         */
        @Override
        public void inject(Object instance) {
            CheckInConfirmFragment fragment = (CheckInConfirmFragment) instance;
            fragment.mPresenter = new CheckInPresenter();
            fragment.checkInHelper = new SaveSharedPreferences();
        }
    }

    public final class CheckInConfirmFragmentInjectorFactory implements CheckInConfirmFragmentInjector.Builder {
        public CheckInConfirmFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new CheckInConfirmFragmentInjectorImpl((CheckInConfirmFragment) instance);
        }
    }

    /**
     * The presenter comes from createCameraOutPresenter. The preferences field is a different
     * SaveSharedPreferences instance from the one inside that presenter's repository.
     */
    public final class CameraOutFragmentInjectorImpl implements CameraOutFragmentInjector {
        public CameraOutFragmentInjectorImpl(CameraOutFragment fragment) {
        }

        /**
         * Uses the enclosing component's createCameraOutPresenter, so each injection also creates
         * a new AttendancePresenter with its own preferences.
         */
        @Override
        public void inject(Object instance) {
            CameraOutFragment fragment = (CameraOutFragment) instance;
            fragment.mPresenter = createCameraOutPresenter();
            fragment.mPreferences = new SaveSharedPreferences();
        }
    }

    public final class CameraOutFragmentInjectorFactory implements CameraOutFragmentInjector.Builder {
        public CameraOutFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new CameraOutFragmentInjectorImpl((CameraOutFragment) instance);
        }
    }

    /**
     * The presenter comes from createShiftPresenter. The preferences field is a different
     * SaveSharedPreferences instance from the one inside that presenter's repository.
     */
    public final class CameraInFragmentInjectorImpl implements CameraInFragmentInjector {
        public CameraInFragmentInjectorImpl(CameraInFragment fragment) {
        }

        /**
         * The camera-in screen is the only caller of createShiftPresenter. Its presenter is a
         * ShiftPresenter, not a camera-in presenter type.
         */
        @Override
        public void inject(Object instance) {
            CameraInFragment fragment = (CameraInFragment) instance;
            fragment.presenter = createShiftPresenter();
            fragment.preferences = new SaveSharedPreferences();
        }
    }

    public final class CameraInFragmentInjectorFactory implements CameraInFragmentInjector.Builder {
        public CameraInFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new CameraInFragmentInjectorImpl((CameraInFragment) instance);
        }
    }

    public final class HomeFragmentInjectorImpl implements HomeFragmentInjector {
        public HomeFragmentInjectorImpl(HomeFragment fragment) {
        }

        /**
         * Four fields: a new HomePresenter, its own SaveSharedPreferences, a HomeMenuAdapter in
         * settingsMenuAdapter and an InfoAdapter in settingsAdapter.
         */
        @Override
        public void inject(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            fragment.presenter = new HomePresenter();
            fragment.preference = new SaveSharedPreferences();
            fragment.settingsMenuAdapter = new HomeMenuAdapter();
            fragment.settingsAdapter = new InfoAdapter();
        }
    }

    public final class HomeFragmentInjectorFactory implements HomeFragmentInjector.Builder {
        public HomeFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new HomeFragmentInjectorImpl((HomeFragment) instance);
        }
    }

    public final class LoginFragmentInjectorImpl implements LoginFragmentInjector {
        public LoginFragmentInjectorImpl(LoginFragment fragment) {
        }

        /**
         * A new LoginPresenter plus a separate SaveSharedPreferences in preferences.
         */
        @Override
        public void inject(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            fragment.mPresenter = new LoginPresenter();
            fragment.preferences = new SaveSharedPreferences();
        }
    }

    /**
     * Factory for the login fragment's injector. It is distinct from the login activity's factory
     * near the end of the class.
     */
    public final class LoginFragmentInjectorFactory implements LoginFragmentInjector.Builder {
        public LoginFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new LoginFragmentInjectorImpl((LoginFragment) instance);
        }
    }

    public final class DocumentPreviewActivityInjectorImpl implements DocumentPreviewActivityInjector {
        public DocumentPreviewActivityInjectorImpl(DocumentPreviewActivity activity) {
        }

        @Override
        public void inject(Object instance) {
            // The document preview activity receives nothing; only the cast runs.
            DocumentPreviewActivity activity = (DocumentPreviewActivity) instance;
        }
    }

    public final class DocumentPreviewActivityInjectorFactory implements DocumentPreviewActivityInjector.Builder {
        public DocumentPreviewActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new DocumentPreviewActivityInjectorImpl((DocumentPreviewActivity) instance);
        }
    }

    public final class DocumentUploadActivityInjectorImpl implements DocumentUploadActivityInjector {
        public DocumentUploadActivityInjectorImpl(DocumentUploadActivity activity) {
        }

        /**
         * Stores a new DocumentUploadPresenter in mPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((DocumentUploadActivity) instance).mPresenter = new DocumentUploadPresenter();
        }
    }

    public final class DocumentUploadActivityInjectorFactory implements DocumentUploadActivityInjector.Builder {
        public DocumentUploadActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new DocumentUploadActivityInjectorImpl((DocumentUploadActivity) instance);
        }
    }

    public final class DocumentActivityInjectorImpl implements DocumentActivityInjector {
        public DocumentActivityInjectorImpl(DocumentActivity activity) {
        }

        /**
         * Stores a new DocumentPresenter in the unprefixed presenter field.
         */
        @Override
        public void inject(Object instance) {
            ((DocumentActivity) instance).presenter = new DocumentPresenter();
        }
    }

    public final class DocumentActivityInjectorFactory implements DocumentActivityInjector.Builder {
        public DocumentActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new DocumentActivityInjectorImpl((DocumentActivity) instance);
        }
    }

    public final class AnotherMenuActivityInjectorImpl implements AnotherMenuActivityInjector {
        public AnotherMenuActivityInjectorImpl(AnotherMenuActivity activity) {
        }

        /**
         * The AnotherMenu activity gets a LinkPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((AnotherMenuActivity) instance).presenter = new LinkPresenter();
        }
    }

    public final class AnotherMenuActivityInjectorFactory implements AnotherMenuActivityInjector.Builder {
        public AnotherMenuActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new AnotherMenuActivityInjectorImpl((AnotherMenuActivity) instance);
        }
    }

    public final class ProfileWebViewActivityInjectorImpl implements ProfileWebViewActivityInjector {
        public ProfileWebViewActivityInjectorImpl(ProfileWebViewActivity activity) {
        }

        /**
         * Preferences only: a new SaveSharedPreferences in mPreferences. No presenter is supplied.
         */
        @Override
        public void inject(Object instance) {
            ((ProfileWebViewActivity) instance).mPreferences = new SaveSharedPreferences();
        }
    }

    public final class ProfileWebViewActivityInjectorFactory implements ProfileWebViewActivityInjector.Builder {
        public ProfileWebViewActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProfileWebViewActivityInjectorImpl((ProfileWebViewActivity) instance);
        }
    }

    public final class LeaveDetailActivityInjectorImpl implements LeaveDetailActivityInjector {
        public LeaveDetailActivityInjectorImpl(LeaveDetailActivity activity) {
        }

        @Override
        public void inject(Object instance) {
            // Cast only; the leave detail activity receives no fields.
            LeaveDetailActivity activity = (LeaveDetailActivity) instance;
        }
    }

    public final class LeaveDetailActivityInjectorFactory implements LeaveDetailActivityInjector.Builder {
        public LeaveDetailActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new LeaveDetailActivityInjectorImpl((LeaveDetailActivity) instance);
        }
    }

    public final class LeaveActivityInjectorImpl implements LeaveActivityInjector {
        public LeaveActivityInjectorImpl(LeaveActivity activity) {
        }

        @Override
        public void inject(Object instance) {
            // Cast only. The leave activity receives no fields, though its fragments are injected
            // through their own entries.
            LeaveActivity activity = (LeaveActivity) instance;
        }
    }

    public final class LeaveActivityInjectorFactory implements LeaveActivityInjector.Builder {
        public LeaveActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new LeaveActivityInjectorImpl((LeaveActivity) instance);
        }
    }

    public final class VehicleServiceAddEditDetailActivityInjectorImpl implements VehicleServiceAddEditDetailActivityInjector {
        public VehicleServiceAddEditDetailActivityInjectorImpl(VehicleServiceAddEditDetailActivity activity) {
        }

        /**
         * Pairs VehicleServicePresenter with DetailVehicleCostAdapter. The cost add/edit activity
         * uses VehicleCostDetailAdapter instead.
         */
        @Override
        public void inject(Object instance) {
            VehicleServiceAddEditDetailActivity activity = (VehicleServiceAddEditDetailActivity) instance;
            activity.mPresenter = new VehicleServicePresenter();
            activity.mAdapter = new DetailVehicleCostAdapter();
        }
    }

    public final class VehicleServiceAddEditDetailActivityInjectorFactory implements VehicleServiceAddEditDetailActivityInjector.Builder {
        public VehicleServiceAddEditDetailActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new VehicleServiceAddEditDetailActivityInjectorImpl((VehicleServiceAddEditDetailActivity) instance);
        }
    }

    public final class VehicleServiceActivityInjectorImpl implements VehicleServiceActivityInjector {
        public VehicleServiceActivityInjectorImpl(VehicleServiceActivity activity) {
        }

        /**
         * A VehicleServiceAdapter and a VehicleServiceListPresenter, both new on each call.
         */
        @Override
        public void inject(Object instance) {
            VehicleServiceActivity activity = (VehicleServiceActivity) instance;
            activity.mAdapter = new VehicleServiceAdapter();
            activity.mPresenter = new VehicleServiceListPresenter();
        }
    }

    public final class VehicleServiceActivityInjectorFactory implements VehicleServiceActivityInjector.Builder {
        public VehicleServiceActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new VehicleServiceActivityInjectorImpl((VehicleServiceActivity) instance);
        }
    }

    public final class VehicleCostAddEditDetailActivityInjectorImpl implements VehicleCostAddEditDetailActivityInjector {
        public VehicleCostAddEditDetailActivityInjectorImpl(VehicleCostAddEditDetailActivity activity) {}

        /**
         * VehicleCostPresenter and VehicleCostDetailAdapter, written into unprefixed fields.
         */
        @Override
        public void inject(Object instance) {
            VehicleCostAddEditDetailActivity activity = (VehicleCostAddEditDetailActivity) instance;
            activity.presenter = new VehicleCostPresenter();
            activity.adapter = new VehicleCostDetailAdapter();
        }
    }

    public final class VehicleCostAddEditDetailActivityInjectorFactory implements VehicleCostAddEditDetailActivityInjector.Builder {
        public VehicleCostAddEditDetailActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new VehicleCostAddEditDetailActivityInjectorImpl((VehicleCostAddEditDetailActivity) instance);
        }
    }

    public final class VehicleCostHistoryActivityInjectorImpl implements VehicleCostHistoryActivityInjector {
        public VehicleCostHistoryActivityInjectorImpl(VehicleCostHistoryActivity activity) {}

        /**
         * The history screen gets HistoryVehicleCostPresenter and VehicleCostHistoryAdapter.
         */
        @Override
        public void inject(Object instance) {
            VehicleCostHistoryActivity activity = (VehicleCostHistoryActivity) instance;
            activity.mAdapter = new VehicleCostHistoryAdapter();
            activity.mPresenter = new HistoryVehicleCostPresenter();
        }
    }

    public final class VehicleCostHistoryActivityInjectorFactory implements VehicleCostHistoryActivityInjector.Builder {
        public VehicleCostHistoryActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new VehicleCostHistoryActivityInjectorImpl((VehicleCostHistoryActivity) instance);
        }

    }

    public final class VehicleCostActivityInjectorImpl implements VehicleCostActivityInjector {
        public VehicleCostActivityInjectorImpl(VehicleCostActivity activity) {}

        /**
         * VehicleCostListAdapter paired with RequestVehicleCostPresenter.
         */
        @Override
        public void inject(Object instance) {
            VehicleCostActivity activity = (VehicleCostActivity) instance;
            activity.mAdapter = new VehicleCostListAdapter();
            activity.mPresenter = new RequestVehicleCostPresenter();
        }
    }

    public final class VehicleCostActivityInjectorFactory implements VehicleCostActivityInjector.Builder {
        public VehicleCostActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new VehicleCostActivityInjectorImpl((VehicleCostActivity) instance);
        }
    }

    public final class ScanQRCodeDetailActivityInjectorImpl implements ScanQRCodeDetailActivityInjector {
        public ScanQRCodeDetailActivityInjectorImpl(ScanQRCodeDetailActivity activity) {}

        /**
         * Stores a new QRCodeDetailPresenter in mPresenter.
         */
        @Override
        public void inject(Object instance) {
            ((ScanQRCodeDetailActivity) instance).mPresenter = new QRCodeDetailPresenter();
        }
    }

    public final class ScanQRCodeDetailActivityInjectorFactory implements ScanQRCodeDetailActivityInjector.Builder {
        public ScanQRCodeDetailActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ScanQRCodeDetailActivityInjectorImpl((ScanQRCodeDetailActivity) instance);
        }
    }

    public final class ScanQRCodeActivityInjectorImpl implements ScanQRCodeActivityInjector {
        public ScanQRCodeActivityInjectorImpl(ScanQRCodeActivity activity) {}

        @Override
        public void inject(Object instance) {
            // Cast only. The scanning activity receives no fields, while its detail activity gets
            // a presenter.
            ScanQRCodeActivity activity = (ScanQRCodeActivity) instance;
        }
    }

    public final class ScanQRCodeActivityInjectorFactory implements ScanQRCodeActivityInjector.Builder {
        public ScanQRCodeActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ScanQRCodeActivityInjectorImpl((ScanQRCodeActivity) instance);
        }
    }

    public final class WebViewActivityInjectorImpl implements WebViewActivityInjector {
        public WebViewActivityInjectorImpl(WebViewActivity activity) {}

        @Override
        public void inject(Object instance) {
            // Cast only; no fields are assigned to the web view activity.
            WebViewActivity activity = (WebViewActivity) instance;
        }
    }

    public final class WebViewActivityInjectorFactory implements WebViewActivityInjector.Builder {
        public WebViewActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new WebViewActivityInjectorImpl((WebViewActivity) instance);
        }
    }

    public final class NotificationActivityInjectorImpl implements NotificationActivityInjector {
        public NotificationActivityInjectorImpl(NotificationActivity activity) {}

        @Override
        public void inject(Object instance) {
            // Cast only. The notification list fragment, not this activity, receives the presenter
            // and adapter.
            NotificationActivity activity = (NotificationActivity) instance;
        }
    }

    public final class NotificationActivityInjectorFactory implements NotificationActivityInjector.Builder {
        public NotificationActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new NotificationActivityInjectorImpl((NotificationActivity) instance);
        }
    }

    public final class CameraActivityInjectorImpl implements CameraActivityInjector {
        public CameraActivityInjectorImpl(CameraActivity activity) {}

        @Override
        public void inject(Object instance) {
            // Cast only. The camera fragments are injected through their own entries.
            CameraActivity activity = (CameraActivity) instance;
        }
    }

    public final class CameraActivityInjectorFactory implements CameraActivityInjector.Builder {
        public CameraActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new CameraActivityInjectorImpl((CameraActivity) instance);
        }
    }

    public final class HomeActivityInjectorImpl implements HomeActivityInjector {
        public HomeActivityInjectorImpl(HomeActivity activity) {}

        @Override
        public void inject(Object instance) {
            // Cast only. The home fragment carries the injected presenter, preferences and
            // adapters.
            HomeActivity activity = (HomeActivity) instance;
        }
    }

    public final class HomeActivityInjectorFactory implements HomeActivityInjector.Builder {
        public HomeActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new HomeActivityInjectorImpl((HomeActivity) instance);
        }
    }

    public final class SplashActivityInjectorImpl implements SplashActivityInjector {
        public SplashActivityInjectorImpl(SplashActivity activity) {}

        /**
         * Gives the splash activity a new SaveSharedPreferences in mPreference and nothing else.
         */
        @Override
        public void inject(Object instance) {
            ((SplashActivity) instance).mPreference = new SaveSharedPreferences();
        }
    }

    public final class SplashActivityInjectorFactory implements SplashActivityInjector.Builder {
        public SplashActivityInjectorFactory(LoginActivityInjectorProvider marker) {}

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SplashActivityInjectorImpl((SplashActivity) instance);
        }
    }

    public final class LoginActivityInjectorImpl implements LoginActivityInjector {
        public LoginActivityInjectorImpl(LoginActivity activity) {}

        @Override
        public void inject(Object instance) {
            // Cast only. The login fragment, not this activity, receives the presenter and
            // preferences.
            LoginActivity activity = (LoginActivity) instance;
        }
    }

    public final class LoginActivityInjectorFactory implements LoginActivityInjector.Builder {
        public LoginActivityInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new LoginActivityInjectorImpl((LoginActivity) instance);
        }
    }

    /**
     * Declared before its injector class, which Java allows for member classes. The null check and
     * cast follow the same order as every other factory.
     */
    public final class SickDocumentFragmentInjectorFactory implements SickDocumentFragmentInjector.Builder {
        public SickDocumentFragmentInjectorFactory(LoginActivityInjectorProvider marker) {
        }

        @Override
        public AndroidInjector<?> create(Object instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SickDocumentFragmentInjectorImpl((SickDocumentFragment) instance);
        }
    }

    public final class SickDocumentFragmentInjectorImpl implements SickDocumentFragmentInjector {
        public SickDocumentFragmentInjectorImpl(SickDocumentFragment fragment) {
        }

        /**
         * Stores a new SickDocumentPresenter in mPresenter, the last of the per-screen assignments
         * in this component.
         */
        @Override
        public void inject(Object instance) {
            ((SickDocumentFragment) instance).mPresenter = new SickDocumentPresenter();
        }
    }
}
