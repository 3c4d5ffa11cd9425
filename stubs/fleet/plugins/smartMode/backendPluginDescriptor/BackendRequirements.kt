// Host stand-in
package fleet.plugins.smartMode.backendPluginDescriptor

class BackendRequirements
