// Stand-in for remote config (no config server here): answers the defaults that ship with the app
// in src/main/resources/remote_config_defaults.properties; a key without a default answers "".
package remoteconfig

import java.util.Properties

object RemoteConfig {
    private val defaults: Properties by lazy {
        Properties().apply {
            RemoteConfig::class.java.getResourceAsStream("/remote_config_defaults.properties")?.use { load(it) }
        }
    }

    @JvmStatic
    fun getString(key: String): String = defaults.getProperty(key, "")

    fun getValue(key: String): String = getString(key)

    fun resolve(key: String): String = getString(key)
}
