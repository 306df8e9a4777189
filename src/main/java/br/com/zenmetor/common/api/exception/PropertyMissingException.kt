/*
 * IllegalArgumentException subtype that passes its message straight to the superclass.
 */
package br.com.zenmetor.common.api.exception

class PropertyMissingException(message: String) : IllegalArgumentException(message)
