/*
 * Integer codes for conversation sides, compared against a message's typePerson.
 */
package pion.tech.translate.framework.presentation.detail_conversation

enum class UserInSession(val type: Int) {
    None(0),
    LeftPerson(1),
    RightPerson(2),
}
