/*
 * getText never returns, so any caller must expect a NullPointerException.
 */
package melsarex

// 占位实现，调用时总是抛出异常
class MelsaRex() {

    fun getText(): CharSequence {
        throw NullPointerException()
    }
}
