/*
 * Unchecked exception for an expired license, which postProcessError answers by opening login.
 */
package br.com.zenmetor.devices.domain

class LicenseExpiredException : RuntimeException()
