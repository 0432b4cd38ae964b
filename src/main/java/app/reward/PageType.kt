/*
 * Enum of the two page kinds, home and details, each built with an int.
 */
package app.reward

enum class PageType(value: Int) {

    HOME_TYPE(1),

    DETAILS_TYPE(2)
}
