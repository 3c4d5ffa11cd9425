// Host stand-in
package fleet.workspace.relsp

data class ReportingOptions(val name: String)
