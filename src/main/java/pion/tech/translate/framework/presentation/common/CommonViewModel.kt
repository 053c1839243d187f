/*
 * Holds state shared across the translate screens: the home bottom-sheet page, the stored
 * translations, a captured camera picture with an overlay bitmap, and the chosen input and output
 * languages. Screens read the StateFlows and change them only through the methods here. The
 * translations list stays empty until getAllTranslate is called, then follows the DAO flow while
 * that collector runs. Database work runs on Dispatchers.IO inside viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package pion.tech.translate.framework.presentation.common

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.otaliastudios.cameraview.PictureResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.database.entities.Translate
import pion.tech.translate.framework.presentation.model.Language
import pion.tech.translate.framework.presentation.model.defaultInputLanguage
import pion.tech.translate.framework.presentation.model.defaultOutputLanguage

class CommonViewModel @Inject constructor(
    private val chatRoomDAO: ChatRoomDAO,
    private val translateDAO: TranslateDAO
) : BaseViewModel() {
    
    /**
     * Plain mutable fields rather than flows: setting them notifies no observer, and they live as
     * long as this ViewModel.
     */
    var pictureResult: PictureResult? = null
    var bitmapOverlay: Bitmap? = null
    
    /**
     * Starts on the home page; StateFlow ignores a write equal to its current value, so navigating
     * to the current screen again emits nothing.
     */
    private val _destBottomSheetNavigate = MutableStateFlow(HomeBottomSheetScreen.HomeScreen)
    val destBottomSheetNavigate: StateFlow<HomeBottomSheetScreen> get() = _destBottomSheetNavigate
    
    private val _allTranslate = MutableStateFlow<List<Translate>>(emptyList())
    val allTranslate: StateFlow<List<Translate>> get() = _allTranslate
    
    /**
     * The write goes through viewModelScope, so it has no effect once the ViewModel is cleared.
     */
    fun navigateHomeScreen(screen: HomeBottomSheetScreen) {
        viewModelScope.launch {
            _destBottomSheetNavigate.value = screen
        }
    }
    
    
    private var allTranslateJob: Job? = null

    /**
     * A single collector feeds the state; calls while it runs start no other. Failures are
     * swallowed silently, and null emissions keep the previous list.
     */
    fun getAllTranslate() {
        // Once the collector ends, whether by completion or a caught failure, isActive is false
        // and the next call starts a new one.
        if (allTranslateJob?.isActive == true) return
        allTranslateJob = viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                translateDAO.getAllTranslate().flowOn(Dispatchers.IO).collect {
                    it?.let { _allTranslate.value = it }
                }
            }
        }
    }
    
    /**
     * onSuccess runs on the main thread, and is skipped if the delete throws.
     */
    fun deleteTranslate(chatRoomId: Int, onSuccess: () -> Unit) {
        // onSuccess runs inside the same runCatching, so an exception it throws is swallowed as
        // well.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                translateDAO.deleteById(chatRoomId)
                withContext(Dispatchers.Main) { onSuccess() }
            }
        }
    }
    
    /**
     * Both sides start from the model defaults; the setters below compare only code, so two
     * Language values with equal codes count as the same language.
     */
    private val _inputLanguage = MutableStateFlow(defaultInputLanguage)
    val inputLanguage: StateFlow<Language> = _inputLanguage
    
    private val _outputLanguage = MutableStateFlow(defaultOutputLanguage)
    val outputLanguage: StateFlow<Language> = _outputLanguage
    
    // Input and output languages are never allowed to be the same.
    fun setInputLanguage(inputLanguage: Language) {
        if (inputLanguage.code != _outputLanguage.value.code)
            _inputLanguage.value = inputLanguage
    }
    
    fun setOutputLanguage(outputLanguage: Language) {
        if (outputLanguage.code != _inputLanguage.value.code)
            _outputLanguage.value = outputLanguage
    }
    
    /**
     * The swap skips the equality check, which a valid pair never needs: input en and output vi
     * become input vi and output en. The two writes emit separately, so an observer that reads
     * between them sees both sides equal.
     */
    fun switchLanguage() {
        val input = _inputLanguage.value
        _inputLanguage.value = _outputLanguage.value
        _outputLanguage.value = input
    }
 }
