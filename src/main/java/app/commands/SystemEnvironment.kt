package app.commands

/**
 * Application version and device details, copied field by field by toSystemEnvironmentDto.
 */
data class SystemEnvironment(
    val applicationVersionCode: Int,
    val applicationVersionName: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val osVersion: String,
)
