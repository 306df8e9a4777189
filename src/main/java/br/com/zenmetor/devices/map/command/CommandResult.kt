/*
 * Carries the outcome of running a command: a status, plus an optional phone and command string
 * that are null by default.
 */
package br.com.zenmetor.devices.map.command

import br.com.zenmetor.common.api.response.ApiResource

/**
 * Result of execution of a command.
 */
data class CommandResult(val status: Status, val phone: String? = null, val command: String? = null) : ApiResource {
    enum class Status {
        REQUIRES_ACTIVITY_RESOLUTION,
        REQUIRES_INTERVAL_SELECTION,
        COMMAND_SENT_WITHOUT_ACTION,
        COMMAND_SENT,
    }
}
