package pion.tech.translate

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.DoubleCheck
import javax.inject.Provider
import pion.tech.translate.framework.database.AppDatabase
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.MessageDAO
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.di.AppModule_ProvidePrefUtilFactory
import pion.tech.translate.framework.di.AppModule
import pion.tech.translate.framework.di.RoomModule
import pion.tech.translate.framework.di.RoomModule_ProvideChatRoomDAOFactory
import pion.tech.translate.framework.di.RoomModule_ProvideMessageDAOFactory
import pion.tech.translate.framework.di.RoomModule_ProvideTranslateDAOFactory
import pion.tech.translate.util.PrefUtil

/**
 * The application's singleton component, written by hand in place of Hilt's generated one (no
 * annotation processor runs in this build). It holds the database, its DAOs and the preferences,
 * and builds every view model through its generated *_Factory.
 */
class AppComponentImpl(private val application: Application) : MyApplication_HiltComponents.SingletonC() {

    private val sharedPreferences: Provider<SharedPreferences> =
        DoubleCheck.provider(Provider { AppModule.provideSharedPreferences(application) })
    private val editor: Provider<SharedPreferences.Editor> =
        DoubleCheck.provider(Provider { AppModule.provideEditor(sharedPreferences.get()) })
    private val prefUtil: Provider<PrefUtil> =
        DoubleCheck.provider(AppModule_ProvidePrefUtilFactory.create(sharedPreferences, editor))
    private val appDatabase: Provider<AppDatabase> =
        DoubleCheck.provider(Provider { RoomModule.provideDatabase(application) })

    fun sharedPreferences(): SharedPreferences = sharedPreferences.get()

    fun prefUtil(): PrefUtil = prefUtil.get()

    fun chatRoomDAO(): ChatRoomDAO = RoomModule_ProvideChatRoomDAOFactory.provideChatRoomDAO(appDatabase.get())

    fun messageDAO(): MessageDAO = RoomModule_ProvideMessageDAOFactory.provideMessageDAO(appDatabase.get())

    fun translateDAO(): TranslateDAO = RoomModule_ProvideTranslateDAOFactory.provideTranslateDAO(appDatabase.get())

    /**
     * Builds each view model through its generated *_Factory, handing it the DAOs its newInstance
     * takes; a view model without a factory has an empty constructor.
     */
    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val factory = runCatching { Class.forName(modelClass.name + "_Factory") }.getOrNull()
                ?: return modelClass.getDeclaredConstructor().newInstance()
            val newInstance = factory.methods.first { it.name == "newInstance" }
            val daos = newInstance.parameterTypes.map {
                when (it) {
                    ChatRoomDAO::class.java -> chatRoomDAO()
                    MessageDAO::class.java -> messageDAO()
                    else -> translateDAO()
                }
            }
            return modelClass.cast(newInstance.invoke(null, *daos.toTypedArray()))!!
        }
    }

    override fun injectMyApplication(myApplication: MyApplication) {
        myApplication.prefUtil = prefUtil()
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // Activities and services are not built through Hilt's component tree here: MainActivity gets
    // its view models from viewModelFactory, and the app declares no service.
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        throw UnsupportedOperationException("no activity-retained component in this build")

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        throw UnsupportedOperationException("no service component in this build")
}
