package pion.tech.translate.framework.presentation.model

/**
 * One translator function card (onboarding favourites and the home list): its id (the digit stored
 * in the saved order), image, name and description resources, and whether the user chose it.
 */
data class FunctionModel(
    val id: Int,
    val image: Int,
    val name: Int,
    val des: Int,
    val isChoose: Boolean = false
)
