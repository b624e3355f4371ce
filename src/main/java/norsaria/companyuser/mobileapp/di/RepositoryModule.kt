/*
 * Supplies every screen-level repository to Hilt, building each one from shared network services
 * and, in one case, the preferences service. Hilt calls these providers when a ViewModel needs one
 * of the repositories. The arguments come from bindings in this component or an ancestor
 * component. Each provider only forwards its arguments to the repository constructor, so this file
 * has no logic beyond choosing which services each repository receives.
 */
package norsaria.companyuser.mobileapp.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.retrofit.BaseRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KiccVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.KsNetVaccountRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RealNameRetrofitService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.retrofit.WelComeVaccountRetrofitService
import norsaria.companyuser.mobileapp.ui.additional.ShopCostSetupRepository
import norsaria.companyuser.mobileapp.ui.cash.CashMisuListRepository
import norsaria.companyuser.mobileapp.ui.companydetail.CompanyDetailRepository
import norsaria.companyuser.mobileapp.ui.drivercash2shop.DriverCashPointToShopRepository
import norsaria.companyuser.mobileapp.ui.driverdetail.DriverDetailRepository
import norsaria.companyuser.mobileapp.ui.intro.IntroRepository
import norsaria.companyuser.mobileapp.ui.link.OrderSubLinkListRepository
import norsaria.companyuser.mobileapp.ui.locate.LocateSetupRepository
import norsaria.companyuser.mobileapp.ui.main.MainRepository
import norsaria.companyuser.mobileapp.ui.mapv2.MapRepository
import norsaria.companyuser.mobileapp.ui.message.MessageDetailRepository
import norsaria.companyuser.mobileapp.ui.notice.NoticeRepository
import norsaria.companyuser.mobileapp.ui.notice.detail.NoticeDetailRepository
import norsaria.companyuser.mobileapp.ui.orderdetail.OrderDetailRepository
import norsaria.companyuser.mobileapp.ui.phone.PhoneNumInputRepository
import norsaria.companyuser.mobileapp.ui.shopdetail.ShopDetailRepository

/**
 * Installed in ViewModelComponent, so these bindings can be injected only into ViewModels and into
 * objects created within that component. They are not visible to activities, fragments or
 * services.
 */
@Module
@InstallIn(ViewModelComponent::class)
object RepositoryModule {
    @Provides
    @ViewModelScoped
    fun provideCashMisuListRepository(
        retrofitRepository: RetrofitRepository
    ): CashMisuListRepository {
        return CashMisuListRepository(
            retrofitRepository
        )
    }

    /**
     * Company detail needs the general RetrofitRepository plus all three virtual-account services.
     * Arguments are passed by position, so they must stay in the order the CompanyDetailRepository
     * constructor declares.
     */
    @Provides
    @ViewModelScoped
    fun provideCompanyDetailRepository(
        retrofitRepository: RetrofitRepository,
        kiccRetrofitService: KiccVaccountRetrofitService,
        welcomeRetrofitService: WelComeVaccountRetrofitService,
        ksnetRetrofitService: KsNetVaccountRetrofitService
    ): CompanyDetailRepository {
        // The same three virtual-account services are passed here, to DriverDetailRepository and
        // to ShopDetailRepository, so the three detail screens receive identical service instances
        // for a given binding scope.
        return CompanyDetailRepository(
            retrofitRepository,
            kiccRetrofitService,
            welcomeRetrofitService,
            ksnetRetrofitService
        )
    }

    @Provides
    @ViewModelScoped
    fun provideDriverCashPointToShopRepository(
        repository: RetrofitRepository
    ): DriverCashPointToShopRepository {
        return DriverCashPointToShopRepository(
            repository
        )
    }

