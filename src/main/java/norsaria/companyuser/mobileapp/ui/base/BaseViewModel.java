/*
 * Gives screen view models the app core singleton, the login key from its document, and an event
 * stream to their screen. Subclasses pass the preferences service and three coroutine contexts to
 * the constructor. Code in any context calls event(), and the screen collects getEventFlow().
 */
package norsaria.companyuser.mobileapp.ui.base;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import norsaria.companyuser.mobileapp.appmain.AppCore;
import norsaria.companyuser.mobileapp.datastore.PreferencesService;
import norsaria.companyuser.mobileapp.event.AppEvent;

/**
 * Base of the Hilt view models: app core and login key access, and a one-shot event stream the
 * screen collects.
 */
public abstract class BaseViewModel extends ViewModel {
    private final PreferencesService preferencesService;
    private final CoroutineContext mainContext;
    private final CoroutineContext ioContext;
    private final CoroutineContext defaultContext;

    /**
     * Replay 0 means an event sent while nothing collects is lost. Sixteen events wait for a slow
     * collector, and a 17th drops the oldest.
     */
    private final MutableSharedFlow<AppEvent> eventFlow = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public BaseViewModel(PreferencesService preferencesService, CoroutineContext mainContext, CoroutineContext ioContext, CoroutineContext defaultContext) {
        this.preferencesService = preferencesService;
        this.mainContext = mainContext;
        this.ioContext = ioContext;
        this.defaultContext = defaultContext;
    }

    public AppCore getAppCore() {
        return AppCore.getInstance();
    }

    public String getLoginKey() {
        AppCore appCore = getAppCore();
        // Returns an empty string when the app core or its document is missing.
        if (appCore == null || appCore.getAppDoc() == null) return "";
        return appCore.getAppDoc().getLoginKey();
    }

    public SharedFlow<AppEvent> getEventFlow() {
        return eventFlow;
    }

    public void event(AppEvent event) {
        // tryEmit does not suspend, so plain code can call it, and with the drop-oldest buffer it
        // never waits.
        eventFlow.tryEmit(event);
    }
}
