/*
 * Success state holding a result; covariant T lets SuccessApiResource<Sub> stand for
 * SuccessApiResource<Super>.
 */
package br.com.zenmetor.common.api.response

data class SuccessApiResource<out T>(val result: T) : ApiResource
