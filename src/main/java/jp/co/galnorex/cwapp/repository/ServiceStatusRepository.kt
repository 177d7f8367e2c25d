/*
 * Declares a suspend lookup of the minimum app version as a String.
 */
package jp.co.galnorex.cwapp.repository

interface ServiceStatusRepository {

    suspend fun getMinimumAppVersion(): String
}
