package settings

import nav.NavController
import storage.SettingsStore

/** The content of the settings screen: its store, its variant and the controller it navigates with. */
class SettingsScreenContent(val settingsStore: SettingsStore, val variant: Int, val navController: NavController)
