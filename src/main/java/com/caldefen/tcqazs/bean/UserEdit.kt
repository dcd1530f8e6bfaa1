/*
 * Holds one read-only integer status value.
 */
package com.caldefen.tcqazs.bean

class UserEdit(val status: Int)
