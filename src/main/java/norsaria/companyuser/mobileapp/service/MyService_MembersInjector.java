/*
 * Static setters that assign each injected MyService field directly from the value the component
 * provides. The three CoroutineContext setters carry the Io, Default and Main qualifiers, so each
 * field gets the context bound under its own qualifier instead of one shared binding.
 */
package norsaria.companyuser.mobileapp.service;

import androidx.core.app.NotificationCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.CoroutineContext;

import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.di.DefaultDispatcher;
import norsaria.companyuser.mobileapp.di.IoDispatcher;
import norsaria.companyuser.mobileapp.di.MainDispatcher;
import norsaria.companyuser.mobileapp.socket.GetSocketContractUseCase;

/**
 * Field setters for MyService's injected fields, called by the service component.
 */
@QualifierMetadata({
    "norsaria.companyuser.mobileapp.di.IoDispatcher",
    "norsaria.companyuser.mobileapp.di.DefaultDispatcher",
    "norsaria.companyuser.mobileapp.di.MainDispatcher"
})
@DaggerGenerated
public final class MyService_MembersInjector {
  // Private constructor; only the static setters are used.
  private MyService_MembersInjector() {
  }

  // The annotation names the Kotlin field each setter writes. Direct assignment works because
  // MyService's lateinit properties expose public backing fields.
  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.baseNotificationBuilder")
  public static void injectBaseNotificationBuilder(MyService instance,
      NotificationCompat.Builder baseNotificationBuilder) {
    instance.baseNotificationBuilder = baseNotificationBuilder;
  }

  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.preferencesService")
  public static void injectPreferencesService(MyService instance,
      PreferencesService preferencesService) {
    instance.preferencesService = preferencesService;
  }

  // The Io, Default and Main contexts share the type CoroutineContext, so only the qualifier tells
  // which binding is injected. Swapping the qualifiers would put the wrong context in the field.
  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.ioContext")
  @IoDispatcher
  public static void injectIoContext(MyService instance, CoroutineContext ioContext) {
    instance.ioContext = ioContext;
  }

  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.defaultContext")
  @DefaultDispatcher
  public static void injectDefaultContext(MyService instance, CoroutineContext defaultContext) {
    instance.defaultContext = defaultContext;
  }

  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.mainContext")
  @MainDispatcher
  public static void injectMainContext(MyService instance, CoroutineContext mainContext) {
    instance.mainContext = mainContext;
  }

  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.getSocketContractUseCase")
  public static void injectGetSocketContractUseCase(MyService instance,
      GetSocketContractUseCase getSocketContractUseCase) {
    instance.getSocketContractUseCase = getSocketContractUseCase;
  }

  // Takes the ServiceRepository binding from the component like the other fields.
  @InjectedFieldSignature("norsaria.companyuser.mobileapp.service.MyService.repository")
  public static void injectRepository(MyService instance, ServiceRepository repository) {
    instance.repository = repository;
  }
}