    /**
     * Driver detail is the only repository here that also receives RealNameRetrofitService, in
     * addition to the three virtual-account services.
     */
    @Provides
    @ViewModelScoped
    fun provideDriverDetailRepository(
        retrofitRepository: RetrofitRepository,
        kiccRetrofitService: KiccVaccountRetrofitService,
        welcomeRetrofitService: WelComeVaccountRetrofitService,
        ksnetRetrofitService: KsNetVaccountRetrofitService,
        realNameRetrofitService: RealNameRetrofitService
    ): DriverDetailRepository {
        return DriverDetailRepository(
            retrofitRepository,
            kiccRetrofitService,
            welcomeRetrofitService,
            ksnetRetrofitService,
            realNameRetrofitService
        )
    }

    /**
     * IntroRepository is the only repository here that receives PreferencesService, so only the
     * intro flow can read or write stored preferences through this module.
     */
    @Provides
    @ViewModelScoped
    fun provideIntroRepository(
        preferencesService: PreferencesService,
        baseRetrofitService: BaseRetrofitService,
        retrofitRepository: RetrofitRepository
    ): IntroRepository {
        // BaseRetrofitService and RetrofitRepository are injected as separate types, so
        // IntroRepository receives both rather than one wrapping the other.
        return IntroRepository(
            preferencesService,
            baseRetrofitService,
            retrofitRepository
        )
    }

    /**
     * The single-dependency providers from here on differ only in the repository type they build.
     * A new screen repository that needs just RetrofitRepository can follow the same pattern.
     */
    @Provides
    @ViewModelScoped
    fun provideLocateSetupRepository(
        repository: RetrofitRepository
    ): LocateSetupRepository {
        return LocateSetupRepository(
            repository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideMainRepository(
        retrofitRepository: RetrofitRepository
    ): MainRepository {
        return MainRepository(
            retrofitRepository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideMapRepository(
        retrofitRepository: RetrofitRepository
    ): MapRepository {
        return MapRepository(
            retrofitRepository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideMessageDetailRepository(
        retrofitRepository: RetrofitRepository
    ): MessageDetailRepository {
        return MessageDetailRepository(
            retrofitRepository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideNoticeDetailRepository(
        repository: RetrofitRepository
    ): NoticeDetailRepository {
        return NoticeDetailRepository(
            repository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideNoticeRepository(
        repository: RetrofitRepository
    ): NoticeRepository {
        return NoticeRepository(
            repository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideOrderDetailRepository(
        retrofitRepository: RetrofitRepository
    ): OrderDetailRepository {
        return OrderDetailRepository(
            retrofitRepository
        )
    }

    @Provides
    @ViewModelScoped
    fun provideOrderSubLinkListRepository(
        retrofitRepository: RetrofitRepository
    ): OrderSubLinkListRepository {
        return OrderSubLinkListRepository(
            retrofitRepository
        )
    }

    /**
     * Phone number input gets BaseRetrofitService alongside RetrofitRepository, like
     * IntroRepository but without preferences.
     */
    @Provides
    @ViewModelScoped
    fun providePhoneNumInputRepository(
        baseRetrofitService: BaseRetrofitService,
        retrofitRepository: RetrofitRepository
    ): PhoneNumInputRepository {
        return PhoneNumInputRepository(
            baseRetrofitService,
            retrofitRepository
        )
    }

    /**
     * One ShopCostSetupRepository is kept per ViewModel, as with the other providers.
     */
    @Provides
    @ViewModelScoped
    fun provideShopCostSetupRepository(
        repository: RetrofitRepository
    ): ShopCostSetupRepository {
        return ShopCostSetupRepository(
            repository
        )
    }

    /**
     * Shop detail mirrors company detail's dependency set. A change to the virtual-account
     * services' constructors affects the three providers that pass them.
     */
    @Provides
    @ViewModelScoped
    fun provideShopDetailRepository(
        retrofitRepository: RetrofitRepository,
        kiccRetrofitService: KiccVaccountRetrofitService,
        welcomeRetrofitService: WelComeVaccountRetrofitService,
        ksnetRetrofitService: KsNetVaccountRetrofitService
    ): ShopDetailRepository {
        return ShopDetailRepository(
            retrofitRepository,
            kiccRetrofitService,
            welcomeRetrofitService,
            ksnetRetrofitService
        )
    }
}
