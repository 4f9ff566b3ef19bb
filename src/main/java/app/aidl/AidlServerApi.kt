/*
 * Pairs a name with a function that takes an AppServer and returns any value.
 */
package app.aidl

 data class AidlServerApi(

    val name: String,
    val api: (AppServer) -> Any?,
)
