package app.core.config

/** The servers an API belongs to: NNG's own or the cafe's. */
enum class NngSdkEnvironment {
    /**
     * Keys of the per-environment credentials in NngSdkConfig.
     */
    NNG, CAFE
}
