/*
 * Holds one mutable boolean flag behind a plain getter and setter.
 */
package com.selbelia.online.common

class CheckUpdateFlag(

    private var check: Boolean
) {
    fun getCheck(): Boolean {
        return check
    }

    fun setCheck(check: Boolean) {
        this.check = check
    }

}
