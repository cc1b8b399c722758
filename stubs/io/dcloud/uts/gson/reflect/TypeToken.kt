// Stand-in for the UTS standard library: its TypeToken is Gson's, so `object : TypeToken<X>() {}`
// captures X and `.type` / `.getType()` give it.
package io.dcloud.uts.gson.reflect

typealias TypeToken<T> = com.google.gson.reflect.TypeToken<T>
