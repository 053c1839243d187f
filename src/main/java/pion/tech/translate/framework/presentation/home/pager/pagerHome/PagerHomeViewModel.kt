/*
 * A Hilt ViewModel for the home pager that holds a fixed catalogue of five translator functions
 * and a StateFlow of chat rooms with their messages. The fragment indexes listFunction by the
 * digits of its saved order, so the items' positions matter. getAllChatRoomWithMessage starts
 * collecting from ChatRoomDAO on the IO dispatcher and copies each emitted list into
 * chatRoomStateFlow.
 */
package pion.tech.translate.framework.presentation.home.pager.pagerHome

import androidx.lifecycle.viewModelScope
import co.valretra.alllanguages.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import pion.tech.translate.framework.database.daointerface.ChatRoomDAO
import pion.tech.translate.framework.database.daointerface.TranslateDAO
import pion.tech.translate.framework.database.entities.ChatRoomWithMessage
import pion.tech.translate.framework.presentation.common.BaseViewModel
import pion.tech.translate.framework.presentation.model.FunctionModel

@HiltViewModel
class PagerHomeViewModel @Inject constructor(
    private val chatRoomDAO: ChatRoomDAO,
    private val translateDAO: TranslateDAO,
) : BaseViewModel() {

    /**
     * Starts as an empty list, and each emission from the DAO replaces the whole value.
     */
    val chatRoomStateFlow: MutableStateFlow<List<ChatRoomWithMessage>> = MutableStateFlow(listOf())

    /**
     * Each id equals its position plus one, so digit d in the saved order string selects the item
     * whose id is d.
     */
    val listFunction = listOf(
        FunctionModel(
            id = 1,
            image = R.drawable.ic_camera_translator,
            name = R.string.camera_translator,
            des = R.string.real_time_text_translation_on_camera,
        ),
        FunctionModel(
            id = 2,
            image = R.drawable.ic_conversational,
            name = R.string.conversational_translator,
            des = R.string.real_time_voice_conversation_translation,
        ),
        FunctionModel(
            id = 3,
            image = R.drawable.ic_document_translator,
            name = R.string.document_translator,
            des = R.string.translate_files_documents_v_v,
        ),
        FunctionModel(
            id = 4,
            image = R.drawable.ic_simple_translator,
            name = R.string.simple_translator,
            des = R.string.translate_any_short_text,
        ),
        FunctionModel(
            id = 5,
            image = R.drawable.ic_image_translator,
            name = R.string.image_translator,
            des = R.string.translate_text_in_image,
        )
    )

    /**
     * Nothing is collected until this is called, and each call launches one more collector in
     * viewModelScope.
     */
    fun getAllChatRoomWithMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching ends collection quietly if the DAO flow throws, and chatRoomStateFlow
            // keeps its last value.
            runCatching {
                chatRoomDAO.getAllChatRoomWithMessage().flowOn(Dispatchers.IO).collect {
                    chatRoomStateFlow.value = it
                }
            }
        }
    }
}
