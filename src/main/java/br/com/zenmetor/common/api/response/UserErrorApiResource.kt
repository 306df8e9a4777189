/*
 * User error state, limited to NiceErrorException so niceMessage is always available.
 */
package br.com.zenmetor.common.api.response

import br.com.zenmetor.common.api.exception.NiceErrorException

data class UserErrorApiResource(val error: NiceErrorException) : ApiResource
