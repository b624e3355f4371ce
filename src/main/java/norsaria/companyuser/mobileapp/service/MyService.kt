package norsaria.companyuser.mobileapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.di.DefaultDispatcher
import norsaria.companyuser.mobileapp.di.IoDispatcher
import norsaria.companyuser.mobileapp.di.MainDispatcher
import norsaria.companyuser.mobileapp.socket.GetSocketContractUseCase

/**
 * Foreground service of a logged-in session: shows the "app running" notification and keeps the
 * sync and real-time sockets connected (the socket clients retry by themselves; AppCore passes
 * their packets and connect/disconnect events to the current screen). Started by the main screen.
 */
@AndroidEntryPoint
class MyService : Hilt_MyService() {
    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

    @Inject
    lateinit var preferencesService: PreferencesService

    @Inject
    @IoDispatcher
    lateinit var ioContext: CoroutineContext

    @Inject
    @DefaultDispatcher
    lateinit var defaultContext: CoroutineContext

    @Inject
    @MainDispatcher
    lateinit var mainContext: CoroutineContext

    @Inject
    lateinit var getSocketContractUseCase: GetSocketContractUseCase

    @Inject
    lateinit var repository: ServiceRepository

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        startForeground(NOTIFICATION_ID, baseNotificationBuilder.build())
    }

    /**
     * Each start (re)connects the sockets that are not running. The session lives in memory, so a
     * killed process does not bring the service back by itself.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getSocketContractUseCase.connect()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        getSocketContractUseCase.disconnect()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "zen_delivery_company_user_channel"
        const val NOTIFICATION_ID = 1001
    }
}
