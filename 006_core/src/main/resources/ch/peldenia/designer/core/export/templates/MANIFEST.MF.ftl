Manifest-Version: 1.0
Bundle-ManifestVersion: 2
Bundle-Name: ${name}
Bundle-SymbolicName: ${fileBundleId};singleton:=true
Bundle-Version: ${version}
