/*
 * Defines the Hilt component hierarchy as abstract classes. Each class carries a scope annotation
 * and implements the injector interfaces of the types it serves. The builder entry points link
 * them into a chain. The singleton class hands out the activity-retained and service builders. The
 * activity-retained class hands out the activity builder. The activity class hands out the
 * fragment and view builders, and the fragment class hands out the view-with-fragment builder. A
 * component for a screen is therefore reached by walking down this chain from the application's
 * singleton instance. A newly injected screen or service needs its injector interface added to the
 * matching class here, so that a cast of that component to the interface can succeed.
 */
package norsaria.companyuser.mobileapp;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import norsaria.companyuser.mobileapp.ui.Empty_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuDepositListActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.cash.fragment.ChargeFragment_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositFragment_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositListChargeFragment_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.cash.fragment.DepositListDepositFragment_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailCompanySetUp_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailCost_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailDriverSetUp_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetail_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShop_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetail_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.intro.Intro_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.main.Main_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.mapv2.MapActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.message.MessageDetailActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.message.MessageUserListActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.notice.NoticeListActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailActivity_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetail_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInput_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.setup.Setup_GeneratedInjector;
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetail_GeneratedInjector;
import norsaria.companyuser.mobileapp.service.MyService_GeneratedInjector;

/**
 * The component types of the app's Hilt graph, one per scope level. DaggerApp_HiltComponents_SingletonC
 * implements them; each one carries the entry points Hilt's runtime casts its component to.
 */
public final class App_HiltComponents {
  /**
   * The constructor is private, so no code outside this class can create an instance; the class
   * serves only as a holder for the nested component types.
   */
  private App_HiltComponents() {
  }

  /**
   * Root component held by Hilt_App's component manager. It injects App and supplies the builder
   * entry points from which activity-retained and service components are created. It also supplies
   * the fragment getContext flag entry point.
   */
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Component that outlives configuration changes of an activity. It exposes the activity
   * component builder, so each ActivityC is created from one of these, and it exposes the
   * retained-lifecycle entry point.
   */
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    /**
     * Builder returned by the singleton component's activity-retained builder entry point.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-scoped component implementing 23 screen injector interfaces. It also carries the
   * default view model factory and view model creator entry points, plus the builders for fragment
   * and view components. Objects bound in this scope are shared by one activity and the fragment
   * and view components created under it.
   */
  @ActivityScoped
  public abstract static class ActivityC implements CashMisuDepositListActivity_GeneratedInjector,
      CashMisuListActivity_GeneratedInjector,
      CompanyDetail_GeneratedInjector,
      CompanyDetailCompanySetUp_GeneratedInjector,
      CompanyDetailCost_GeneratedInjector,
      CompanyDetailDriverSetUp_GeneratedInjector,
      DriverCashPointToShop_GeneratedInjector,
      DriverDetail_GeneratedInjector,
      Empty_GeneratedInjector,
      Intro_GeneratedInjector,
      LocateSetupActivity_GeneratedInjector,
      Main_GeneratedInjector,
      MapActivity_GeneratedInjector,
      MessageDetailActivity_GeneratedInjector,
      MessageUserListActivity_GeneratedInjector,
      NoticeDetailActivity_GeneratedInjector,
      NoticeListActivity_GeneratedInjector,
      OrderSubLinkListActivity_GeneratedInjector,
      OrderDetail_GeneratedInjector,
      PhoneNumInput_GeneratedInjector,
      Setup_GeneratedInjector,
      ShopCostSetupActivity_GeneratedInjector,
      ShopDetail_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    /**
     * Builder returned by ActivityRetainedC's activity component builder entry point.
     */
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment-scoped child of ActivityC. It injects the four fragments listed, supplies the
   * fragment default view model factory, and provides the builder for views placed inside a
   * fragment.
   */
  @FragmentScoped
  public abstract static class FragmentC implements ChargeFragment_GeneratedInjector,
      DepositFragment_GeneratedInjector,
      DepositListChargeFragment_GeneratedInjector,
      DepositListDepositFragment_GeneratedInjector,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    /**
     * Builder returned by ActivityC's fragment component builder entry point.
     */
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewModel-scoped component. Its one extra entry point gives HiltViewModelFactory the view
   * model factories, so view models created through that factory get their dependencies from here.
   */
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    /**
     * Builder obtained through ActivityC's HiltViewModelFactory creator entry point.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View-scoped component for views attached directly to an activity; it carries no view injector
   * interfaces.
   */
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Builder returned by ActivityC's view component builder entry point.
     */
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Counterpart of ViewC for views inside a fragment; it also uses ViewScoped and likewise carries
   * no injector interfaces.
   */
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder returned by FragmentC's view-with-fragment builder entry point.
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service-scoped component, created through the singleton's service builder entry point; it
   * injects MyService.
   */
  @ServiceScoped
  public abstract static class ServiceC implements MyService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder returned by SingletonC's service component builder entry point.
     */
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
