// Host stand-in
package fleet.api

class HostId
enum class Root { Unix }
class ProtocolPath(val root: Root, val segments: List<String>)
