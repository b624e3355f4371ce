package norsaria.companyuser.mobileapp.service

import norsaria.companyuser.mobileapp.datastore.PreferencesService
import norsaria.companyuser.mobileapp.retrofit.RetrofitRepository
import norsaria.companyuser.mobileapp.sound.SoundPlayService
import norsaria.companyuser.mobileapp.sound.TtsPlayService

/**
 * What the background service works with: preferences, REST, alert sounds and speech.
 */
class ServiceRepository(
    val preferencesService: PreferencesService,
    val retrofitRepository: RetrofitRepository,
    val soundPlay: SoundPlayService,
    val ttsPlay: TtsPlayService
)
