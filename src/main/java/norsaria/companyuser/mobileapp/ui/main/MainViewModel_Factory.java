/*
 * Builds MainViewModel instances from eight injected dependency sources. The constructor or create
 * stores one Provider per dependency; each get call asks every Provider for a value and hands the
 * results to newInstance, which calls the MainViewModel constructor. The three CoroutineContext
 * inputs share one type and are told apart only by the main, IO and default dispatcher qualifiers
 * listed on the class, so their argument positions must stay aligned across all three methods.
 */
package norsaria.companyuser.mobileapp.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.resources.ResourceContextService;
import norsaria.companyuser.mobileapp.sound.SoundPlayService;
import norsaria.companyuser.mobileapp.sound.TtsPlayService;

/**
 * The scope metadata names no scope, and get keeps no cached instance, so every get call produces
 * a separate MainViewModel.
 */
@ScopeMetadata
@QualifierMetadata({"norsaria.companyuser.mobileapp.di.MainDispatcher", "norsaria.companyuser.mobileapp.di.IoDispatcher", "norsaria.companyuser.mobileapp.di.DefaultDispatcher"})
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<ResourceContextService> resourceContextServiceProvider;

  private final Provider<SoundPlayService> soundPlayServiceProvider;

  private final Provider<TtsPlayService> ttsPlayServiceProvider;

  // These three fields have the same type, so the compiler cannot catch a swap between them; the
  // qualifier order main, IO, default matches their declaration order and the argument order in
  // every method here.
  private final Provider<CoroutineContext> mainDispatcherContextProvider;

  private final Provider<CoroutineContext> ioDispatcherContextProvider;

  private final Provider<CoroutineContext> defaultDispatcherContextProvider;

  // Providers are stored as given without checks, so a null Provider only fails, with a
  // NullPointerException, when get first runs.
  public MainViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ResourceContextService> resourceContextServiceProvider,
      Provider<SoundPlayService> soundPlayServiceProvider,
      Provider<TtsPlayService> ttsPlayServiceProvider,
      Provider<CoroutineContext> mainDispatcherContextProvider,
      Provider<CoroutineContext> ioDispatcherContextProvider,
      Provider<CoroutineContext> defaultDispatcherContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.resourceContextServiceProvider = resourceContextServiceProvider;
    this.soundPlayServiceProvider = soundPlayServiceProvider;
    this.ttsPlayServiceProvider = ttsPlayServiceProvider;
    this.mainDispatcherContextProvider = mainDispatcherContextProvider;
    this.ioDispatcherContextProvider = ioDispatcherContextProvider;
    this.defaultDispatcherContextProvider = defaultDispatcherContextProvider;
  }

  // Each call invokes every Provider once, in parameter order. Whether the services and contexts
  // are shared between view models therefore depends on how those Providers are scoped, not on
  // this factory.
  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get(), preferencesServiceProvider.get(), resourceContextServiceProvider.get(), soundPlayServiceProvider.get(), ttsPlayServiceProvider.get(), mainDispatcherContextProvider.get(), ioDispatcherContextProvider.get(), defaultDispatcherContextProvider.get());
  }

  // Takes the same arguments in the same order as the constructor and adds no caching or checks.
  public static MainViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<PreferencesService> preferencesServiceProvider,
      Provider<ResourceContextService> resourceContextServiceProvider,
      Provider<SoundPlayService> soundPlayServiceProvider,
      Provider<TtsPlayService> ttsPlayServiceProvider,
      Provider<CoroutineContext> mainDispatcherContextProvider,
      Provider<CoroutineContext> ioDispatcherContextProvider,
      Provider<CoroutineContext> defaultDispatcherContextProvider) {
    return new MainViewModel_Factory(repositoryProvider, preferencesServiceProvider, resourceContextServiceProvider, soundPlayServiceProvider, ttsPlayServiceProvider, mainDispatcherContextProvider, ioDispatcherContextProvider, defaultDispatcherContextProvider);
  }

  // Skips the Providers entirely, so a caller that already holds the objects can build a
  // MainViewModel directly; the arguments go to the constructor unchanged and in the same order.
  public static MainViewModel newInstance(MainRepository repository,
      PreferencesService preferencesService, ResourceContextService resourceContextService,
      SoundPlayService soundPlayService, TtsPlayService ttsPlayService,
      CoroutineContext mainDispatcherContext, CoroutineContext ioDispatcherContext,
      CoroutineContext defaultDispatcherContext) {
    return new MainViewModel(repository, preferencesService, resourceContextService, soundPlayService, ttsPlayService, mainDispatcherContext, ioDispatcherContext, defaultDispatcherContext);
  }
}
