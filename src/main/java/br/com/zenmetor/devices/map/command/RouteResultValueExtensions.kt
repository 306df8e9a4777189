/*
 * Formats a route point's speed for display. For example, 42.5 becomes "42.5 KM/h" and 42.0
 * becomes "42.0 KM/h".
 */
package br.com.zenmetor.devices.map.command

val RouteResultValue.formattedSpeed: String
    get() = "$speed KM/h"
