// Host stand-in
package fleet.kernel.plugins

import fleet.plugins.smartMode.workspace.api.BackendController

interface Plugin<T> {
  val key: Key<T>
  fun ContributionScope.load(pluginScope: PluginScope)
  interface Key<T>
}
class ContributionScope { val backends = mutableMapOf<String, BackendController>() }
class PluginScope
