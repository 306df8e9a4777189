/*
 * Exception carrying a user-facing text in niceMessage rather than the standard message.
 */
package br.com.zenmetor.common.api.exception

class NiceErrorException(val niceMessage: String) : RuntimeException()
