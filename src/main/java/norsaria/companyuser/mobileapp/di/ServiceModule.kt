/*
 * Builds the objects a foreground-style Android Service needs: a persistent notification builder
 * whose tap opens an activity, and the ServiceRepository that combines preferences, network, sound
 * and text-to-speech services. Hilt creates the PendingIntent first, because the notification
 * builder depends on it. All three bindings are ServiceScoped, so a service instance shares one of
 * each.
 */
package norsaria.companyuser.mobileapp.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import norsaria.companyuser.mobileapp.R
import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.service.ServiceRepository
import norsaria.companyuser.mobileapp.sound.SoundPlayService
import norsaria.companyuser.mobileapp.sound.TtsPlayService
import norsaria.companyuser.mobileapp.ui.Empty

@Module
@InstallIn(ServiceComponent::class)
object ServiceModule {
    /**
     * The builder is ServiceScoped and mutable, so any setter called on it by one consumer changes
     * what later consumers in the same service see. Ongoing plus no auto-cancel keeps the
     * notification in place when swiped or tapped. On Android 8+ the notification appears only if
     * a channel with this id has been created.
     */
    @Provides
    @ServiceScoped
    fun provideBaseNotificationBuilder(
        @ApplicationContext app: Context,
        pendingIntent: PendingIntent
    ): NotificationCompat.Builder = NotificationCompat
        .Builder(app, "zen_delivery_company_user_channel")
        .setAutoCancel(false)
        .setOngoing(true)
        .setSmallIcon(R.mipmap.ic_launcher_round)
        .setContentTitle(app.getString(R.string.app_name))
        .setContentText(app.getString(R.string.app_running))
        .setContentIntent(pendingIntent)

    @Provides
    @ServiceScoped
    fun provideActivityPendingIntent(@ApplicationContext app: Context): PendingIntent {
        // The intent targets the Empty activity and carries an action string that the receiving
        // activity can check.
        val intent = Intent(app, Empty::class.java).apply {
                action = "ACTION_SHOW_TRACKING_FRAGMENT"
            }
        // Request code 0 with a fixed intent means repeated calls resolve to the same
        // PendingIntent. FLAG_IMMUTABLE is required on Android 12+ to state mutability, and it
        // stops the intent from being altered by whoever fires it.
        return PendingIntent.getActivity(
                    app,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
    }

    /**
     * One ServiceRepository per service instance, built from the four shared services in
     * constructor order.
     */
    @Provides
    @ServiceScoped
    fun provideServiceRepository(
        preferencesService: PreferencesService,
        retrofitRepository: RetrofitRepository,
        soundPlay: SoundPlayService,
        ttsPlay: TtsPlayService
    ): ServiceRepository = ServiceRepository(preferencesService, retrofitRepository, soundPlay, ttsPlay)
}
