/*
 * Binds a single ResourceContextService that wraps the application Context.
 */
package norsaria.companyuser.mobileapp.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import norsaria.companyuser.mobileapp.resources.ResourceContextService

@Module
@InstallIn(SingletonComponent::class)
object ResourcesModule {
    /**
     * Using the application Context lets this singleton live for the whole process without holding
     * any activity.
     */
    @Provides
    @Singleton
    fun provideResourcesContext(@ApplicationContext context: Context): ResourceContextService =
        ResourceContextService(context)
}
