/*
 * Provides a fixed, read-only list of five feature entries for the onboarding screens. Each entry
 * pairs a drawable with a name string and a description string, all as resource ids, and the view
 * layer turns them into text and images.
 */
package pion.tech.translate.framework.presentation.onboardnew

import co.valretra.alllanguages.R
import javax.inject.Inject
import pion.tech.translate.framework.presentation.common.BaseViewModel
import pion.tech.translate.framework.presentation.model.FunctionModel

/**
 * Needs no injected dependencies, so Hilt can build it with the empty constructor.
 */
class OnboardNewViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The ids 1 to 5 are distinct, which matters wherever entries are matched by id, as
     * `FavouriteAdapter.DiffCallback` does. Order here is the display order for any list shown
     * straight from it.
     */
    val listFavorite: List<FunctionModel> =
        listOf(
            FunctionModel(
                id = 1,
                image = R.drawable.ic_camera_translator,
                name = R.string.camera_translator,
                des = R.string.real_time_text_translation_on_camera
            ),
            FunctionModel(
                id = 2,
                image = R.drawable.ic_conversational,
                name = R.string.conversational_translator,
                des = R.string.real_time_voice_conversation_translation
            ),
            FunctionModel(
                id = 3,
                image = R.drawable.ic_document_translator,
                name = R.string.document_translator,
                des = R.string.translate_files_documents_v_v
            ),
            FunctionModel(
                id = 4,
                image = R.drawable.ic_simple_translator,
                name = R.string.simple_translator,
                des = R.string.translate_any_short_text
            ),
            FunctionModel(
                id = 5,
                image = R.drawable.ic_image_translator,
                name = R.string.image_translator,
                des = R.string.translate_text_in_image
            )
        )

}
