/*
 * Reads one line from an address lookup service and hands it, wrapped in double bars, to both the
 * shared reference and the callback.
 */
package app.cache

import app.network.api.ApiClient
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import kotlin.jvm.internal.Ref

 class IpAddressFetcher internal constructor(val result: Ref.ObjectRef<String>, val callback: (String) -> Unit) : () -> Unit{

    override fun invoke() {
                val ipAddress: String = try{
                    // Blocks the calling thread on network I/O; any failure yields getIPFailed, so
                    // the callback always runs.
                    BufferedReader(InputStreamReader(URL(ApiClient.serverUrl("http://checkip.amazonaws.com")).openStream())).use {
                        it.readLine()
                    }
                } catch (e: Exception){
                    e.printStackTrace()
                    "getIPFailed"
                }
                result.element = "||" + ipAddress + "||"

                callback(result.element)
            }
        }
