/*
 * Tells Hilt which pieces make up the dependency graph for one application root, so that it can
 * build the Dagger component tree from them. All of the information sits in the annotation on the
 * empty class: the root marker, the standard Android component scopes with their builders, and
 * every module, entry point and injector to be installed. Nothing calls this class at runtime. Its
 * only role is as input to Hilt's annotation processing when the whole app is assembled.
 */
package norsaria.companyuser.mobileapp;

import dagger.hilt.internal.aggregatedroot.codegen._sncbox_companyuser_mobileapp_App;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

/**
 * The three arrays feed separate stages of Hilt's tree building. rootDeps names the single root
 * the tree grows from. defineComponentDeps lists fifteen entries: seven Android components, the
 * builder for each of those seven, and SingletonComponent at the top. aggregatedDeps holds the
 * contents. Each screen's ViewModel contributes a BindsModule and a KeyModule pair, which place it
 * in Hilt's ViewModel map. The di modules supply app-wide bindings. Each GeneratedInjector entry
 * lets one activity, fragment or service be injected. A module or injected class missing from
 * aggregatedDeps contributes nothing to the graph, so requests for its bindings fail to resolve.
 */
@ComponentTreeDeps(
    rootDeps = {
        _sncbox_companyuser_mobileapp_App.class
    },
    defineComponentDeps = {
        _dagger_hilt_android_components_ActivityComponent.class,
        _dagger_hilt_android_components_ActivityRetainedComponent.class,
        _dagger_hilt_android_components_FragmentComponent.class,
        _dagger_hilt_android_components_ServiceComponent.class,
        _dagger_hilt_android_components_ViewComponent.class,
        _dagger_hilt_android_components_ViewModelComponent.class,
        _dagger_hilt_android_components_ViewWithFragmentComponent.class,
        _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        _dagger_hilt_components_SingletonComponent.class
    },
    aggregatedDeps = {
        hilt_aggregated_deps._dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_modules_ApplicationContextModule.class,
        hilt_aggregated_deps._dagger_hilt_android_internal_modules_HiltWrapper_ActivityModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_App_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_DataStoreModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_DispatcherModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_NetworkModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_RepositoryModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_ResourcesModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_ServiceModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_di_SoundPlayModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_service_MyService_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_Empty_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_additional_ShopCostSetupActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_additional_ShopCostSetupViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_additional_ShopCostSetupViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_CashMisuDepositListActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_CashMisuDepositListViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_CashMisuDepositListViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_CashMisuListActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_CashMisuListViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_CashMisuListViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_fragment_ChargeFragment_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_fragment_DepositFragment_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_fragment_DepositListChargeFragment_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_cash_fragment_DepositListDepositFragment_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_companydetail_CompanyDetailCompanySetUp_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_companydetail_CompanyDetailCost_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_companydetail_CompanyDetailDriverSetUp_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_companydetail_CompanyDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_companydetail_CompanyDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_companydetail_CompanyDetail_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_drivercash2shop_DriverCashPointToShopViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_drivercash2shop_DriverCashPointToShopViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_drivercash2shop_DriverCashPointToShop_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_driverdetail_DriverDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_driverdetail_DriverDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_driverdetail_DriverDetail_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_intro_IntroViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_intro_IntroViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_intro_Intro_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_link_OrderSubLinkListActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_link_OrderSubLinkListViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_link_OrderSubLinkListViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_locate_LocateSetupActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_locate_LocateSetupViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_locate_LocateSetupViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_main_MainViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_main_MainViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_main_Main_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_mapv2_MapActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_mapv2_MapViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_mapv2_MapViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_message_MessageDetailActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_message_MessageDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_message_MessageDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_message_MessageUserListActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_message_MessageUserListViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_message_MessageUserListViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_notice_NoticeListActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_notice_NoticeViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_notice_NoticeViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_notice_detail_NoticeDetailActivity_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_notice_detail_NoticeDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_notice_detail_NoticeDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_orderdetail_OrderDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_orderdetail_OrderDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_orderdetail_OrderDetail_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_phone_PhoneNumInputViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_phone_PhoneNumInputViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_phone_PhoneNumInput_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_setup_SetupViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_setup_SetupViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_setup_Setup_GeneratedInjector.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_shopdetail_ShopDetailViewModel_HiltModules_BindsModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_shopdetail_ShopDetailViewModel_HiltModules_KeyModule.class,
        hilt_aggregated_deps._norsaria_companyuser_mobileapp_ui_shopdetail_ShopDetail_GeneratedInjector.class
    }
)
public final class App_ComponentTreeDeps {
}
