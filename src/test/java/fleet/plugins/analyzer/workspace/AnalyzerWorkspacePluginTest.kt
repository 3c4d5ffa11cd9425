/*
 * Loads AnalyzerWorkspacePlugin through host and checks its one registered server: its id, command
 * and args, and that its selector reports Java documents but returns null for plain text.
 */
package fleet.plugins.analyzer.workspace

import fleet.api.workspace.document.MediaType
import fleet.workspace.relsp.ReportingOptions
import fleet.workspace.relsp.api.host
import kotlin.test.*

class AnalyzerWorkspacePluginTest {
  @Test fun servesAnalyzerForKotlinAndJavaOnly() {
    // single() fails unless exactly one server was registered.
    val server = host(AnalyzerWorkspacePlugin()).single()
    assertEquals("analyzer [opt, homebrew, bin, socat] [-, TCP:127.0.0.1:9999]", "${server.id} ${server.command.segments} ${server.args}")
    assertEquals(ReportingOptions("analyzer"), server.documentSelector(null, MediaType("text", "java")))
    assertNull(server.documentSelector(null, MediaType("text", "plain")))
  }
}
