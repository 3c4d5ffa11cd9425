// Host stand-in
package fleet.workspace.relsp.api

import fleet.api.*
import fleet.api.workspace.document.*
import fleet.kernel.plugins.*
import fleet.plugins.analyzer.workspace.*
import fleet.plugins.smartMode.backendPluginDescriptor.*
import fleet.workspace.relsp.*
import kotlinx.coroutines.*

val servers = mutableListOf<LspServer>()
class LspServer {
  var id = ""
    private set
  lateinit var command: ProtocolPath
  var args = listOf<String>()
  lateinit var documentSelector: (Any?, MediaType) -> ReportingOptions?
  fun setId(id: String) { this.id = id }
  fun runLsp(block: (Any?, Any?) -> Unit) = block(null, null)
  fun executable(block: LspServer.() -> Unit) = block()
  fun configureClient(block: LspServer.() -> Unit) = block()
}
suspend fun serveLsp(hostId: HostId, name: String, cc: suspend () -> Unit, block: LspServer.() -> Unit) {
  servers += LspServer().apply(block)
  cc()
}
fun host(plugin: Plugin<*>) = runBlocking {
  val scope = ContributionScope()
  with(plugin) { scope.load(PluginScope()) }
  for (c in scope.backends.values) with(c) { runBackend(HostId(), BackendRequirements()) {} }
  servers
}
fun main(args: Array<String>) {
  for (s in host(AnalyzerWorkspacePlugin())) {
    println("${s.id}: ${s.command.segments.joinToString("/", "/")} ${s.args}")
    for (a in args) if ('/' in a) println("$a: ${s.documentSelector(null, MediaType(a.substringBefore('/'), a.substringAfter('/')))}")
  }
}
