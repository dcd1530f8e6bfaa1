/*
 * Holds the server address; requestFolderAdd is rebuilt on every read, so reassigning BASE_URL
 * redirects later calls.
 */
package com.caldefen.tcqazs.constant

object ApiConfig {
    // The server: by default the stubs/ server on this machine.
    var BASE_URL = "http://localhost:8080/"

    val requestFolderAdd get() = BASE_URL + "folder/add"
}
