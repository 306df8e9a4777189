package br.com.zenmetor.devices.map.route

/**
 * Used to abstract different results from user current location
 */
interface UserLocationResult
