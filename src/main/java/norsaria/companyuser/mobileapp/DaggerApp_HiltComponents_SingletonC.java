/*
 * Wires the app's object graph with Dagger and Hilt: a root component owns app-wide services such
 * as preferences, one HTTP client, several Retrofit API services, sound and TTS players and socket
 * factories. Child components for the activity-retained, activity, fragment, view, view-model and
 * service scopes keep references back to their parents and reach into them for shared objects.
 * Components create objects through a nested SwitchingProvider whose integer id selects a case in
 * get(), and wrapping it in DoubleCheck builds that object once per component instance. Components
 * with an initialize() assign all their provider fields there before any get() can run, because
 * cases read sibling fields only when called.
 */
package norsaria.companyuser.mobileapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import norsaria.companyuser.mobileapp.datastore.PrefDataStoreService;
import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.di.DataStoreModule;
import norsaria.companyuser.mobileapp.di.DataStoreModule_ProvidePrefDataStoreFactory;
import norsaria.companyuser.mobileapp.di.DataStoreModule_ProvidePreferencesFactory;
import norsaria.companyuser.mobileapp.di.DispatcherModule;
import norsaria.companyuser.mobileapp.di.DispatcherModule_ProvideDefaultContextFactory;
import norsaria.companyuser.mobileapp.di.DispatcherModule_ProvideIoContextFactory;
import norsaria.companyuser.mobileapp.di.DispatcherModule_ProvideMainContextFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideBaseApiServiceFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideKiccApiServiceFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideKiccRetrofitFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideKsNetApiServiceFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideKsNetRetrofitFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideOkHttpClientFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideRealNameApiServiceFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideRealNameRetrofitFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideRealSocketFactoryFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideRetroRepositoryFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideRetrofitFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideSyncSocketFactoryFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideWelcomeApiServiceFactory;
import norsaria.companyuser.mobileapp.di.NetworkModule_ProvideWelcomeRetrofitFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideCashMisuListRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideCompanyDetailRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideDriverCashPointToShopRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideDriverDetailRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideIntroRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideLocateSetupRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideMainRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideMapRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideMessageDetailRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideNoticeDetailRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideNoticeRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideOrderDetailRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideOrderSubLinkListRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvidePhoneNumInputRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideShopCostSetupRepositoryFactory;
import norsaria.companyuser.mobileapp.di.RepositoryModule_ProvideShopDetailRepositoryFactory;
import norsaria.companyuser.mobileapp.di.ResourcesModule;
import norsaria.companyuser.mobileapp.di.ResourcesModule_ProvideResourcesContextFactory;
import norsaria.companyuser.mobileapp.di.ServiceModule_ProvideActivityPendingIntentFactory;
import norsaria.companyuser.mobileapp.di.ServiceModule_ProvideBaseNotificationBuilderFactory;
import norsaria.companyuser.mobileapp.di.ServiceModule_ProvideServiceRepositoryFactory;
import norsaria.companyuser.mobileapp.di.SoundPlayModule;
import norsaria.companyuser.mobileapp.di.SoundPlayModule_ProvideSoundPlayFactory;
import norsaria.companyuser.mobileapp.di.SoundPlayModule_ProvideTtsPlayFactory;
import norsaria.companyuser.mobileapp.resources.ResourceContextService;
import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService;
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository;
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService;
import norsaria.companyuser.mobileapp.service.MyService;
import norsaria.companyuser.mobileapp.service.MyService_MembersInjector;
import norsaria.companyuser.mobileapp.service.ServiceRepository;
import norsaria.companyuser.mobileapp.socket.GetSocketContractUseCase;
import norsaria.companyuser.mobileapp.socket.RealSocketFactory;
import norsaria.companyuser.mobileapp.socket.SyncSocketFactory;
import norsaria.companyuser.mobileapp.sound.SoundPlayService;
import norsaria.companyuser.mobileapp.sound.TtsPlayService;
import norsaria.companyuser.mobileapp.ui.Empty;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupRepository;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.base.BaseBindingFragment_MembersInjector;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListViewModel;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListActivity;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListRepository;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.cash.fragment.ChargeFragment;
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositFragment;
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositListChargeFragment;
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositListDepositFragment;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetail;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailCompanySetUp;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailCost;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailDriverSetUp;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailRepository;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailViewModel;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShop;
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopRepository;
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopViewModel;
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetail;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailRepository;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailViewModel;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.intro.Intro;
import norsaria.companyuser.mobileapp.ui.intro.IntroRepository;
import norsaria.companyuser.mobileapp.ui.intro.IntroViewModel;
import norsaria.companyuser.mobileapp.ui.intro.IntroViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListActivity;
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListRepository;
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel;
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupActivity;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupRepository;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupViewModel;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.main.Main;
import norsaria.companyuser.mobileapp.ui.main.MainRepository;
import norsaria.companyuser.mobileapp.ui.main.MainViewModel;
import norsaria.companyuser.mobileapp.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.mapv2.MapActivity;
import norsaria.companyuser.mobileapp.ui.mapv2.MapRepository;
import norsaria.companyuser.mobileapp.ui.mapv2.MapViewModel;
import norsaria.companyuser.mobileapp.ui.mapv2.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailRepository;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailViewModel;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListViewModel;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.notice.NoticeListActivity;
import norsaria.companyuser.mobileapp.ui.notice.NoticeRepository;
import norsaria.companyuser.mobileapp.ui.notice.NoticeViewModel;
import norsaria.companyuser.mobileapp.ui.notice.NoticeViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailActivity;
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailRepository;
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailViewModel;
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetail;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailRepository;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailViewModel;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInput;
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputRepository;
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputViewModel;
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.setup.Setup;
import norsaria.companyuser.mobileapp.ui.setup.SetupViewModel;
import norsaria.companyuser.mobileapp.ui.setup.SetupViewModel_HiltModules_KeyModule_ProvideFactory;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailRepository;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailViewModel;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Root of the graph: callers obtain a SingletonComponentImpl through builder() and reach each
 * narrower component from it. None of the nested classes has static state, so two roots built from
 * separate builders share no objects at all.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // Not instantiable; the static builder() is the only way in.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder with no module set, so build() on it fails until
  // applicationContextModule(...) has been called.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only module the graph keeps. It supplies the application Context to the bindings that
     * need one: the data store, resources, sound, TTS, and the service's pending intent and
     * notification builder.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException from Preconditions. Calling this again
     * replaces the module set earlier, and the last one set is what build() passes on.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Like the other deprecated setters here, this only null-checks its argument and then drops
     * it. The graph calls the module's static factory methods directly, so passing a configured
     * module instance changes nothing about what gets built.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder resourcesModule(ResourcesModule resourcesModule) {
      Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    @Deprecated
    public Builder soundPlayModule(SoundPlayModule soundPlayModule) {
      Preconditions.checkNotNull(soundPlayModule);
      return this;
    }

    @Deprecated
    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    @Deprecated
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule(...) was never called. Otherwise
     * each call builds a separate root whose DoubleCheck providers start empty, so app-wide
     * objects are single per built root rather than per process.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }
  }

  // Builds one ServiceComponentImpl for a given Service. It keeps the root so the service
  // component can read the app-wide cached providers, and the Service must be set before build().
  private static final class ServiceComponentBuilderImpl implements App_HiltComponents.ServiceC.Builder {
    private final SingletonComponentImpl singletonC;

    private Service service;

    private ServiceComponentBuilderImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      // Null fails here with NullPointerException, so build() only has to catch the case where
      // service(...) was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service when the setter was skipped; the Service
      // reaches the component constructor but is not stored there.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonC, service);
    }
  }

  // View-scoped component with no bindings of its own. It only carries references to its root,
  // activity-retained and activity parents, and the View passed in is not stored.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private final ActivityCImpl activityC;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityCImpl activityC, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }
  }

  // Activity-scoped component. It stores its two parents, not the Activity, and its work is
  // handing out the view-model factory and the builders for fragment and view components.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    /**
     * Self-reference handed to fragment and view builders so they record this object as their
     * activity parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    /**
     * None of the activity types listed here has injected members, so this and the other activity
     * inject methods have empty bodies and leave the instance unchanged.
     */
    @Override
    public void injectCashMisuDepositListActivity(
        CashMisuDepositListActivity cashMisuDepositListActivity) {
    }

    @Override
    public void injectCashMisuListActivity(CashMisuListActivity cashMisuListActivity) {
    }

    @Override
    public void injectCompanyDetail(CompanyDetail companyDetail) {
    }

    @Override
    public void injectCompanyDetailCompanySetUp(CompanyDetailCompanySetUp companyDetailCompanySetUp) {
    }

    @Override
    public void injectCompanyDetailCost(CompanyDetailCost companyDetailCost) {
    }

    @Override
    public void injectCompanyDetailDriverSetUp(CompanyDetailDriverSetUp companyDetailDriverSetUp) {
    }

    @Override
    public void injectDriverCashPointToShop(DriverCashPointToShop driverCashPointToShop) {
    }

    @Override
    public void injectDriverDetail(DriverDetail driverDetail) {
    }

    @Override
    public void injectEmpty(Empty empty) {
    }

    @Override
    public void injectIntro(Intro intro) {
    }

    @Override
    public void injectLocateSetupActivity(LocateSetupActivity locateSetupActivity) {
    }

    @Override
    public void injectMain(Main main) {
    }

    @Override
    public void injectMapActivity(MapActivity mapActivity) {
    }

    @Override
    public void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity) {
    }

    @Override
    public void injectMessageUserListActivity(MessageUserListActivity messageUserListActivity) {
    }

    @Override
    public void injectNoticeDetailActivity(NoticeDetailActivity noticeDetailActivity) {
    }

    @Override
    public void injectNoticeListActivity(NoticeListActivity noticeListActivity) {
    }

    @Override
    public void injectOrderSubLinkListActivity(OrderSubLinkListActivity orderSubLinkListActivity) {
    }

    @Override
    public void injectOrderDetail(OrderDetail orderDetail) {
    }

    @Override
    public void injectPhoneNumInput(PhoneNumInput phoneNumInput) {
    }

    @Override
    public void injectSetup(Setup setup) {
    }

    @Override
    public void injectShopCostSetupActivity(ShopCostSetupActivity shopCostSetupActivity) {
    }

    @Override
    public void injectShopDetail(ShopDetail shopDetail) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new factory on each call, pairing the current key set with a fresh
      // ViewModelCBuilder bound to this activity's retained component. View models created through
      // it therefore share activity-retained and root objects, but each build() of that builder
      // makes its own ViewModelCImpl with empty repository caches.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The 19 passed to SetBuilder is the expected size and matches the 19 add calls. The same 19
      // view models appear as providers in ViewModelCImpl.getHiltViewModelMap; a class added to
      // one list and not the other would leave a key without a provider or a provider without a
      // key.
      return SetBuilder.<String>newSetBuilder(19).add(CashMisuDepositListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CashMisuListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CompanyDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DriverCashPointToShopViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DriverDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IntroViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LocateSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MessageUserListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NoticeDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NoticeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OrderSubLinkListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PhoneNumInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShopCostSetupViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShopDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder on every call, so savedStateHandle and viewModelLifecycle must be supplied
      // again before build() succeeds.
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders receive this ActivityCImpl itself, so fragments created under one
      // activity use that activity's view-model factory.
      return new FragmentCBuilder(singletonC, activityRetainedC, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components get the same three parents; the View itself is supplied later through
      // ViewCBuilder.view(...).
      return new ViewCBuilder(singletonC, activityRetainedC, activityCImpl);
    }
  }

  // Fragment-scoped component. It injects coroutine contexts into four cash fragments and defers
  // view-model lookup to its activity.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private final ActivityCImpl activityC;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder so views inside this fragment record it as
     * their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityCImpl activityC,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public void injectChargeFragment(ChargeFragment chargeFragment) {
      // Delegates to the private helper, which sets the fields and returns the same instance; that
      // result is ignored here. The other three fragment inject methods follow the same shape.
      injectChargeFragment2(chargeFragment);
    }

    @Override
    public void injectDepositFragment(DepositFragment depositFragment) {
      injectDepositFragment2(depositFragment);
    }

    @Override
    public void injectDepositListChargeFragment(
        DepositListChargeFragment depositListChargeFragment) {
      injectDepositListChargeFragment2(depositListChargeFragment);
    }

    @Override
    public void injectDepositListDepositFragment(
        DepositListDepositFragment depositListDepositFragment) {
      injectDepositListDepositFragment2(depositListDepositFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Reuses the activity's factory instead of making one, so a fragment and its activity see
      // the same key set and the same activity-retained parent.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views inside this fragment get all four ancestors; the builder still requires the View
      // before build().
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedC, activityC, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    private ChargeFragment injectChargeFragment2(ChargeFragment instance) {
      // Both contexts are fetched from the dispatcher module's static factories at the moment of
      // injection rather than through a cached provider, and the io context is set before the main
      // one. The other three fragment helpers repeat exactly these two steps.
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    @CanIgnoreReturnValue
    private DepositFragment injectDepositFragment2(DepositFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    @CanIgnoreReturnValue
    private DepositListChargeFragment injectDepositListChargeFragment2(
        DepositListChargeFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }

    @CanIgnoreReturnValue
    private DepositListDepositFragment injectDepositListDepositFragment2(
        DepositListDepositFragment instance) {
      BaseBindingFragment_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      BaseBindingFragment_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      return instance;
    }
  }

  // Collects the View for a view-with-fragment component; the four parent references are fixed
  // when the builder is created.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private final ActivityCImpl activityC;

    private final FragmentCImpl fragmentC;

    private View view;

    private ViewWithFragmentCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityCImpl activityC,
        FragmentCImpl fragmentC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected at once with NullPointerException, leaving build() to catch only a
      // skipped call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called; the View is passed on, but the
      // built component does not keep it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedC, activityC, fragmentC, view);
    }
  }

  // View-model component. It holds one provider per repository and per view model, plus
  // back-references to the root and the activity-retained component, whose shared services the
  // view models pull in.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    /**
     * Passed to every SwitchingProvider built below, so view-model cases can read this component's
     * repository fields at call time.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Repository provider fields hold DoubleCheck wrappers, so one repository object is built per
     * ViewModelCImpl. View-model fields hold bare SwitchingProviders, so each get() on them
     * constructs a new view model.
     */
    private Provider<CashMisuListRepository> provideCashMisuListRepositoryProvider;

    private Provider<CashMisuDepositListViewModel> cashMisuDepositListViewModelProvider;

    private Provider<CashMisuListViewModel> cashMisuListViewModelProvider;

    private Provider<CompanyDetailRepository> provideCompanyDetailRepositoryProvider;

    private Provider<CompanyDetailViewModel> companyDetailViewModelProvider;

    private Provider<DriverCashPointToShopRepository> provideDriverCashPointToShopRepositoryProvider;

    private Provider<DriverDetailRepository> provideDriverDetailRepositoryProvider;

    private Provider<DriverCashPointToShopViewModel> driverCashPointToShopViewModelProvider;

    private Provider<DriverDetailViewModel> driverDetailViewModelProvider;

    private Provider<IntroRepository> provideIntroRepositoryProvider;

    private Provider<IntroViewModel> introViewModelProvider;

    private Provider<LocateSetupRepository> provideLocateSetupRepositoryProvider;

    private Provider<LocateSetupViewModel> locateSetupViewModelProvider;

    private Provider<MainRepository> provideMainRepositoryProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MapRepository> provideMapRepositoryProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MessageDetailRepository> provideMessageDetailRepositoryProvider;

    private Provider<MessageDetailViewModel> messageDetailViewModelProvider;

    private Provider<MessageUserListViewModel> messageUserListViewModelProvider;

    private Provider<NoticeDetailRepository> provideNoticeDetailRepositoryProvider;

    private Provider<NoticeDetailViewModel> noticeDetailViewModelProvider;

    private Provider<NoticeRepository> provideNoticeRepositoryProvider;

    private Provider<NoticeViewModel> noticeViewModelProvider;

    private Provider<OrderDetailRepository> provideOrderDetailRepositoryProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrderSubLinkListRepository> provideOrderSubLinkListRepositoryProvider;

    private Provider<OrderSubLinkListViewModel> orderSubLinkListViewModelProvider;

    private Provider<PhoneNumInputRepository> providePhoneNumInputRepositoryProvider;

    private Provider<PhoneNumInputViewModel> phoneNumInputViewModelProvider;

    private Provider<SetupViewModel> setupViewModelProvider;

    private Provider<ShopCostSetupRepository> provideShopCostSetupRepositoryProvider;

    private Provider<ShopCostSetupViewModel> shopCostSetupViewModelProvider;

    private Provider<ShopDetailRepository> provideShopDetailRepositoryProvider;

    private Provider<ShopDetailViewModel> shopDetailViewModelProvider;

    private ViewModelCImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      // Runs before the constructor returns, so every provider field is assigned before any caller
      // can reach get().
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    // Repositories are scoped to the ViewModel component; view models are created on each request.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each field is paired with the SwitchingProvider id whose case returns its type; here id 1
      // builds CashMisuListRepository. Because get() casts with (T), a field paired with the wrong
      // id still compiles and fails with ClassCastException only where the value is used.
      this.provideCashMisuListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CashMisuListRepository>(singletonC, activityRetainedC, viewModelCImpl, 1));
      // Cases 0 and 2 both read provideCashMisuListRepositoryProvider, so the deposit-list and
      // list view models built from one ViewModelCImpl receive the same repository object.
      this.cashMisuDepositListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 0);
      this.cashMisuListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 2);
      this.provideCompanyDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CompanyDetailRepository>(singletonC, activityRetainedC, viewModelCImpl, 4));
      this.companyDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 3);
      this.provideDriverCashPointToShopRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DriverCashPointToShopRepository>(singletonC, activityRetainedC, viewModelCImpl, 6));
      this.provideDriverDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DriverDetailRepository>(singletonC, activityRetainedC, viewModelCImpl, 7));
      // Case 5 reads two repository fields, the driver-to-shop one and the driver-detail one. The
      // second is the same cached instance that case 8 gives DriverDetailViewModel within this
      // component.
      this.driverCashPointToShopViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 5);
      this.driverDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 8);
      this.provideIntroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IntroRepository>(singletonC, activityRetainedC, viewModelCImpl, 10));
      this.introViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 9);
      this.provideLocateSetupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocateSetupRepository>(singletonC, activityRetainedC, viewModelCImpl, 12));
      this.locateSetupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 11);
      this.provideMainRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MainRepository>(singletonC, activityRetainedC, viewModelCImpl, 14));
      this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 13);
      this.provideMapRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MapRepository>(singletonC, activityRetainedC, viewModelCImpl, 16));
      this.mapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 15);
      this.provideMessageDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageDetailRepository>(singletonC, activityRetainedC, viewModelCImpl, 18));
      this.messageDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 17);
      // MessageUserListViewModel has no repository of its own: case 19 takes the message-detail
      // repository, sharing it with MessageDetailViewModel in this component.
      this.messageUserListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 19);
      this.provideNoticeDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NoticeDetailRepository>(singletonC, activityRetainedC, viewModelCImpl, 21));
      this.noticeDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 20);
      this.provideNoticeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NoticeRepository>(singletonC, activityRetainedC, viewModelCImpl, 23));
      this.noticeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 22);
      this.provideOrderDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderDetailRepository>(singletonC, activityRetainedC, viewModelCImpl, 25));
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 24);
      this.provideOrderSubLinkListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderSubLinkListRepository>(singletonC, activityRetainedC, viewModelCImpl, 27));
      this.orderSubLinkListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 26);
      this.providePhoneNumInputRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PhoneNumInputRepository>(singletonC, activityRetainedC, viewModelCImpl, 29));
      this.phoneNumInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 28);
      // SetupViewModel is the only view model here without a repository; case 30 builds it from
      // preferences, the sound player and the three dispatcher contexts.
      this.setupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 30);
      this.provideShopCostSetupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShopCostSetupRepository>(singletonC, activityRetainedC, viewModelCImpl, 32));
      this.shopCostSetupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 31);
      this.provideShopDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShopDetailRepository>(singletonC, activityRetainedC, viewModelCImpl, 34));
      this.shopDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedC, viewModelCImpl, 33);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names written as string literals, 19 entries for the 19
      // view-model providers. Each value is cast through a raw Provider to fit
      // Provider<ViewModel>, which the class-level rawtypes and unchecked suppressions cover.
      // Renaming or moving a view-model class requires changing its string here, since nothing
      // ties the literal to the class.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(19).put("norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListViewModel", ((Provider) cashMisuDepositListViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel", ((Provider) cashMisuListViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailViewModel", ((Provider) companyDetailViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopViewModel", ((Provider) driverCashPointToShopViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailViewModel", ((Provider) driverDetailViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.intro.IntroViewModel", ((Provider) introViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.locate.LocateSetupViewModel", ((Provider) locateSetupViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.mapv2.MapViewModel", ((Provider) mapViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.message.MessageDetailViewModel", ((Provider) messageDetailViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.message.MessageUserListViewModel", ((Provider) messageUserListViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailViewModel", ((Provider) noticeDetailViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.notice.NoticeViewModel", ((Provider) noticeViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailViewModel", ((Provider) orderDetailViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel", ((Provider) orderSubLinkListViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputViewModel", ((Provider) phoneNumInputViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.setup.SetupViewModel", ((Provider) setupViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel", ((Provider) shopCostSetupViewModelProvider)).put("norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailViewModel", ((Provider) shopDetailViewModelProvider)).build();
    }

    /**
     * One class serves every binding of this component. The id selects the case in get(), and the
     * stored component references let cases read sibling provider fields when called rather than
     * at construction.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityRetainedComponentImpl activityRetainedC;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; ids 0 to 34 have cases, and any other value fails in get().
       */
      private final int id;

      private SwitchingProvider(SingletonComponentImpl singletonC,
          ActivityRetainedComponentImpl activityRetainedC, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedC = activityRetainedC;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases construct view models with their constructors and obtain repositories through
        // RepositoryModule factory methods. Repository and app-wide inputs come from cached
        // providers, while the three dispatcher contexts are requested from their factories on
        // every call.
        switch (id) {
          case 0: // norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListViewModel 
          // Example: the first get() here calls the cached repository provider, which runs case 1.
          // That asks the root for its RetrofitRepository (root case 0), which in turn needs
          // preferences (root cases 1 and 2). A second get() builds a new view model but reuses
          // all of those objects.
          return (T) new CashMisuDepositListViewModel(viewModelCImpl.provideCashMisuListRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 1: // norsaria.companyuser.mobileapp.ui.cash.CashMisuListRepository 
          return (T) RepositoryModule_ProvideCashMisuListRepositoryFactory.provideCashMisuListRepository(singletonC.provideRetroRepositoryProvider.get());

          case 2: // norsaria.companyuser.mobileapp.ui.cash.CashMisuListViewModel 
          return (T) new CashMisuListViewModel(viewModelCImpl.provideCashMisuListRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 3: // norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailViewModel 
          return (T) new CompanyDetailViewModel(viewModelCImpl.provideCompanyDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 4: // norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailRepository 
          // The company-detail, driver-detail and shop-detail repositories all take the shared
          // RetrofitRepository plus the Kicc, Welcome and KsNet API services from the root, and
          // each of those services is a single instance per root.
          return (T) RepositoryModule_ProvideCompanyDetailRepositoryFactory.provideCompanyDetailRepository(singletonC.provideRetroRepositoryProvider.get(), singletonC.provideKiccApiServiceProvider.get(), singletonC.provideWelcomeApiServiceProvider.get(), singletonC.provideKsNetApiServiceProvider.get());

          case 5: // norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopViewModel 
          return (T) new DriverCashPointToShopViewModel(viewModelCImpl.provideDriverCashPointToShopRepositoryProvider.get(), viewModelCImpl.provideDriverDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 6: // norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopRepository 
          return (T) RepositoryModule_ProvideDriverCashPointToShopRepositoryFactory.provideDriverCashPointToShopRepository(singletonC.provideRetroRepositoryProvider.get());

          case 7: // norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailRepository 
          // Driver detail is the only repository that also takes the RealName API service, on top
          // of the shared RetrofitRepository and the Kicc, Welcome and KsNet services.
          return (T) RepositoryModule_ProvideDriverDetailRepositoryFactory.provideDriverDetailRepository(singletonC.provideRetroRepositoryProvider.get(), singletonC.provideKiccApiServiceProvider.get(), singletonC.provideWelcomeApiServiceProvider.get(), singletonC.provideKsNetApiServiceProvider.get(), singletonC.provideRealNameApiServiceProvider.get());

          case 8: // norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailViewModel 
          return (T) new DriverDetailViewModel(viewModelCImpl.provideDriverDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 9: // norsaria.companyuser.mobileapp.ui.intro.IntroViewModel 
          return (T) new IntroViewModel(viewModelCImpl.provideIntroRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 10: // norsaria.companyuser.mobileapp.ui.intro.IntroRepository 
          // Intro and phone-input are the two repositories that take BaseRetrofitService. Intro
          // also takes preferences directly, with arguments in the order preferences, base
          // service, RetrofitRepository.
          return (T) RepositoryModule_ProvideIntroRepositoryFactory.provideIntroRepository(singletonC.providePreferencesProvider.get(), singletonC.provideBaseApiServiceProvider.get(), singletonC.provideRetroRepositoryProvider.get());

          case 11: // norsaria.companyuser.mobileapp.ui.locate.LocateSetupViewModel 
          return (T) new LocateSetupViewModel(viewModelCImpl.provideLocateSetupRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 12: // norsaria.companyuser.mobileapp.ui.locate.LocateSetupRepository 
          return (T) RepositoryModule_ProvideLocateSetupRepositoryFactory.provideLocateSetupRepository(singletonC.provideRetroRepositoryProvider.get());

          case 13: // norsaria.companyuser.mobileapp.ui.main.MainViewModel 
          // MainViewModel is the only view model given both the sound player and the TTS player.
          // Both come from root providers, so every main view model under one root uses the same
          // two player objects.
          return (T) new MainViewModel(viewModelCImpl.provideMainRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), singletonC.provideSoundPlayProvider.get(), singletonC.provideTtsPlayProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 14: // norsaria.companyuser.mobileapp.ui.main.MainRepository 
          return (T) RepositoryModule_ProvideMainRepositoryFactory.provideMainRepository(singletonC.provideRetroRepositoryProvider.get());

          case 15: // norsaria.companyuser.mobileapp.ui.mapv2.MapViewModel 
          return (T) new MapViewModel(viewModelCImpl.provideMapRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 16: // norsaria.companyuser.mobileapp.ui.mapv2.MapRepository 
          return (T) RepositoryModule_ProvideMapRepositoryFactory.provideMapRepository(singletonC.provideRetroRepositoryProvider.get());

          case 17: // norsaria.companyuser.mobileapp.ui.message.MessageDetailViewModel 
          return (T) new MessageDetailViewModel(viewModelCImpl.provideMessageDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 18: // norsaria.companyuser.mobileapp.ui.message.MessageDetailRepository 
          return (T) RepositoryModule_ProvideMessageDetailRepositoryFactory.provideMessageDetailRepository(singletonC.provideRetroRepositoryProvider.get());

          case 19: // norsaria.companyuser.mobileapp.ui.message.MessageUserListViewModel 
          // Argument order differs from most sibling view models: the resources service comes
          // last, after the three dispatcher contexts, as in case 28, and it has to stay there to
          // match the constructor.
          return (T) new MessageUserListViewModel(viewModelCImpl.provideMessageDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext(), singletonC.provideResourcesContextProvider.get());

          case 20: // norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailViewModel 
          return (T) new NoticeDetailViewModel(viewModelCImpl.provideNoticeDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 21: // norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailRepository 
          return (T) RepositoryModule_ProvideNoticeDetailRepositoryFactory.provideNoticeDetailRepository(singletonC.provideRetroRepositoryProvider.get());

          case 22: // norsaria.companyuser.mobileapp.ui.notice.NoticeViewModel 
          return (T) new NoticeViewModel(viewModelCImpl.provideNoticeRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 23: // norsaria.companyuser.mobileapp.ui.notice.NoticeRepository 
          return (T) RepositoryModule_ProvideNoticeRepositoryFactory.provideNoticeRepository(singletonC.provideRetroRepositoryProvider.get());

          case 24: // norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailViewModel 
          return (T) new OrderDetailViewModel(viewModelCImpl.provideOrderDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 25: // norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailRepository 
          return (T) RepositoryModule_ProvideOrderDetailRepositoryFactory.provideOrderDetailRepository(singletonC.provideRetroRepositoryProvider.get());

          case 26: // norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel 
          return (T) new OrderSubLinkListViewModel(viewModelCImpl.provideOrderSubLinkListRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 27: // norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListRepository 
          return (T) RepositoryModule_ProvideOrderSubLinkListRepositoryFactory.provideOrderSubLinkListRepository(singletonC.provideRetroRepositoryProvider.get());

          case 28: // norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputViewModel 
          return (T) new PhoneNumInputViewModel(viewModelCImpl.providePhoneNumInputRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext(), singletonC.provideResourcesContextProvider.get());

          case 29: // norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputRepository 
          // Unlike the other repositories, this one takes the base API service ahead of the
          // RetrofitRepository.
          return (T) RepositoryModule_ProvidePhoneNumInputRepositoryFactory.providePhoneNumInputRepository(singletonC.provideBaseApiServiceProvider.get(), singletonC.provideRetroRepositoryProvider.get());

          case 30: // norsaria.companyuser.mobileapp.ui.setup.SetupViewModel 
          return (T) new SetupViewModel(singletonC.providePreferencesProvider.get(), singletonC.provideSoundPlayProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 31: // norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel 
          return (T) new ShopCostSetupViewModel(viewModelCImpl.provideShopCostSetupRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 32: // norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupRepository 
          return (T) RepositoryModule_ProvideShopCostSetupRepositoryFactory.provideShopCostSetupRepository(singletonC.provideRetroRepositoryProvider.get());

          case 33: // norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailViewModel 
          return (T) new ShopDetailViewModel(viewModelCImpl.provideShopDetailRepositoryProvider.get(), singletonC.providePreferencesProvider.get(), singletonC.provideResourcesContextProvider.get(), DispatcherModule_ProvideMainContextFactory.provideMainContext(), DispatcherModule_ProvideIoContextFactory.provideIoContext(), DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());

          case 34: // norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailRepository 
          return (T) RepositoryModule_ProvideShopDetailRepositoryFactory.provideShopDetailRepository(singletonC.provideRetroRepositoryProvider.get(), singletonC.provideKiccApiServiceProvider.get(), singletonC.provideWelcomeApiServiceProvider.get(), singletonC.provideKsNetApiServiceProvider.get());

          // Reached only when a provider was created with an id outside 0 to 34; the id becomes
          // the AssertionError message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // View-with-fragment component. It stores its four ancestors and has no bindings, and the View
  // argument is not kept.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private final ActivityCImpl activityC;

    private final FragmentCImpl fragmentC;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityCImpl activityC,
        FragmentCImpl fragmentC, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
      this.fragmentC = fragmentC;
    }
  }

  // Activity-retained component, one per ActivityRetainedCBuilder.build(). It holds a cached
  // ActivityRetainedLifecycle and hands out activity builders that share it.
  private static final class ActivityRetainedComponentImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same object for this
      // component on every call, even when first called from two threads at once.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder. Activities built from it share this retained
      // component, and so their view-model factories share it too.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-binding form of the switching pattern: id 0 is the only case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      private SwitchingProvider(SingletonComponentImpl singletonC,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 ends here with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Takes nothing but the root, so build() has nothing to check and returns a new retained
  // component on each call.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonComponentImpl singletonC;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  // Collects the two inputs a view-model component requires; both setters reject null immediately.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Each check throws IllegalStateException naming the missing type, and savedStateHandle is
      // checked first. Only when both pass is a new ViewModelCImpl, with empty repository caches,
      // created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service component for MyService. It caches a pending intent, a notification builder and a
  // ServiceRepository per component and injects them, along with root services, into the service's
  // fields.
  private static final class ServiceComponentImpl extends App_HiltComponents.ServiceC {
    private final SingletonComponentImpl singletonC;

    /**
     * Passed to each SwitchingProvider so cases can read this component's pending-intent field at
     * call time.
     */
    private final ServiceComponentImpl serviceComponentImpl = this;

    private Provider<PendingIntent> provideActivityPendingIntentProvider;

    private Provider<NotificationCompat.Builder> provideBaseNotificationBuilderProvider;

    private Provider<ServiceRepository> provideServiceRepositoryProvider;

    private ServiceComponentImpl(SingletonComponentImpl singletonC, Service serviceParam) {
      this.singletonC = singletonC;
      initialize(serviceParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Service serviceParam) {
      // Assignment order does not matter even though the notification builder (id 0) needs the
      // pending intent (id 1): cases read fields only inside get(), after initialize has set all
      // three.
      this.provideActivityPendingIntentProvider = DoubleCheck.provider(new SwitchingProvider<PendingIntent>(singletonC, serviceComponentImpl, 1));
      this.provideBaseNotificationBuilderProvider = DoubleCheck.provider(new SwitchingProvider<NotificationCompat.Builder>(singletonC, serviceComponentImpl, 0));
      this.provideServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceRepository>(singletonC, serviceComponentImpl, 2));
    }

    @CanIgnoreReturnValue
    private MyService injectMyService2(MyService instance) {
      // Sets seven members in a fixed order. The notification builder and repository come from
      // this component's caches, the preferences and socket use case from the root's caches, and
      // the three contexts fresh from their factories.
      MyService_MembersInjector.injectBaseNotificationBuilder(instance, provideBaseNotificationBuilderProvider.get());
      MyService_MembersInjector.injectPreferencesService(instance, singletonC.providePreferencesProvider.get());
      MyService_MembersInjector.injectIoContext(instance, DispatcherModule_ProvideIoContextFactory.provideIoContext());
      MyService_MembersInjector.injectDefaultContext(instance, DispatcherModule_ProvideDefaultContextFactory.provideDefaultContext());
      MyService_MembersInjector.injectMainContext(instance, DispatcherModule_ProvideMainContextFactory.provideMainContext());
      MyService_MembersInjector.injectGetSocketContractUseCase(instance, singletonC.getSocketContractUseCaseProvider.get());
      MyService_MembersInjector.injectRepository(instance, provideServiceRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectMyService(MyService myService) {
      // Delegates and ignores the returned instance.
      injectMyService2(myService);
    }

    /**
     * Service-scope form of the switching pattern, with ids 0 to 2.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonC;

      private final ServiceComponentImpl serviceComponentImpl;

      private final int id;

      private SwitchingProvider(SingletonComponentImpl singletonC,
          ServiceComponentImpl serviceComponentImpl, int id) {
        this.singletonC = singletonC;
        this.serviceComponentImpl = serviceComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // androidx.core.app.NotificationCompat.Builder 
          // Example: the first get() on the notification-builder provider first builds and caches
          // the pending intent (case 1), both from the application Context. Later calls on either
          // provider within this component return the cached objects.
          return (T) ServiceModule_ProvideBaseNotificationBuilderFactory.provideBaseNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), serviceComponentImpl.provideActivityPendingIntentProvider.get());

          case 1: // android.app.PendingIntent 
          return (T) ServiceModule_ProvideActivityPendingIntentFactory.provideActivityPendingIntent(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 2: // norsaria.companyuser.mobileapp.service.ServiceRepository 
          // The repository gets the same preferences, RetrofitRepository, sound and TTS objects as
          // the view models do, since all four come from the root's cached providers.
          return (T) ServiceModule_ProvideServiceRepositoryFactory.provideServiceRepository(singletonC.providePreferencesProvider.get(), singletonC.provideRetroRepositoryProvider.get(), singletonC.provideSoundPlayProvider.get(), singletonC.provideTtsPlayProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builds one ActivityCImpl per call to build(); the Activity must be set and non-null first.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null fails here with NullPointerException; build() then only has to catch a skipped call.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedC, activity);
    }
  }

  // Builds one FragmentCImpl under a fixed activity; the Fragment must be set and non-null before
  // build().
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private final ActivityCImpl activityC;

    private Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fails here with NullPointerException rather than at build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment if fragment(...) was never called; the
      // fragment is passed on but not stored.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedC, activityC, fragment);
    }
  }

  // Builds one ViewCImpl under a fixed activity; the View must be set and non-null before build().
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonComponentImpl singletonC;

    private final ActivityRetainedComponentImpl activityRetainedC;

    private final ActivityCImpl activityC;

    private View view;

    private ViewCBuilder(SingletonComponentImpl singletonC,
        ActivityRetainedComponentImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException naming View if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedC, activityC, view);
    }
  }

  // Root component. It holds the application-context module and every app-wide cached provider,
  // and child builders receive this object so their cases can read these fields.
  private static final class SingletonComponentImpl extends App_HiltComponents.SingletonC {
    /**
     * Read by root cases 2, 10, 15 and 16 and by service cases 0 and 1 to obtain the application
     * Context.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to every root SwitchingProvider and to each child builder as its root parent.
     */
    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<PrefDataStoreService> providePrefDataStoreProvider;

    /**
     * Every view model here, the RetrofitRepository, the sound and TTS players and MyService all
     * receive this one cached preferences object, so state written through it is seen across those
     * layers.
     */
    private Provider<PreferencesService> providePreferencesProvider;

    private Provider<RetrofitRepository> provideRetroRepositoryProvider;

    /**
     * One OkHttpClient feeds all five Retrofit providers below.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Five fields share the type Retrofit. They differ only by id (4, 7, 9, 12, 14) and therefore
     * by which NetworkModule factory builds them, so each API service must read the field for its
     * own Retrofit.
     */
    private Provider<Retrofit> provideKiccRetrofitProvider;

    private Provider<KiccVaccountRetrofitService> provideKiccApiServiceProvider;

    private Provider<Retrofit> provideWelcomeRetrofitProvider;

    private Provider<WelComeVaccountRetrofitService> provideWelcomeApiServiceProvider;

    private Provider<Retrofit> provideKsNetRetrofitProvider;

    private Provider<KsNetVaccountRetrofitService> provideKsNetApiServiceProvider;

    private Provider<ResourceContextService> provideResourcesContextProvider;

    private Provider<Retrofit> provideRealNameRetrofitProvider;

    private Provider<RealNameRetrofitService> provideRealNameApiServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<BaseRetrofitService> provideBaseApiServiceProvider;

    private Provider<SoundPlayService> provideSoundPlayProvider;

    private Provider<TtsPlayService> provideTtsPlayProvider;

    private Provider<SyncSocketFactory> provideSyncSocketFactoryProvider;

    private Provider<RealSocketFactory> provideRealSocketFactoryProvider;

    private Provider<GetSocketContractUseCase> getSocketContractUseCaseProvider;

    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize runs before the constructor returns, so all provider fields exist before a
      // child component or caller can call get().
      initialize(applicationContextModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Fields are assigned in an order that need not follow dependencies: preferences (id 1)
      // reads the data-store field only when its get() runs.
      this.providePrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<PrefDataStoreService>(singletonComponentImpl, 2));
      this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesService>(singletonComponentImpl, 1));
      // Example trace: the first get() runs case 0, which calls providePreferencesProvider.get()
      // and so case 1, which calls providePrefDataStoreProvider.get() and so case 2 with the
      // application Context. All three results are cached, so later calls from any component
      // return the same objects.
      this.provideRetroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RetrofitRepository>(singletonComponentImpl, 0));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 5));
      this.provideKiccRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 4));
      this.provideKiccApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<KiccVaccountRetrofitService>(singletonComponentImpl, 3));
      this.provideWelcomeRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 7));
      this.provideWelcomeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<WelComeVaccountRetrofitService>(singletonComponentImpl, 6));
      this.provideKsNetRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 9));
      this.provideKsNetApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<KsNetVaccountRetrofitService>(singletonComponentImpl, 8));
      this.provideResourcesContextProvider = DoubleCheck.provider(new SwitchingProvider<ResourceContextService>(singletonComponentImpl, 10));
      this.provideRealNameRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 12));
      this.provideRealNameApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<RealNameRetrofitService>(singletonComponentImpl, 11));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 14));
      this.provideBaseApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BaseRetrofitService>(singletonComponentImpl, 13));
      this.provideSoundPlayProvider = DoubleCheck.provider(new SwitchingProvider<SoundPlayService>(singletonComponentImpl, 15));
      this.provideTtsPlayProvider = DoubleCheck.provider(new SwitchingProvider<TtsPlayService>(singletonComponentImpl, 16));
      this.provideSyncSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider<SyncSocketFactory>(singletonComponentImpl, 18));
      this.provideRealSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RealSocketFactory>(singletonComponentImpl, 19));
      // The socket use case (id 17) is assigned after its two factories (ids 18 and 19), though
      // the order is not required here; it is built with its constructor rather than a module
      // method.
      this.getSocketContractUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSocketContractUseCase>(singletonComponentImpl, 17));
    }

    /**
     * App has no injected members, so this does nothing.
     */
    @Override
    public void injectApp(App app) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No binding contributes to this flag set, so it is always empty.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a builder that makes a new activity-retained component; the root itself is
      // shared by all of them.
      return new ActivityRetainedCBuilder(singletonComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call gives a new service builder; the service component built from it reads this
      // root's cached providers.
      return new ServiceComponentBuilderImpl(singletonComponentImpl);
    }

    /**
     * Root form of the switching pattern. It needs only the root reference, because each case
     * reads root fields or static factories.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final int id;

      private SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // norsaria.companyuser.mobileapp.retrofit.RetrofitRepository 
          // RetrofitRepository depends on preferences alone, which is why the preferences chain is
          // built whenever any repository first needs it.
          return (T) NetworkModule_ProvideRetroRepositoryFactory.provideRetroRepository(singletonComponentImpl.providePreferencesProvider.get());

          case 1: // norsaria.companyuser.mobileapp.datastore.PreferencesService 
          // Preferences wrap the data store and take the io context, fetched from its factory
          // during this single cached build.
          return (T) DataStoreModule_ProvidePreferencesFactory.providePreferences(singletonComponentImpl.providePrefDataStoreProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());

          case 2: // norsaria.companyuser.mobileapp.datastore.PrefDataStoreService 
          return (T) DataStoreModule_ProvidePrefDataStoreFactory.providePrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 3: // norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService 
          return (T) NetworkModule_ProvideKiccApiServiceFactory.provideKiccApiService(singletonComponentImpl.provideKiccRetrofitProvider.get());

          case 4: // retrofit2.Retrofit 
          // The Kicc Retrofit and its API service (case 3) form a pair; the Welcome (7 and 6),
          // KsNet (9 and 8), RealName (12 and 11) and base (14 and 13) pairs follow the same
          // pattern.
          return (T) NetworkModule_ProvideKiccRetrofitFactory.provideKiccRetrofit(singletonComponentImpl.provideOkHttpClientProvider.get());

          case 5: // okhttp3.OkHttpClient 
          // Takes no inputs. As a DoubleCheck-wrapped binding it runs once per root, so every
          // Retrofit built by this root reuses this client.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 6: // norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService 
          return (T) NetworkModule_ProvideWelcomeApiServiceFactory.provideWelcomeApiService(singletonComponentImpl.provideWelcomeRetrofitProvider.get());

          case 7: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideWelcomeRetrofitFactory.provideWelcomeRetrofit(singletonComponentImpl.provideOkHttpClientProvider.get());

          case 8: // norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService 
          return (T) NetworkModule_ProvideKsNetApiServiceFactory.provideKsNetApiService(singletonComponentImpl.provideKsNetRetrofitProvider.get());

          case 9: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideKsNetRetrofitFactory.provideKsNetRetrofit(singletonComponentImpl.provideOkHttpClientProvider.get());

          case 10: // norsaria.companyuser.mobileapp.resources.ResourceContextService 
          // Resource access is built from the application Context and cached, so every view model
          // and the service layer share one instance.
          return (T) ResourcesModule_ProvideResourcesContextFactory.provideResourcesContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          case 11: // norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService 
          return (T) NetworkModule_ProvideRealNameApiServiceFactory.provideRealNameApiService(singletonComponentImpl.provideRealNameRetrofitProvider.get());

          case 12: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRealNameRetrofitFactory.provideRealNameRetrofit(singletonComponentImpl.provideOkHttpClientProvider.get());

          case 13: // norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService 
          return (T) NetworkModule_ProvideBaseApiServiceFactory.provideBaseApiService(singletonComponentImpl.provideRetrofitProvider.get());

          case 14: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonComponentImpl.provideOkHttpClientProvider.get());

          case 15: // norsaria.companyuser.mobileapp.sound.SoundPlayService 
          // Sound and TTS players are built the same way from the application Context, preferences
          // and the io context, and each is its own cached object.
          return (T) SoundPlayModule_ProvideSoundPlayFactory.provideSoundPlay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.providePreferencesProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());

          case 16: // norsaria.companyuser.mobileapp.sound.TtsPlayService 
          return (T) SoundPlayModule_ProvideTtsPlayFactory.provideTtsPlay(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule), singletonComponentImpl.providePreferencesProvider.get(), DispatcherModule_ProvideIoContextFactory.provideIoContext());

          case 17: // norsaria.companyuser.mobileapp.socket.GetSocketContractUseCase 
          // Requests both socket factories through their cached providers, so the use case and any
          // later reader of those fields see the same factory objects.
          return (T) new GetSocketContractUseCase(singletonComponentImpl.provideSyncSocketFactoryProvider.get(), singletonComponentImpl.provideRealSocketFactoryProvider.get());

          case 18: // norsaria.companyuser.mobileapp.socket.SyncSocketFactory 
          // Both socket factories take no inputs and are cached like the rest of the root.
          return (T) NetworkModule_ProvideSyncSocketFactoryFactory.provideSyncSocketFactory();

          case 19: // norsaria.companyuser.mobileapp.socket.RealSocketFactory 
          return (T) NetworkModule_ProvideRealSocketFactoryFactory.provideRealSocketFactory();

          // Any id outside 0 to 19 ends here with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
