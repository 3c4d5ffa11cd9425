/*
 * Registers a backend named "analyzer-lsp" whose language server process is socat, and sends only
 * Kotlin and Java documents to it.
 */
package fleet.plugins.analyzer.workspace

import fleet.api.HostId
import fleet.api.ProtocolPath
import fleet.api.Root
import fleet.api.workspace.document.MediaType
import fleet.kernel.plugins.ContributionScope
import fleet.kernel.plugins.Plugin
import fleet.kernel.plugins.PluginScope
import fleet.plugins.smartMode.backendPluginDescriptor.BackendRequirements
import fleet.plugins.smartMode.workspace.api.BackendController
import fleet.plugins.smartMode.workspace.api.backendController
import fleet.workspace.relsp.ReportingOptions
import fleet.workspace.relsp.api.serveLsp
import kotlinx.coroutines.CoroutineScope

class AnalyzerWorkspacePlugin : Plugin<Unit> {
  override val key: Plugin.Key<Unit> = Companion

  companion object : Plugin.Key<Unit>

  override fun ContributionScope.load(pluginScope: PluginScope) {
    backendController(
      "analyzer-lsp",
      object : BackendController {
        override suspend fun CoroutineScope.runBackend(hostId: HostId, requirements: BackendRequirements, cc: suspend () -> Unit) {
          // The hostId and completion callback cc received here are passed unchanged to serveLsp.
          serveLsp(hostId, "analyzer-lsp", cc) {
            setId("analyzer")
            runLsp { _, _ ->
              // The language server is reached through socat, which bridges stdio to a local TCP port
              executable {
                // This fixed absolute path only resolves on hosts that have socat under
                // opt/homebrew/bin.
                command = ProtocolPath(root = Root.Unix, listOf("opt", "homebrew", "bin", "socat"))
                // The dash stands for socat's own stdin and stdout; the other end is the fixed
                // local port 9999.
                args = listOf("-", "TCP:127.0.0.1:9999")
              }
            }
            configureClient {
              // Returning null leaves a document out, and its location is ignored, so the media
              // type alone decides.
              documentSelector = { documentLocation, mediaType ->
                when (mediaType) {
                  // For example, text/kotlin yields ReportingOptions("analyzer"), while text/plain
                  // yields null.
                  MediaType("text", "kotlin"), MediaType("text", "java") -> ReportingOptions("analyzer")
                  else -> null
                }
              }
            }
          }
        }
      }
    )
  }
}
