// Host stand-in
package fleet.plugins.smartMode.workspace.api

import fleet.api.*
import fleet.kernel.plugins.*
import fleet.plugins.smartMode.backendPluginDescriptor.*
import kotlinx.coroutines.*

interface BackendController {
  suspend fun CoroutineScope.runBackend(hostId: HostId, requirements: BackendRequirements, cc: suspend () -> Unit)
}
fun ContributionScope.backendController(name: String, controller: BackendController) { backends[name] = controller }
