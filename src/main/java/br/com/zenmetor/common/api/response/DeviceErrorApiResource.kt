/*
 * Error state wrapping a Throwable, kept as a separate type from server and user errors.
 */
package br.com.zenmetor.common.api.response

data class DeviceErrorApiResource(val error: Throwable) : ApiResource
