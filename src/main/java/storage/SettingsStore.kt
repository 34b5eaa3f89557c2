package storage

/** The store of the game's settings, handed to the settings screen. */
class SettingsStore
