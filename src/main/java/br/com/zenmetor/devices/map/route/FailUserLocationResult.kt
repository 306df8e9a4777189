/*
 * Marks a failed attempt to read the device's last known location.
 */
package br.com.zenmetor.devices.map.route

class FailUserLocationResult: UserLocationResult
