/*
 * Base list entry whose natural order is the plain string comparison of its letter.
 */
package app.contact2

open class ContactItem: Comparable<ContactItem> {

    public var letter: String = "A"

    override fun compareTo(other: ContactItem): Int {
        return letter.compareTo(other.letter)
    }
}
