/*
 * Builds SetupViewModel instances from five dependency sources: preferences, sound playback, and
 * three CoroutineContext values for the main, IO and default dispatchers. The constructor or
 * create stores one Provider per input; get reads each Provider once and passes the values to
 * newInstance, which calls the SetupViewModel constructor in the same argument order.
 */
package norsaria.companyuser.mobileapp.ui.setup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.sound.SoundPlayService;

/**
 * No scope is named, and get keeps no cached instance, so each call yields a new SetupViewModel.
 */
@ScopeMetadata
@QualifierMetadata({"norsaria.companyuser.mobileapp.di.MainDispatcher", "norsaria.companyuser.mobileapp.di.IoDispatcher", "norsaria.companyuser.mobileapp.di.DefaultDispatcher"})
@DaggerGenerated
public final class SetupViewModel_Factory implements Factory<SetupViewModel> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<SoundPlayService> soundPlayServiceProvider;

  // These contexts share one type and are distinguished only by the qualifier order listed above.
  // Swapping two of them here or in an argument list would still compile but would hand the view
  // model the wrong dispatcher.
  private final Provider<CoroutineContext> mainDispatcherContextProvider;

  private final Provider<CoroutineContext> ioDispatcherContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherContextProvider;

  public SetupViewModel_Factory(Provider<PreferencesService> preferencesServiceProvider,
      Provider<SoundPlayService> soundPlayServiceProvider,
      Provider<CoroutineContext> mainDispatcherContextProvider,
      Provider<CoroutineContext> ioDispatcherContextProvider,
      Provider<CoroutineContext> defaultDispatcherContextProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.soundPlayServiceProvider = soundPlayServiceProvider;
    this.mainDispatcherContextProvider = mainDispatcherContextProvider;
    this.ioDispatcherContextProvider = ioDispatcherContextProvider;
    this.defaultDispatcherContextProvider = defaultDispatcherContextProvider;
  }

  // Provider values are fetched on every call, so whether the preferences or sound service is
  // shared across view models is decided by their own Providers.
  @Override
  public SetupViewModel get() {
    return newInstance(preferencesServiceProvider.get(), soundPlayServiceProvider.get(), mainDispatcherContextProvider.get(), ioDispatcherContextProvider.get(), defaultDispatcherContextProvider.get());
  }

  public static SetupViewModel_Factory create(Provider<PreferencesService> preferencesServiceProvider,
      Provider<SoundPlayService> soundPlayServiceProvider,
      Provider<CoroutineContext> mainDispatcherContextProvider,
      Provider<CoroutineContext> ioDispatcherContextProvider,
      Provider<CoroutineContext> defaultDispatcherContextProvider) {
    return new SetupViewModel_Factory(preferencesServiceProvider, soundPlayServiceProvider, mainDispatcherContextProvider, ioDispatcherContextProvider, defaultDispatcherContextProvider);
  }

  // Lets a caller pass finished objects directly and skip the Providers; the parameters are in the
  // order that get passes them.
  public static SetupViewModel newInstance(PreferencesService preferencesService,
      SoundPlayService soundPlayService, CoroutineContext mainDispatcherContext,
      CoroutineContext ioDispatcherContext, CoroutineContext defaultDispatcherContext) {
    return new SetupViewModel(preferencesService, soundPlayService, mainDispatcherContext, ioDispatcherContext, defaultDispatcherContext);
  }
}
