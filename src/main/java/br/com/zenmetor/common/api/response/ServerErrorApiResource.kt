/*
 * Server error state wrapping the Throwable that caused the failure.
 */
package br.com.zenmetor.common.api.response

data class ServerErrorApiResource(val error: Throwable) : ApiResource
